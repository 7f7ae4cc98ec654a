package com.games.sara777.games;

public class jodibulk extends BetScreen {
    public jodibulk() {
        super("Jodi Bulk", "Jodis", null, false);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.take(a, 2, true);
    }
}
