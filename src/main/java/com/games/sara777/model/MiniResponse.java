package com.games.sara777.model;

/**
 * Reply of mini.php: the UPI intent of the new deposit order.
 */
public class MiniResponse {
    private boolean status;
    private String message;
    private String upiintent;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUpiintent() {
        return upiintent;
    }

}
