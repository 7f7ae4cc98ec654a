package com.games.sara777.games;

public class singlepanabulk extends BetScreen {
    public singlepanabulk() {
        super("Single Panna Bulk", "Pannas", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.pannas(a, "SP", true);
    }
}
