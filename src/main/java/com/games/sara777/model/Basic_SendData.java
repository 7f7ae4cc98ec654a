package com.games.sara777.model;

/**
 * Request body for dashboard.php. Gson writes each field under its own name.
 */
public class Basic_SendData {
    private String mobile;
    private String token;
    private String subdomain;
    private String type;
    private String deviceid;

    public Basic_SendData(String mobile, String token, String subdomain, String type, String deviceid) {
        this.mobile = mobile;
        this.token = token;
        this.subdomain = subdomain;
        this.type = type;
        this.deviceid = deviceid;
    }

}
