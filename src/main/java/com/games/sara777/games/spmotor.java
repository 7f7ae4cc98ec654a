package com.games.sara777.games;

public class spmotor extends BetScreen {
    public spmotor() {
        super("SP Motor", "Digits", null, true);
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.motor(a, "SP");
    }
}
