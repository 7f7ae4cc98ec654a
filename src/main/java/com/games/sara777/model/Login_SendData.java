package com.games.sara777.model;

/**
 * Request body for logins.php and userLogin.php; token is the device's push token.
 */
public class Login_SendData {
    private String mobile;
    private String pass;
    private String otp;
    private String subdomain;
    private String token;
    private String deviceid;

    public Login_SendData(String mobile, String pass, String otp, String subdomain, String token, String deviceid) {
        this.mobile = mobile;
        this.pass = pass;
        this.otp = otp;
        this.subdomain = subdomain;
        this.token = token;
        this.deviceid = deviceid;
    }

}
