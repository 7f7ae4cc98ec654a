package com.games.sara777.games;

public class singledigit extends BetScreen {
    public singledigit() {
        super("Single Digit", "Digit", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.take(a, 1, false);
    }
}
