/*
 * Two Digit Panna: exactly two typed digits give every SP and DP panna containing both.
 */
package com.games.sara777.games;

import java.util.List;

public class twodigitpana extends BetScreen {
    public twodigitpana() {
        super("Two Digit Panna", "Two Digits", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.twoDigit(number);
    }
}
