package com.talnora.google.base;

/**
 * Callback for the push notice switches.
 */
public interface EfunFirebaseCallback {
}
