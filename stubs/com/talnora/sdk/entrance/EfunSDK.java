/* Stand-in for the publisher SDK's services (sign-in, billing, ads, share, tracking, platform
 * status, language), which are not part of this program. Sign-in answers with a user id kept for
 * this device; billing always answers unpaid; the ads wall closes at once; share succeeds only with
 * an image; the rest is logged under the tag "EfunSDK". */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

import java.io.File;
import java.util.UUID;

public class EfunSDK {
    public static final String TAG = "EfunSDK";
    private static final EfunSDK INSTANCE = new EfunSDK();

    public static EfunSDK getInstance() {
        return INSTANCE;
    }

    public void initial(Activity activity) {
    }

    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        SharedPreferences prefs = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L));
            prefs.edit().putString("userId", userId).apply();
        }
        long timestamp = System.currentTimeMillis();
        String sign = Integer.toHexString((userId + timestamp).hashCode());
        entity.getOnEfunLoginListener().onFinishLoginProcess(new LoginParameters("1000", userId, sign, timestamp, "login success"));
    }

    public void efunSystemSetting(Activity activity, EfunSettingEntity entity) {
        entity.getCallback().onProcessFinished(1, null);
    }

    public void efunPay(Activity activity, EfunPayEntity entity) {
        Log.i(TAG, "efunPay " + entity);
        entity.getPayCallBack().onPayFailure(new Bundle());
    }

    public void efunShare(Activity activity, EfunShareEntity entity) {
        boolean image = entity.getBitmaps() != null && entity.getBitmaps().length > 0 && entity.getBitmaps()[0] != null
                || entity.getImagePath() != null && new File(entity.getImagePath()).isFile();
        if (image) {
            entity.getCallback().onShareSuccess(new Bundle());
        } else {
            entity.getCallback().onShareFail(new Bundle());
        }
    }

    public void efunAdsWall(Activity activity, EfunAdsWallEntity entity) {
        entity.getCloseCallBack().webViewClosed();
    }

    public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
        Log.i(TAG, "efunTrackingEvent " + entity);
    }

    public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
        Log.i(TAG, "efunPlatformByStatu " + entity);
    }

    public void efunSetLanguage(Activity activity, String language) {
        Log.i(TAG, "efunSetLanguage " + language);
    }

    public void onCreate(Activity activity, Bundle bundle) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
