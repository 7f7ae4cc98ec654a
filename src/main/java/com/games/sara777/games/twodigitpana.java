package com.games.sara777.games;

public class twodigitpana extends BetScreen {
    public twodigitpana() {
        super("Two Digit Panna", "Two Digits", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.twoDigit(a);
    }
}
