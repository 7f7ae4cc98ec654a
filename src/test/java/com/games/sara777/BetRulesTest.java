/*
 * Checks the static number rules in Panna with worked inputs. It then checks the singledigit bet
 * screen, whose Add validates points against the MB and MAB limits and the wallet stored in
 * preferences, and whose Submit the backend refuses. The first four tests call Panna directly. The
 * last two open the screen with the intent from betScreen and use add to type a number and points
 * and read back the toast.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.games.sara777.games.Panna;
import com.games.sara777.games.singledigit;
import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The bet screens' number rules (games/Panna) and the checks Add and Submit make. */
public class BetRulesTest extends AppTest {

    @Test
    public void pannasRiseWithZeroCountedAsTen() {
        // Digits must rise when 0 counts as 10. 3,7,10 rises with no repeat, so 370 is SP; 5,5,10
        // has one pair, so 550 is DP; 000 is TP. In 037 the 0 (as 10) comes before 3, so it is no
        // panna, and two digits are none either.
        assertEquals("SP", Panna.kind("370"));
        assertEquals("DP", Panna.kind("550"));
        assertEquals("TP", Panna.kind("000"));
        assertEquals("", Panna.kind("037"));
        assertEquals("", Panna.kind("12"));
        // The input splits on a space or a comma and keeps the pannas whose kind appears in the
        // second argument; with SPDPTP, all three kinds pass.
        assertEquals(List.of("128", "370", "550"), Panna.pannas("128 370,550", "SPDPTP", true));
        // With false, 128 under DP and even the two single pannas 128 and 370 under SP both give
        // empty lists.
        assertEquals(List.of(), Panna.pannas("128", "DP", false));
        assertEquals(List.of(), Panna.pannas("128 370", "SP", false));
        // With 1, take yields each digit of 157; with 2, three digits give nothing.
        assertEquals(List.of("1", "5", "7"), Panna.take("157", 1, true));
        assertEquals(List.of(), Panna.take("123", 2, true));
    }

    @Test
    public void motorCommonSumAndTwoDigitExpandToPannas() {
        // From 1234, the rising three-digit choices are C(4,3) = 4, in ascending order.
        assertEquals(List.of("123", "124", "134", "234"), Panna.motor("1234", "SP"));
        // Single pannas are the C(10,3) = 120 rising triples; those holding the digit 1 number
        // C(9,2) = 36. Two digits give an empty list.
        assertEquals(36, Panna.common("1", "SP").size());
        assertEquals(List.of(), Panna.common("12", "SP"));
        List<String> sum = Panna.sum("1");
        // The samples 128, 119 and 777 have digit sums 11, 11 and 21, all ending in the given 1,
        // across SP, DP and TP.
        assertEquals(22, sum.size());
        assertTrue(sum.containsAll(List.of("128", "119", "777")));
        List<String> two = Panna.twoDigit("12");
        // Pannas holding both 1 and 2 take one more digit x from 0 to 9: 120 (0 as 10), 112, 122
        // and 123 to 129, which makes 10.
        assertEquals(10, two.size());
        assertTrue(two.containsAll(List.of("125", "112", "122")));
        assertEquals(List.of(), Panna.twoDigit("1"));
    }

    @Test
    public void cycleDigitBasedAndRedJodis() {
        List<String> cycle = Panna.cycle("5");
        // Jodis with 5 in either place: 10 with it first plus 10 with it second, minus 55 counted
        // twice, gives 19.
        assertEquals(19, cycle.size());
        assertTrue(cycle.containsAll(List.of("05", "50", "55")));
        // The first argument fixes the first digit and the second argument fixes the last; each
        // gives ten jodis, and giving both yields nothing.
        assertEquals(List.of("30", "31", "32", "33", "34", "35", "36", "37", "38", "39"), Panna.digitBased("3", ""));
        assertEquals(List.of("03", "13", "23", "33", "43", "53", "63", "73", "83", "93"), Panna.digitBased("", "3"));
        assertEquals(List.of(), Panna.digitBased("3", "4"));
        List<String> red = Panna.red();
        // The 20 are the ten doubles 00 to 99 plus the ten pairs whose digits are five apart, such
        // as 05, 49 and 94.
        assertEquals(20, red.size());
        assertTrue(red.containsAll(List.of("00", "99", "05", "49", "94")));
    }

    @Test
    public void sangamsJoinOpenAndClose() {
        // sangam joins its two parts with a hyphen: a digit and a panna when the flag is false,
        // two pannas when it is true. 821 doesn't rise and 55 isn't one digit, so both give
        // nothing.
        assertEquals(List.of("5-128"), Panna.sangam("5", "128", false));
        assertEquals(List.of("128-370"), Panna.sangam("128", "370", true));
        assertEquals(List.of(), Panna.sangam("5", "821", false));
        assertEquals(List.of(), Panna.sangam("55", "128", false));
    }

    @Test
    public void addRefusesPointsOutOfRangeAndTotalsOverTheWallet() {
        // MB and MAB set the points range of 10 to 1000 and wallet caps the running total, all
        // read from preferences.
        ShareprefManager.setValue("MB", "10", context());
        ShareprefManager.setValue("MAB", "1000", context());
        ShareprefManager.setValue("wallet", "100", context());
        singledigit bet = open(betScreen());
        // 5 points is below MB, and 56 isn't a single digit; neither changes the total.
        assertEquals("Points must be 10 to 1000", add(bet, "5", "5"));
        assertEquals("Enter a valid number", add(bet, "56", "20"));
        assertEquals("Total: 0", text(bet, R.id.total));
        add(bet, "5", "60");
        assertEquals("Total: 60", text(bet, R.id.total));
        // The 60 already listed plus 50 is 110, above the wallet of 100, so the bid is refused and
        // the total stays at 60.
        assertEquals("Insufficient balance", add(bet, "6", "50"));
        assertEquals("Total: 60", text(bet, R.id.total));
        // A listed bid reads as number, points and session, with the fields split by three spaces.
        assertEquals("5   60   OPEN\n", text(bet, R.id.list));
    }

    @Test
    public void submitRefusedByTheServerKeepsTheBids() throws Exception {
        signedIn();
        ShareprefManager.setValue("MB", "10", context());
        ShareprefManager.setValue("MAB", "1000", context());
        ShareprefManager.setValue("wallet", "500", context()); // stale: the backend's wallet is 0
        singledigit bet = open(betScreen());
        add(bet, "5", "100");
        click(bet, R.id.submit);
        // The backend refuses the submit, yet the bid total stays at 100 and the stored wallet
        // still reads 500.
        assertEquals("Insufficient Balance", awaitToast());
        assertEquals("Total: 100", text(bet, R.id.total));
        assertEquals("500", ShareprefManager.getValue("wallet", context()));
    }

    /** What the game stage's Single Digit tile puts for a main market before its open time. */
    private static Intent betScreen() {
        return new Intent(context(), singledigit.class).putExtra("gamename", "SARA DAY").putExtra("game", "1")
                .putExtra("starlines", "").putExtra("opentime", "10:00").putExtra("closetime", "12:00")
                .putExtra("disable", "enable");
    }

    /**
     * Toasts are reset first, so the returned text comes only from this add, or is null if the add
     * raised none.
     */
    private static String add(singledigit bet, String number, String points) {
        ShadowToast.reset();
        type(bet, R.id.number, number);
        type(bet, R.id.points, points);
        click(bet, R.id.add);
        return ShadowToast.getTextOfLatestToast();
    }
}
