/* Stand-in for the publisher SDK's Line share (see EfunSDK). */
package com.talnora.interfaces.feature.share.util;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunLineShare {
    public static EfunShareEntity getLineShareEntity(String url, String content, String imagePath, EfunShareCallback callback) {
        return new EfunShareEntity(null, imagePath, url, content, callback);
    }
}
