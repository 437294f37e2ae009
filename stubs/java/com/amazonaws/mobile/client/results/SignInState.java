// Stand-in for the AWS mobile client's SignInState: a challenge is pending, or signing in is done.
package com.amazonaws.mobile.client.results;

public enum SignInState {
    CUSTOM_CHALLENGE,
    DONE
}
