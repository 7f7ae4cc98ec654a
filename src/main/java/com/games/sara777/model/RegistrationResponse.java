package com.games.sara777.model;

/**
 * Reply of userRegister.php and of a withdrawal request.
 */
public class RegistrationResponse {
    private boolean status;
    private String message;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

}
