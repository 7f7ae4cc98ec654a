/*
 * Double Panna: one typed DP panna (two digits alike) per Add, with OPEN/CLOSE on the main market.
 */
package com.games.sara777.games;

import java.util.List;

public class doublepanna extends BetScreen {
    public doublepanna() {
        super("Double Panna", "Panna", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.pannas(number, "DP", false);
    }
}
