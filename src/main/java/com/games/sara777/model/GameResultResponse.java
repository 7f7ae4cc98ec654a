package com.games.sara777.model;

/**
 * Reply of the bet scripts: the wallet after the bids.
 */
public class GameResultResponse {
    private boolean status;
    private String message;
    private String wallet;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getWallet() {
        return wallet;
    }

}
