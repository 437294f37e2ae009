// Stand-in for Cognito's UsernameExistsException: sign-up of a username the user pool already holds.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends RuntimeException {
    public UsernameExistsException(String message) {
        super(message);
    }
}
