package com.games.sara777.model;

/**
 * Request body for userRegister.php; an empty otp asks for a code, a filled one creates the account.
 */
public class Registration_SendData {
    private String name;
    private String mobile;
    private String email;
    private String refer;
    private String pass;
    private String subdomain;
    private String otp;
    private String token;
    private String deviceid;

    public Registration_SendData(String name, String mobile, String email, String refer, String pass, String subdomain, String otp, String token, String deviceid) {
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.refer = refer;
        this.pass = pass;
        this.subdomain = subdomain;
        this.otp = otp;
        this.token = token;
        this.deviceid = deviceid;
    }

}
