package com.games.sara777.api;

/**
 * One row of the result chart: the market's name and its result.
 */
public class ChartResponseData {
    private String name;
    private String result;

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }
}
