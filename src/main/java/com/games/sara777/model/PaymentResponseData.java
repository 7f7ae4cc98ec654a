/*
 * One wallet transaction, with every value kept as a string. The add-funds test compares amount
 * textually, for example to "200", so it must arrive without formatting such as decimals.
 */
package com.games.sara777.model;

/**
 * One wallet transaction; type is "received" for credits.
 */
public class PaymentResponseData {
    private String remark;
    private String date;
    private String time;
    /**
     * Compared as text. A credit is marked "received", so spelling and case must match.
     */
    private String type;
    private String amount;
    private String status;
    private String mode;
    private String bamount;
    private String aamount;

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }

    public String getBamount() {
        return bamount;
    }

    public String getAamount() {
        return aamount;
    }

}
