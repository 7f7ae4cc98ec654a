/*
 * Single Panna: one typed SP panna per Add, such as 128 or 370, with a session choice.
 */
package com.games.sara777.games;

import java.util.List;

public class singlepanna extends BetScreen {
    public singlepanna() {
        super("Single Panna", "Panna", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.pannas(number, "SP", false);
    }
}
