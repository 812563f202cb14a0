// Stand-in for the Google Mobile Ads SDK: a loaded native ad. It holds no assets, so destroying it
// frees nothing.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
