/*
 * Asks for the transactions of one type. The constructor takes eight strings positionally. The
 * add-funds test leaves amount, mode, remark and date empty and passes "deposit" to list only
 * deposits.
 */
package com.games.sara777.model;

/**
 * Request body for payment.php listing the transactions of one type (empty: all).
 */
public class PaymentSendData {
    private String token;
    private String mobile;
    private String amount;
    private String mode;
    private String remark;
    private String subdomain;
    private String date;
    private String type;

    public PaymentSendData(String token, String mobile, String amount, String mode, String remark, String subdomain, String date, String type) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.mode = mode;
        this.remark = remark;
        this.subdomain = subdomain;
        this.date = date;
        this.type = type;
    }

}
