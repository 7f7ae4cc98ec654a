package com.games.sara777.games;

public class singledigitbulk extends BetScreen {
    public singledigitbulk() {
        super("Single Digit Bulk", "Digits", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.take(a, 1, true);
    }
}
