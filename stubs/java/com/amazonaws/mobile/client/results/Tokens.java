// Stand-in for the AWS mobile client's Tokens: the signed-in user's access token.
package com.amazonaws.mobile.client.results;

public class Tokens {
    private final Token accessToken;

    public Tokens(Token accessToken) {
        this.accessToken = accessToken;
    }

    public Token getAccessToken() {
        return accessToken;
    }
}
