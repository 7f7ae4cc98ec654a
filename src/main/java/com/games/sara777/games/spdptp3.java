package com.games.sara777.games;

public class spdptp3 extends BetScreen {
    public spdptp3() {
        super("SP DP TP", "Digit", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.sum(a);
    }
}
