/*
 * Holds one market entry, filled by Gson from JSON keys with the same snake_case names as the
 * fields, underscores included. Renaming a field changes which key it reads, and any key absent
 * from the reply leaves its getter returning null.
 */
package com.games.sara777.model;

/**
 * One market of the dashboard's list.
 */
public class DashboardGame {
    private String game_name;
    private String market_status;
    private String open_time;
    private String close_time;
    private String result;
    private String time1;
    private String time2;

    public String getGame_name() {
        return game_name;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getResult() {
        return result;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

}
