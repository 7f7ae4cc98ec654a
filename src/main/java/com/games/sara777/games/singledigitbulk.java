/*
 * Single Digit Bulk: several typed digits, such as "1 5 7" or "157", each listed as its own bid,
 * with a session.
 */
package com.games.sara777.games;

import java.util.List;

public class singledigitbulk extends BetScreen {
    public singledigitbulk() {
        super("Single Digit Bulk", "Digits", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.take(number, 1, true);
    }
}
