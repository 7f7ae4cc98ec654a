/*
 * Double Panna Bulk: any number of typed DP pannas, each listed as its own bid, with a session.
 */
package com.games.sara777.games;

import java.util.List;

public class doublepanabulk extends BetScreen {
    public doublepanabulk() {
        super("Double Panna Bulk", "Pannas", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.pannas(number, "DP", true);
    }
}
