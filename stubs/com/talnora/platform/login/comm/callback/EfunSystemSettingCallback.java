/* Stand-in for the publisher SDK's settings callback (see EfunSDK). */
package com.talnora.platform.login.comm.callback;

public interface EfunSystemSettingCallback {
    void onProcessFinished(int requestCode, Object data);
}
