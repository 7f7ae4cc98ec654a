package com.games.sara777.games;

/** Sangam: game "6" half (open digit, close panna), game "7" full (open panna, close panna). */
public class MMAPPSGameFinal extends BetScreen {
    public MMAPPSGameFinal() {
        super("Sangam", "Open Digit / Panna", "Close Panna", false);
    }

    @Override
    String type() {
        return "7".equals(game) ? "Full Sangam" : "Half Sangam";
    }

    @Override
    java.util.List<String> numbers(String a, String b) {
        return Panna.sangam(a, b, "7".equals(game));
    }
}
