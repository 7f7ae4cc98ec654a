/*
 * Holds the response from the chart endpoint: a success flag, a message and a list of
 * ChartResponseData entries. Gson fills the fields by their serialized names.
 */
package com.games.sara777.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null if the response has no "chart" key, so callers should check it before iterating.
     */
    @SerializedName("chart")
    @Expose
    private List<ChartResponseData> chart ;

    public ChartResponse(boolean status, String message, List<ChartResponseData> chart) {
        this.status = status;
        this.message = message;
        this.chart = chart;
    }


    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ChartResponseData> getChart() {
        return chart;
    }
}
