/*
 * Holds the paid-check reply's flag and message. The flag is primitive, so an absent status reads
 * false.
 */
package com.games.sara777.model;

/**
 * Reply of minni.php.
 */
public class MinniResponse {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
