package com.games.sara777.games;

public class singlepanna extends BetScreen {
    public singlepanna() {
        super("Single Panna", "Panna", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.pannas(a, "SP", false);
    }
}
