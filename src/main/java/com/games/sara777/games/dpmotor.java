/*
 * DP Motor: typed digits give every DP panna made only of them; "12" gives 112 and 122.
 */
package com.games.sara777.games;

import java.util.List;

public class dpmotor extends BetScreen {
    public dpmotor() {
        super("DP Motor", "Digits", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.motor(number, "DP");
    }
}
