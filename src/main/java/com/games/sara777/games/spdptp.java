/*
 * SP DP TP: one typed digit gives every panna whose digit sum ends in it, with a session.
 */
package com.games.sara777.games;

import java.util.List;

public class spdptp extends BetScreen {
    public spdptp() {
        super("SP DP TP", "Digit", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.sum(number);
    }
}
