/*
 * Reports a network call's outcome: a success flag, an OTP status code and a message.
 */
package com.obdafen.boighor.apicom;

public interface NetworkCallBack {
    void OnResult(boolean success, int otpStatus, String statusMessage);
}
