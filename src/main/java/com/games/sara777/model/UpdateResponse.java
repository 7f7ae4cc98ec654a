/*
 * Holds the profile-update reply's flag and message. An absent status reads false.
 */
package com.games.sara777.model;

/**
 * Reply of userProfile.php.
 */
public class UpdateResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
