package com.games.sara777.games;

public class spdptp extends BetScreen {
    public spdptp() {
        super("SP DP TP", "Digit", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.sum(a);
    }
}
