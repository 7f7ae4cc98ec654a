package com.games.sara777.games;

public class dpcommon extends BetScreen {
    public dpcommon() {
        super("DP Common", "Digit", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.common(a, "DP");
    }
}
