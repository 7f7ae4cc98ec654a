/*
 * Holds the dashboard reply as private fields with getters only and no setters or constructor, so
 * they can be filled only by a reflective deserializer and are not changed afterwards by this
 * class. Apart from the boolean status and the four lists, every value is a String, so amounts,
 * counts and on/off flags must be parsed or compared as text by whoever reads them. The lists hold
 * game rows, data rows, deposit payees and notices. Notificationlist, the notices' element type,
 * is also what transfernotification reads from its "list" extra.
 */
package com.games.sara777.model;

import java.util.List;

/**
 * Reply of dashboard.php: the user, the settings and the markets of the type asked.
 */
public class DashboardResponse {
    /**
     * A primitive, so a reply without status reads as false, the same as a failure.
     */
    private boolean status;
    private String message;
    private String name;
    /**
     * Kept as text, so a balance or amount must be parsed before any arithmetic, and the caller
     * must handle an empty or absent value.
     */
    private String wallet;
    private String wbalance;
    private String account;
    private String refers;
    private String countervalue;
    private String versions;
    private String link;
    private String website;
    private String notification;
    private String notifications;
    private String notification1;
    private String notification2;
    private String notification123;
    private String wterms;
    /**
     * The add-funds test sets this setting to "1" on the backend. The screen then creates an order
     * through mini.php and starts the UPI intent with request code 999.
     */
    private String gatewaynew;
    private String result;
    private String result1;
    private String result2;
    private String result3;
    private String digit1;
    private String digit11;
    private String digit2;
    private String digit22;
    private String digit3;
    private String digit4;
    private String digit5;
    private String digit55;
    private String panna1;
    private String panna11;
    private String panna2;
    private String panna22;
    private String panna3;
    private String panna33;
    private String sangam1;
    private String sangam11;
    private String sangam2;
    private String sangam22;
    private String star1;
    private String star11;
    private String star2;
    private String star22;
    private String star3;
    private String star33;
    private String star4;
    private String star44;
    private String htp;
    /**
     * The add-funds test sets this setting to "1" to reach the route that checks the minimum
     * amount and then opens PointView.
     */
    private String extra1;
    private String extra2;
    private String call;
    private String call2;
    private String email;
    private String useremail;
    private String whatsapp;
    private String usercall;
    /**
     * In the tests this holds the UPI address that appears as pa= in the payment intent. When it
     * is empty, add funds opens the pay.php page in a WebView instead.
     */
    private String paytm;
    private String razorpay;
    private String video1;
    private String video2;
    private String video3;
    private String video4;
    /**
     * No initializer, so this list and the three below stay null when the reply leaves them out.
     */
    private List<DashboardGame> game;
    private List<DashboardData> data;
    private List<DashboardPayment> payment;
    /**
     * Its elements are Serializable, so the list can be put into an Intent extra for the
     * notification screen.
     */
    private List<Notificationlist> notificationss;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }

    public String getWbalance() {
        return wbalance;
    }

    public String getAccount() {
        return account;
    }

    public String getRefers() {
        return refers;
    }

    public String getCountervalue() {
        return countervalue;
    }

    public String getVersions() {
        return versions;
    }

    public String getLink() {
        return link;
    }

    public String getWebsite() {
        return website;
    }

    public String getNotification() {
        return notification;
    }

    public String getNotifications() {
        return notifications;
    }

    public String getNotification1() {
        return notification1;
    }

    public String getNotification2() {
        return notification2;
    }

    public String getNotification123() {
        return notification123;
    }

    public String getWterms() {
        return wterms;
    }

    public String getGatewaynew() {
        return gatewaynew;
    }

    public String getResult() {
        return result;
    }

    public String getResult1() {
        return result1;
    }

    public String getResult2() {
        return result2;
    }

    public String getResult3() {
        return result3;
    }

    public String getDigit1() {
        return digit1;
    }

    public String getDigit11() {
        return digit11;
    }

    public String getDigit2() {
        return digit2;
    }

    public String getDigit22() {
        return digit22;
    }

    public String getDigit3() {
        return digit3;
    }

    public String getDigit4() {
        return digit4;
    }

    public String getDigit5() {
        return digit5;
    }

    public String getDigit55() {
        return digit55;
    }

    public String getPanna1() {
        return panna1;
    }

    public String getPanna11() {
        return panna11;
    }

    public String getPanna2() {
        return panna2;
    }

    public String getPanna22() {
        return panna22;
    }

    public String getPanna3() {
        return panna3;
    }

    public String getPanna33() {
        return panna33;
    }

    public String getSangam1() {
        return sangam1;
    }

    public String getSangam11() {
        return sangam11;
    }

    public String getSangam2() {
        return sangam2;
    }

    public String getSangam22() {
        return sangam22;
    }

    public String getStar1() {
        return star1;
    }

    public String getStar11() {
        return star11;
    }

    public String getStar2() {
        return star2;
    }

    public String getStar22() {
        return star22;
    }

    public String getStar3() {
        return star3;
    }

    public String getStar33() {
        return star33;
    }

    public String getStar4() {
        return star4;
    }

    public String getStar44() {
        return star44;
    }

    public String getHtp() {
        return htp;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getCall() {
        return call;
    }

    public String getCall2() {
        return call2;
    }

    public String getEmail() {
        return email;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getUsercall() {
        return usercall;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getRazorpay() {
        return razorpay;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideo3() {
        return video3;
    }

    public String getVideo4() {
        return video4;
    }

    /**
     * Returns the reply's own list rather than a copy, so a caller that edits it changes what
     * every other reader of this reply sees.
     */
    public List<DashboardGame> getGame() {
        return game;
    }

    public List<DashboardData> getData() {
        return data;
    }

    public List<DashboardPayment> getPayment() {
        return payment;
    }

    public List<Notificationlist> getNotificationss() {
        return notificationss;
    }

}
