/*
 * Request body for the CHART call, carrying the session token, mobile, chart type, date and
 * subdomain. With no annotations, Gson uses the field names as the JSON keys.
 */
package com.games.sara777.api;

public class ChartSendData {
    private String token;
    private String mobile;
    private String type;
    private String date;
    private String subdomain;

    /**
     * All five values are Strings and are set by position, so the argument order must match the
     * field order.
     */
    public ChartSendData(String token, String mobile, String type, String date, String subdomain) {
        this.token = token;
        this.mobile = mobile;
        this.type = type;
        this.date = date;
        this.subdomain = subdomain;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getSubdomain() {
        return subdomain;
    }
}
