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
    public static String kind(String p) {
        if (p == null || !p.matches("\\d{3}")) return "";
        int a = v(p, 0), b = v(p, 1), c = v(p, 2);
        if (a > b || b > c) return "";
        return a == c ? "TP" : a == b || b == c ? "DP" : "SP";
    }

    static int v(String p, int i) {
        int d = p.charAt(i) - '0';
        return d == 0 ? 10 : d;
    }

    static boolean is(String p, String kinds) {
        String k = kind(p);
        return !k.isEmpty() && kinds.contains(k);
    }

    /** Numbers of n digits, apart ("1 5 7", "12,34") or run together ("157"); exactly one unless bulk. */
    public static List<String> take(String s, int n, boolean bulk) {
        List<String> l = new ArrayList<>();
        for (String w : (s == null ? "" : s).trim().split("[\\s,]+")) {
            if (!w.matches("\\d+") || w.length() % n != 0) return new ArrayList<>();
            for (int i = 0; i < w.length(); i += n) l.add(w.substring(i, i + n));
        }
        return bulk || l.size() == 1 ? l : new ArrayList<>();
    }

    /** Typed pannas, each of one of the kinds (e.g. "SP", "SPDPTP"). */
    public static List<String> pannas(String s, String kinds, boolean bulk) {
        List<String> l = take(s, 3, bulk);
        for (String p : l) if (!is(p, kinds)) return new ArrayList<>();
        return l;
    }

    static List<String> all(String kinds, Predicate<String> f) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            String p = String.format(Locale.ROOT, "%03d", i);
            if (is(p, kinds) && f.test(p)) l.add(p);
        }
        return l;
    }

    /** Every panna of the kind made only of the typed digits. */
    public static List<String> motor(String digits, String kind) {
        List<String> d = take(digits, 1, true);
        return d.isEmpty() ? d : all(kind, p -> d.containsAll(take(p, 1, true)));
    }

    /** Every panna of the kind containing the digit. */
    public static List<String> common(String digit, String kind) {
        List<String> d = take(digit, 1, false);
        return d.isEmpty() ? d : all(kind, p -> p.contains(d.get(0)));
    }

    /** Every SP, DP and TP panna whose digit sum ends in the digit. */
    public static List<String> sum(String digit) {
        List<String> d = take(digit, 1, false);
        return d.isEmpty() ? d : all("SPDPTP", p -> (p.charAt(0) + p.charAt(1) + p.charAt(2) - 3 * '0') % 10 == d.get(0).charAt(0) - '0');
    }

    /** Every SP and DP panna containing both digits. */
    public static List<String> twoDigit(String digits) {
        List<String> d = take(digits, 1, true);
        return d.size() != 2 ? new ArrayList<>() : all("SPDP", p -> p.contains(d.get(0)) && p.replaceFirst(d.get(0), "").contains(d.get(1)));
    }

    static List<String> jodis(BiPredicate<Integer, Integer> f) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 100; i++) if (f.test(i / 10, i % 10)) l.add(String.format(Locale.ROOT, "%02d", i));
        return l;
    }

    /** Every jodi containing the digit. */
    public static List<String> cycle(String digit) {
        List<String> d = take(digit, 1, false);
        if (d.isEmpty()) return d;
        int x = d.get(0).charAt(0) - '0';
        return jodis((l, r) -> l == x || r == x);
    }

    /** The ten jodis with the left digit there, or the right one (only one of them typed). */
    public static List<String> digitBased(String left, String right) {
        String s = (left + right).trim();
        if (!s.matches("\\d")) return new ArrayList<>();
        int x = s.charAt(0) - '0';
        return jodis(left.trim().isEmpty() ? (l, r) -> r == x : (l, r) -> l == x);
    }

    /** The red jodis: both digits alike or differing by 5. */
    public static List<String> red() {
        return jodis((l, r) -> l == r || Math.abs(l - r) == 5);
    }

    /** Half sangam "digit-panna", full sangam "panna-panna". */
    public static List<String> sangam(String open, String close, boolean full) {
        List<String> o = full ? pannas(open, "SPDPTP", false) : take(open, 1, false);
        List<String> c = pannas(close, "SPDPTP", false), l = new ArrayList<>();
        if (!o.isEmpty() && !c.isEmpty()) l.add(o.get(0) + "-" + c.get(0));
        return l;
    }

    /** Why n bids of the points can't be added (null when they can): each within min..max, all with the listed total within the wallet. */
    public static String check(int n, String points, String min, String max, int listed, String wallet) {
        if (n == 0) return "Enter a valid number";
        if (!points.matches("\\d{1,9}")) return "Enter points";
        int p = Integer.parseInt(points);
        if (p < num(min) || p > num(max)) return "Points must be " + min + " to " + max;
        if (listed + (double) n * p > num(wallet)) return "Insufficient balance";
        return null;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
