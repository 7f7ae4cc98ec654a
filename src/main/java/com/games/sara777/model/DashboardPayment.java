/*
 * Holds one deposit payee from the dashboard reply as three strings, readable only through the
 * getters.
 */
package com.games.sara777.model;

/**
 * The dashboard's payee for deposits.
 */
public class DashboardPayment {
    private String ahn;
    private String upi;
    private String an;

    public String getAhn() {
        return ahn;
    }

    public String getUpi() {
        return upi;
    }

    public String getAn() {
        return an;
    }

}
