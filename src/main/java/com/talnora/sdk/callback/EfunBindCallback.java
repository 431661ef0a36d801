package com.talnora.sdk.callback;

/**
 * Callback for the phone binding.
 */
public interface EfunBindCallback {
}
