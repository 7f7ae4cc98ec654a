package com.games.sara777.games;

public class doublepanna extends BetScreen {
    public doublepanna() {
        super("Double Panna", "Panna", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.pannas(a, "DP", false);
    }
}
