package com.games.sara777.games;

public class spcommon extends BetScreen {
    public spcommon() {
        super("SP Common", "Digit", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.common(a, "SP");
    }
}
