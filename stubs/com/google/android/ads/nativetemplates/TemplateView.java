// Stand-in for the native ad template view, which no registry here serves: once a native ad is
// set it shows a plain box that says it is an ad, and nothing after destroyNativeAd.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private TextView nativeAdView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        destroyNativeAd();
        nativeAdView = new TextView(getContext());
        nativeAdView.setText("Ad");
        nativeAdView.setGravity(Gravity.CENTER);
        nativeAdView.setTextColor(Color.WHITE);
        nativeAdView.setBackgroundColor(Color.DKGRAY);
        nativeAdView.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        addView(nativeAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getNativeAdView() {
        return nativeAdView;
    }

    public void destroyNativeAd() {
        removeAllViews();
        nativeAdView = null;
    }
}
