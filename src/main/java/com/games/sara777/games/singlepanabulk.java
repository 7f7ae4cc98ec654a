/*
 * Single Panna Bulk: any number of typed SP pannas (three different digits), one bid each, with a
 * session.
 */
package com.games.sara777.games;

import java.util.List;

public class singlepanabulk extends BetScreen {
    public singlepanabulk() {
        super("Single Panna Bulk", "Pannas", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.pannas(number, "SP", true);
    }
}
