// Stand-in for the AWS mobile configuration: passed from the sign-in stand-in to Pinpoint's, holds nothing.
package com.amazonaws.mobile.config;

public class AWSConfiguration {
}
