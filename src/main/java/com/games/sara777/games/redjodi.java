package com.games.sara777.games;

public class redjodi extends BetScreen {
    public redjodi() {
        super("Red Jodi", null, null, false);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.red();
    }
}
