package com.games.sara777.games;

public class jodidigit extends BetScreen {
    public jodidigit() {
        super("Jodi Digit", "Jodi", null, false);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.take(a, 2, false);
    }
}
