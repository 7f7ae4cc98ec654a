/*
 * SP Motor: typed digits give every SP panna made only of them; "123" gives 123 alone.
 */
package com.games.sara777.games;

import java.util.List;

public class spmotor extends BetScreen {
    public spmotor() {
        super("SP Motor", "Digits", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.motor(number, "SP");
    }
}
