package com.games.sara777.model;

/**
 * Request body for minni.php: asks whether the last deposit order was paid.
 */
public class MinniSend {
    private String mobile;
    private String token;
    private String subdomain;
    private String amount;

    public MinniSend(String mobile, String token, String subdomain, String amount) {
        this.mobile = mobile;
        this.token = token;
        this.subdomain = subdomain;
        this.amount = amount;
    }

}
