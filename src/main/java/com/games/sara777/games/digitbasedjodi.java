/*
 * Digit Based Jodi: typing exactly one of left or right gives ten jodis with that digit there.
 */
package com.games.sara777.games;

import java.util.List;

public class digitbasedjodi extends BetScreen {
    public digitbasedjodi() {
        super("Digit Based Jodi", "Left Digit", "Right Digit", false);
    }

    @Override
    List<String> numbers(String number, String number2) {
        return Panna.digitBased(number, number2);
    }
}
