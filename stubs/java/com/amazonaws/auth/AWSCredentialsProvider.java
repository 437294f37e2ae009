// Stand-in for the AWS SDK's AWSCredentialsProvider: hands out credentials and renews them on refresh.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
    AWSCredentials getCredentials();

    void refresh();
}
