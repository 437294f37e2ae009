// Stand-in for the AWS SDK's AWSSessionCredentials: a key pair with its session token.
package com.amazonaws.auth;

public interface AWSSessionCredentials extends AWSCredentials {
    String getSessionToken();
}
