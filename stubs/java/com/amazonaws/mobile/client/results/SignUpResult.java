// Stand-in for the AWS mobile client's SignUpResult: whether the new user is confirmed.
package com.amazonaws.mobile.client.results;

public class SignUpResult {
    private final boolean confirmationState;

    public SignUpResult(boolean confirmationState) {
        this.confirmationState = confirmationState;
    }

    public boolean getConfirmationState() {
        return confirmationState;
    }

    @Override
    public String toString() {
        return "SignUpResult{confirmationState=" + confirmationState + "}";
    }
}
