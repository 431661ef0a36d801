/* Stand-in for the publisher SDK's Twitter share (see EfunSDK). */
package com.talnora.interfaces.feature.share.util;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunTwitterShare {
    public static EfunShareEntity getTwitterShareEntity(String url, String imagePath, String content, EfunShareCallback callback) {
        return new EfunShareEntity(null, imagePath, url, content, callback);
    }
}
