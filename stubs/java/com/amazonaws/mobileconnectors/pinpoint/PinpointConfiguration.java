// Stand-in for Pinpoint's PinpointConfiguration: the context the push campaign stand-in works in.
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;

public class PinpointConfiguration {
    final Context context;

    public PinpointConfiguration(Context context, AWSCredentialsProvider credentialsProvider, AWSConfiguration configuration) {
        this.context = context.getApplicationContext();
    }
}
