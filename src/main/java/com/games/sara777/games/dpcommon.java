/*
 * DP Common: one typed digit gives every DP panna containing it, with a session choice.
 */
package com.games.sara777.games;

import java.util.List;

public class dpcommon extends BetScreen {
    public dpcommon() {
        super("DP Common", "Digit", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.common(number, "DP");
    }
}
