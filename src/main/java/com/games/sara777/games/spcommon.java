/*
 * SP Common: one typed digit gives every SP panna containing it, with a session choice.
 */
package com.games.sara777.games;

import java.util.List;

public class spcommon extends BetScreen {
    public spcommon() {
        super("SP Common", "Digit", null, true);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.common(number, "SP");
    }
}
