package com.talnora.os.sdk.phone;

/**
 * Callback for the phone-binding check.
 */
public interface OnEfunBindPhoneStateCallback {
}
