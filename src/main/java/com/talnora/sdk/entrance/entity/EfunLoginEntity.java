/*
 * Carries a login request's auto-login flag and the listener that receives its outcome. Both are
 * fixed at construction.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * A login request; the listener hears how it ended.
 */
public class EfunLoginEntity {
    private final boolean autoLogin;
    private final OnEfunLoginListener onEfunLoginListener;

    public EfunLoginEntity(boolean autoLogin, OnEfunLoginListener onEfunLoginListener) {
        this.autoLogin = autoLogin;
        this.onEfunLoginListener = onEfunLoginListener;
    }

    /**
     * Returns the listener exactly as it was given, including null.
     */
    public OnEfunLoginListener getOnEfunLoginListener() {
        return onEfunLoginListener;
    }
}
