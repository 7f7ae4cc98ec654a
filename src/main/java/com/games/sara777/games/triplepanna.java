/*
 * Triple Panna: one typed panna with all three digits alike, such as 555 or 000, with a session.
 */
package com.games.sara777.games;

import java.util.List;

public class triplepanna extends BetScreen {
    public triplepanna() {
        super("Triple Panna", "Panna", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.pannas(number, "TP", false);
    }
}
