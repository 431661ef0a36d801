/* Stand-in for the publisher SDK's billing callback (see EfunSDK). */
package com.talnora.core.callback;

import android.os.Bundle;

public interface EfunPayCallBack {
    void onPaySuccess(Bundle bundle);

    void onPayFailure(Bundle bundle);
}
