package com.games.sara777.games;

public class digitbasedjodi extends BetScreen {
    public digitbasedjodi() {
        super("Digit Based Jodi", "Left Digit", "Right Digit", false);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.digitBased(a, b);
    }
}
