/*
 * Red Jodi: has no inputs, and each Add lists all 20 red jodis at the typed points.
 */
package com.games.sara777.games;

import java.util.List;

public class redjodi extends BetScreen {
    public redjodi() {
        super("Red Jodi", null, null, false);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.red();
    }
}
