/*
 * Cycle Jodi: one typed digit gives all 19 jodis containing it, with no session.
 */
package com.games.sara777.games;

import java.util.List;

public class cyclejodi extends BetScreen {
    public cyclejodi() {
        super("Cycle Jodi", "Digit", null, false);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.cycle(number);
    }
}
