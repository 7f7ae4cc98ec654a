package com.games.sara777.games;

import java.util.List;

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
    List<String> numbers(String number, String number2) {
        return Panna.sangam(number, number2, "7".equals(game));
    }
}
