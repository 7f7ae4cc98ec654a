/*
 * Single Digit: exactly one typed digit per Add, with OPEN/CLOSE on the main market.
 */
package com.games.sara777.games;

import java.util.List;

public class singledigit extends BetScreen {
    public singledigit() {
        super("Single Digit", "Digit", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.take(number, 1, false);
    }
}
