// Stand-in for the AWS mobile client's Callback: the result or error of an asynchronous call.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
