package com.games.sara777.model;

/**
 * Request body for mini.php: a deposit order for the amount.
 */
public class MiniSend {
    private String mobile;
    private String token;
    private String subdomain;
    private String amount;

    public MiniSend(String mobile, String token, String subdomain, String amount) {
        this.mobile = mobile;
        this.token = token;
        this.subdomain = subdomain;
        this.amount = amount;
    }

}
