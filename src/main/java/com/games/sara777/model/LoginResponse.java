/*
 * Holds the sign-in reply as strings: an outcome flag and message, the session token, and the
 * account's payment and bank fields. There are no setters, so values come only from
 * deserialization and are read through the getters.
 */
package com.games.sara777.model;

/**
 * Reply of logins.php, userLogin.php and addindex.php.
 */
public class LoginResponse {
    /**
     * A primitive, so a reply that omits status reads as false.
     */
    private boolean status;
    private String message;
    private String token;
    private String account;
    private String gpay;
    private String phonepay;
    private String paytm;
    private String bankname;
    private String branch;
    private String ifsc;
    private String accountno;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getGpay() {
        return gpay;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBranch() {
        return branch;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getAccountno() {
        return accountno;
    }

}
