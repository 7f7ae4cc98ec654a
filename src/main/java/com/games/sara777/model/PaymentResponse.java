/*
 * Wraps a transaction listing: a status flag, a message and the rows. data stays null if the reply
 * omits it.
 */
package com.games.sara777.model;

import java.util.List;

/**
 * Reply of payment.php: the transactions asked for.
 */
public class PaymentResponse {
    private boolean status;
    private String message;
    private List<PaymentResponseData> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentResponseData> getData() {
        return data;
    }

}
