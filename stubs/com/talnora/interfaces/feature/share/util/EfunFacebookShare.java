/* Stand-in for the publisher SDK's Facebook share (see EfunSDK). */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunFacebookShare {
    public static EfunShareEntity getFBLocalPicShareEntity(Bitmap[] bitmaps, EfunShareCallback callback) {
        return new EfunShareEntity(bitmaps, null, null, null, callback);
    }
}
