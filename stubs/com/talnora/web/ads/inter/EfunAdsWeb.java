/* Stand-in for the publisher SDK's ads wall (see EfunSDK). */
package com.talnora.web.ads.inter;

public interface EfunAdsWeb {
    interface CloseCallBack {
        void webViewClosed();
    }
}
