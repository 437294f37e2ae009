// Stand-in for the AWS SDK's AWSCredentials: an access key pair.
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
