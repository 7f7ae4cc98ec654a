package com.games.sara777.games;

public class cyclejodi extends BetScreen {
    public cyclejodi() {
        super("Cycle Jodi", "Digit", null, false);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.cycle(a);
    }
}
