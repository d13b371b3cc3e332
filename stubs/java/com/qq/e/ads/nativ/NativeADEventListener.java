// Stand-in for the Tencent GDT (YLH) ad SDK's native-ad event listener (com.qq.e, not served): the SDK shows no ad, so no event comes.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADClicked();

    void onADError(AdError error);

    void onADExposed();

    void onADStatusChanged();
}
