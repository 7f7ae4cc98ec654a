/*
 * Jodi Digit: exactly one typed two-digit jodi per Add, with no session choice.
 */
package com.games.sara777.games;

import java.util.List;

public class jodidigit extends BetScreen {
    public jodidigit() {
        super("Jodi Digit", "Jodi", null, false);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.take(number, 2, false);
    }
}
