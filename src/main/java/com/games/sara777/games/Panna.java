package com.games.sara777.games;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * The number rules of the bet screens, plain Java. A panna is three digits in rising order with 0
 * counted as 10 (128, 370, 550): SP three different digits, DP two alike, TP three alike. Each rule
 * returns the bid numbers for the typed input, an empty list when the input is not valid.
 */
public class Panna {

    /** "SP", "DP" or "TP" for a panna, "" for anything else. */
    public static String kind(String panna) {
        if (panna == null || !panna.matches("\\d{3}")) {
            return "";
        }
        int first = digitValue(panna, 0), second = digitValue(panna, 1), third = digitValue(panna, 2);
        if (first > second || second > third) {
            return "";
        }
        if (first == third) {
            return "TP";
        } else if (first == second || second == third) {
            return "DP";
        } else {
            return "SP";
        }
    }

    static int digitValue(String panna, int index) {
        int digit = panna.charAt(index) - '0';
        return digit == 0 ? 10 : digit;
    }

    static boolean isOfKind(String panna, String kinds) {
        String kind = kind(panna);
        return !kind.isEmpty() && kinds.contains(kind);
    }

    /** Numbers of the given length, apart ("1 5 7", "12,34") or run together ("157"); exactly one unless bulk. */
    public static List<String> take(String typed, int length, boolean bulk) {
        List<String> numbers = new ArrayList<>();
        for (String word : (typed == null ? "" : typed).trim().split("[\\s,]+")) {
            if (!word.matches("\\d+") || word.length() % length != 0) {
                return new ArrayList<>();
            }
            for (int i = 0; i < word.length(); i += length) {
                numbers.add(word.substring(i, i + length));
            }
        }
        return bulk || numbers.size() == 1 ? numbers : new ArrayList<>();
    }

    /** Typed pannas, each of one of the kinds (e.g. "SP", "SPDPTP"). */
    public static List<String> pannas(String typed, String kinds, boolean bulk) {
        List<String> pannas = take(typed, 3, bulk);
        for (String panna : pannas) {
            if (!isOfKind(panna, kinds)) {
                return new ArrayList<>();
            }
        }
        return pannas;
    }

    static List<String> allPannas(String kinds, Predicate<String> wanted) {
        List<String> pannas = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            String panna = String.format(Locale.ROOT, "%03d", i);
            if (isOfKind(panna, kinds) && wanted.test(panna)) {
                pannas.add(panna);
            }
        }
        return pannas;
    }

    /** Every panna of the kind made only of the typed digits. */
    public static List<String> motor(String typed, String kind) {
        List<String> digits = take(typed, 1, true);
        return digits.isEmpty() ? digits : allPannas(kind, panna -> digits.containsAll(take(panna, 1, true)));
    }

    /** Every panna of the kind containing the digit. */
    public static List<String> common(String typed, String kind) {
        List<String> digits = take(typed, 1, false);
        return digits.isEmpty() ? digits : allPannas(kind, panna -> panna.contains(digits.get(0)));
    }

    /** Every SP, DP and TP panna whose digit sum ends in the digit. */
    public static List<String> sum(String typed) {
        List<String> digits = take(typed, 1, false);
        return digits.isEmpty() ? digits : allPannas("SPDPTP", panna -> (panna.charAt(0) + panna.charAt(1) + panna.charAt(2) - 3 * '0') % 10 == digits.get(0).charAt(0) - '0');
    }

    /** Every SP and DP panna containing both digits. */
    public static List<String> twoDigit(String typed) {
        List<String> digits = take(typed, 1, true);
        return digits.size() != 2 ? new ArrayList<>() : allPannas("SPDP", panna -> panna.contains(digits.get(0)) && panna.replaceFirst(digits.get(0), "").contains(digits.get(1)));
    }

    static List<String> jodis(BiPredicate<Integer, Integer> wanted) {
        List<String> jodis = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            if (wanted.test(i / 10, i % 10)) {
                jodis.add(String.format(Locale.ROOT, "%02d", i));
            }
        }
        return jodis;
    }

    /** Every jodi containing the digit. */
    public static List<String> cycle(String typed) {
        List<String> digits = take(typed, 1, false);
        if (digits.isEmpty()) {
            return digits;
        }
        int digit = digits.get(0).charAt(0) - '0';
        return jodis((left, right) -> left == digit || right == digit);
    }

    /** The ten jodis with the left digit there, or the right one (only one of them typed). */
    public static List<String> digitBased(String left, String right) {
        String typed = (left + right).trim();
        if (!typed.matches("\\d")) {
            return new ArrayList<>();
        }
        int digit = typed.charAt(0) - '0';
        if (left.trim().isEmpty()) {
            return jodis((leftDigit, rightDigit) -> rightDigit == digit);
        } else {
            return jodis((leftDigit, rightDigit) -> leftDigit == digit);
        }
    }

    /** The red jodis: both digits alike or differing by 5. */
    public static List<String> red() {
        return jodis((left, right) -> left == right || Math.abs(left - right) == 5);
    }

    /** Half sangam "digit-panna", full sangam "panna-panna". */
    public static List<String> sangam(String open, String close, boolean full) {
        List<String> opens = full ? pannas(open, "SPDPTP", false) : take(open, 1, false);
        List<String> closes = pannas(close, "SPDPTP", false), sangams = new ArrayList<>();
        if (!opens.isEmpty() && !closes.isEmpty()) {
            sangams.add(opens.get(0) + "-" + closes.get(0));
        }
        return sangams;
    }

    /** Why count bids of the points can't be added (null when they can): each within min..max, all with the listed total within the wallet. */
    public static String check(int count, String points, String min, String max, int listed, String wallet) {
        if (count == 0) {
            return "Enter a valid number";
        }
        if (!points.matches("\\d{1,9}")) {
            return "Enter points";
        }
        int point = Integer.parseInt(points);
        if (point < number(min) || point > number(max)) {
            return "Points must be " + min + " to " + max;
        }
        if (listed + (double) count * point > number(wallet)) {
            return "Insufficient balance";
        }
        return null;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception exception) {
            return 0;
        }
    }
}
