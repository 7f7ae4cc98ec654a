/*
 * Holds ten string values that Gson fills from JSON keys spelled exactly like the field names.
 * With no setters, the values come only from parsing, and any key missing from the reply leaves
 * its getter returning null. Renaming a field changes which key it reads.
 */
package com.games.sara777.model;

/**
 * The dashboard's limits: bids, deposits, withdrawals and the withdraw window.
 */
public class DashboardData {
    private String mbt;
    private String mabt;
    private String md;
    private String mad;
    private String mw;
    private String maw;
    private String wot;
    private String wct;
    private String mt;
    private String mat;

    public String getMbt() {
        return mbt;
    }

    public String getMabt() {
        return mabt;
    }

    public String getMd() {
        return md;
    }

    public String getMad() {
        return mad;
    }

    public String getMw() {
        return mw;
    }

    public String getMaw() {
        return maw;
    }

    public String getWot() {
        return wot;
    }

    public String getWct() {
        return wct;
    }

    public String getMt() {
        return mt;
    }

    public String getMat() {
        return mat;
    }

}
