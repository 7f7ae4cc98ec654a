/*
 * Jodi Bulk: typed two-digit jodis, apart or run together ("1234" gives 12 and 34), one bid each.
 */
package com.games.sara777.games;

import java.util.List;

public class jodibulk extends BetScreen {
    public jodibulk() {
        super("Jodi Bulk", "Jodis", null, false);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.take(number, 2, true);
    }
}
