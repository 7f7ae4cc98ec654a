package com.games.sara777.games;

public class doublepanabulk extends BetScreen {
    public doublepanabulk() {
        super("Double Panna Bulk", "Pannas", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.pannas(a, "DP", true);
    }
}
