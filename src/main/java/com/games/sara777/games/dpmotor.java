package com.games.sara777.games;

public class dpmotor extends BetScreen {
    public dpmotor() {
        super("DP Motor", "Digits", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.motor(a, "DP");
    }
}
