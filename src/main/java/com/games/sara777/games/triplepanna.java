package com.games.sara777.games;

public class triplepanna extends BetScreen {
    public triplepanna() {
        super("Triple Panna", "Panna", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.pannas(a, "TP", false);
    }
}
