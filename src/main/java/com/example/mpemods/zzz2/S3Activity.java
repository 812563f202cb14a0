/*
 * Shows a screen of six image buttons and a native ad, and moves to a sibling screen when one of
 * the images is tapped. A tap in onClick records the target screen number in ModsPosButton.
 * clicknavigation lets the tap through only when ModsCheckNet finds a connected network, and
 * afterAdContinue then frees the native ad, starts the matching activity with a slide animation
 * and finishes this one. The native ad is loaded in onCreate and kept both in the template view
 * and in ModsNativeAd, so removeNat can destroy it before navigating away and on back.
 */
package com.example.mpemods.zzz2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mpemods.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One listener serves all six images, and onClick tells them apart by view id.
 */
public class S3Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each image gets a listener, but onClick has no case for ModsImageView3, so tapping the third
     * image does nothing.
     */
    private ImageView ModsImageView1, ModsImageView2, ModsImageView3, ModsImageView4, ModsImageView5, ModsImageView6;

    /**
     * Opened on the "shared2213" file, which S4Activity also opens to keep its part flags.
     */
    private SharedPreferences ModsSharedPreferences;

    private InterstitialAd ModsInterstitialAd;

    /**
     * Receives the native ad from the loader callback in onCreate.
     */
    private TemplateView  ModsTemplateView;
    /**
     * Held so removeNat can destroy the ad. It stays null until the loader delivers one, and
     * removeNat does nothing in that case.
     */
    private NativeAd ModsNativeAd;

    /**
     * Number of the screen to open next, written by onClick before clicknavigation runs and read
     * by afterAdContinue.
     */
    private int ModsPosButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s3);

        // MODE_PRIVATE limits the file to this app.
        ModsSharedPreferences = getSharedPreferences("shared2213", Context.MODE_PRIVATE);

        // The callback is empty, so the ad requests below do not wait for initialization to
        // finish.
        MobileAds.initialize(this, initializationStatus -> {});

        ModsImageView1 = findViewById(R.id.ModsImageView1);
        ModsImageView2 = findViewById(R.id.ModsImageView2);
        ModsImageView3 = findViewById(R.id.ModsImageView3);
        ModsImageView4 = findViewById(R.id.ModsImageView4);
        ModsImageView5 = findViewById(R.id.ModsImageView5);
        ModsImageView6 = findViewById(R.id.ModsImageView6);
        ModsTemplateView = findViewById(R.id.ModsTemplateView);

        // Registering the activity itself routes every image tap through the single onClick
        // switch.
        ModsImageView1.setOnClickListener(this);
        ModsImageView2.setOnClickListener(this);
        ModsImageView3.setOnClickListener(this);
        ModsImageView4.setOnClickListener(this);
        ModsImageView5.setOnClickListener(this);
        ModsImageView6.setOnClickListener(this);

        MobileAds.initialize(this, initializationStatus -> { });

        // The loader is built with the native unit id from resources. The lambda runs only when an
        // ad arrives, which can be after the user has already left.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.add_nati))
                .forNativeAd(nativeAd -> {
                    // Storing the ad before showing it lets removeNat find it later.
                    ModsNativeAd = nativeAd;
                    ModsTemplateView.setNativeAd(nativeAd);
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        // Only ids 1, 2, 4, 5 and 6 are handled, so ModsPosButton only ever takes one of those
        // values here.
        switch (v.getId()) {
            case R.id.ModsImageView1:
                ModsPosButton = 1;
                clicknavigation();
                break;
            case R.id.ModsImageView2:
                ModsPosButton = 2;
                clicknavigation();
                break;
            case R.id.ModsImageView4:
                ModsPosButton = 4;
                clicknavigation();
                break;
            case R.id.ModsImageView5:
                ModsPosButton = 5;
                clicknavigation();
                break;
            case R.id.ModsImageView6:
                ModsPosButton = 6;
                clicknavigation();
                break;
        }
    }

    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.add_inter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        ModsInterstitialAd = interstitialAd;

                        ModsInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ModsInterstitialAd = null;

                                if (ModsPosButton == 1 || ModsPosButton == 2 || ModsPosButton == 3 || ModsPosButton == 4 || ModsPosButton == 5 || ModsPosButton == 6) {
                                    ModsSharedPreferences.edit().putBoolean("canshow", false).apply();
                                    afterAdContinue();
                                } else {
                                    loadInterstitial();
                                    afterAdContinue();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                ModsInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        ModsInterstitialAd = null;
                    }
                });
    }

    /**
     * A failed network check shows its own toast and leaves the user on this screen. A tap on
     * image 5, for example, only opens S5Activity when a network is connected.
     */
    private void clicknavigation() {
        if (ModsCheckNet()) {
            afterAdContinue();
        }
    }

    /**
     * The native ad is freed before the switch, so it is also freed when ModsPosButton matches no
     * case.
     */
    private void afterAdContinue() {
        removeNat();
        switch (ModsPosButton) {
            case 1:
                startActivity(new Intent(S3Activity.this, S1Activity.class));
                // The transition override is placed right after startActivity so it applies to
                // that launch.
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                // Finishing drops this screen from the back stack, so back on the new screen does
                // not return here.
                finish();
                break;
            case 2:
                startActivity(new Intent(S3Activity.this, S2Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 4:
                startActivity(new Intent(S3Activity.this, S4Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 5:
                startActivity(new Intent(S3Activity.this, S5Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 6:
                startActivity(new Intent(S3Activity.this, S6Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active. The null check comes first so
     * isConnected is never called on null.
     */
    private boolean ModsCheckNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            // The toast is shown here, so callers only need to test the boolean.
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Frees the native ad object first, then the view's copy. The view is hidden with INVISIBLE
     * rather than GONE, so it keeps its space in the layout.
     */
    private void removeNat() {
        if (ModsNativeAd != null) {
            ModsNativeAd.destroy();
            if (ModsTemplateView != null && ModsTemplateView.getNativeAdView() != null) {
                ModsTemplateView.destroyNativeAd();
                ModsTemplateView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The native ad is freed and super finishes this screen first. Back then always opens
     * S2Activity rather than whatever lies beneath on the stack.
     */
    @Override
    public void onBackPressed() {
        removeNat();
        super.onBackPressed();
        startActivity(new Intent(S3Activity.this, S2Activity.class));
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

}
