package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;

/**
 * Opens the SDK's settings; the callback hears what the user did there (1: logged out).
 */
public class EfunSettingEntity {
    private final EfunSystemSettingCallback callback;

    public EfunSettingEntity(EfunSystemSettingCallback callback) {
        this.callback = callback;
    }

    public EfunSystemSettingCallback getCallback() {
        return callback;
    }
}
