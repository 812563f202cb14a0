/*
 * Shows a loading screen that resets a set of boolean flags in the "shared2213" preferences, waits
 * briefly and checks connectivity. When a network is connected, it loads a native ad into the
 * template view and an interstitial ad, then reveals the text and continue button six seconds
 * later. Pressing the button shows the interstitial if one has loaded. Dismissal, a failure to
 * show, or no loaded ad all end in afterAdContinue, which frees the native ad and replaces this
 * screen with S1Activity. ModsPosButton is the state that tells afterAdContinue where to go, so
 * the click handler sets it before any path can reach navigation.
 */
package com.example.mpemods.zzz2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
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

public class S0AA extends AppCompatActivity{

    /**
     * Destination code read by afterAdContinue. Only the value 1 leads anywhere, and it stays 0
     * until the button is clicked.
     */
    private int ModsPosButton;
    private ProgressBar ModsProgressBar;

    private TextView ModsTextView;

    private Button ModsButton;

    /**
     * Holds the loaded interstitial. Null means none is ready, so a click navigates without an ad.
     * It is set asynchronously by loadInterstitial and cleared on dismissal, on a failure to show
     * and on a failure to load.
     */
    private InterstitialAd ModsInterstitialAd;
    private SharedPreferences ModsSharedPreferences;
    /**
     * Kept so removeNat and onBackPressed can destroy the native ad. It stays null until the
     * loader delivers one.
     */
    private NativeAd ModsNativeAd;
    private TemplateView ModsTemplateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s0_aa);

        ModsSharedPreferences = getSharedPreferences("shared2213", MODE_PRIVATE);

        // Each launch writes these flags back to their starting values: canshow true, and every
        // chDown and chInstall flag false. apply updates the in-memory preferences at once and
        // writes to disk in the background.
        ModsSharedPreferences.edit().putBoolean("canshow", true).apply();
        ModsSharedPreferences.edit().putBoolean("chDown1", false).apply();
        ModsSharedPreferences.edit().putBoolean("chDown2", false).apply();
        ModsSharedPreferences.edit().putBoolean("chDown3", false).apply();
        ModsSharedPreferences.edit().putBoolean("chDown4", false).apply();
        ModsSharedPreferences.edit().putBoolean("chDown5", false).apply();
        ModsSharedPreferences.edit().putBoolean("chInstall1", false).apply();
        ModsSharedPreferences.edit().putBoolean("chInstall2", false).apply();
        ModsSharedPreferences.edit().putBoolean("chInstall3", false).apply();
        ModsSharedPreferences.edit().putBoolean("chInstall4", false).apply();

        ModsTemplateView = findViewById(R.id.ModsTemplateView);
        ModsProgressBar = findViewById(R.id.ModsProgressBar);
        ModsTextView = findViewById(R.id.ModsTextView);
        ModsButton = findViewById(R.id.ModsButton);

        // Only the spinner is visible at first. With no network it stays that way, because the
        // reveal below is scheduled only in the connected branch.
        ModsProgressBar.setVisibility(View.VISIBLE);
        ModsTextView.setVisibility(View.GONE);
        ModsButton.setVisibility(View.GONE);
        ModsTemplateView.setVisibility(View.GONE);


        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread. Both delayed blocks therefore run on the UI thread and may touch views directly.
        new Handler().postDelayed(() -> {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isConnected()) {

                ModsTemplateView.setVisibility(View.VISIBLE);
                MobileAds.initialize(this, initializationStatus -> {
                });
                // The native ad arrives asynchronously. The callback stores it for later
                // destruction and hands it to the template view, which was made visible just
                // above.
                AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.add_nati))
                        .forNativeAd(nativeAd -> {
                            ModsNativeAd = nativeAd;
                            ModsTemplateView.setNativeAd(nativeAd);
                        })
                        .build();

                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);

                // Requested right after the native ad, so both loads run while the spinner is
                // showing.
                loadInterstitial();

                // The button appears 6000 ms after the load requests, whether or not either ad has
                // finished loading. A click before the interstitial arrives simply navigates
                // without it.
                new Handler().postDelayed(() -> {

                    ModsProgressBar.setVisibility(View.GONE);
                    ModsTextView.setVisibility(View.VISIBLE);
                    ModsButton.setVisibility(View.VISIBLE);


                }, 6000);

            } else {
                Toast.makeText(S0AA.this, "No internet connection", Toast.LENGTH_LONG).show();
            }
        }, 100);


        ModsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the network check so that afterAdContinue, which may run later from
                // an ad callback, knows the destination. With no network, the toast from
                // ModsCheckNet is the only effect.
                ModsPosButton = 1;
                if (ModsCheckNet()) {
                    if (ModsInterstitialAd != null) {
                        ModsInterstitialAd.show(S0AA.this);
                    } else {
                        afterAdContinue();
                    }
                }
            }
        });


    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.add_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ModsInterstitialAd = interstitialAd;
                ModsInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set to false only after a full-screen ad has been shown and closed.
                        // onCreate set it back to true on this launch.
                        ModsSharedPreferences.edit().putBoolean("canshow", false).apply();
                        ModsInterstitialAd = null;
                        afterAdContinue();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // With the field null, a later click skips the ad and navigates directly.
                        // This click navigates without it.
                        ModsInterstitialAd = null;
                        afterAdContinue();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves the field null, so clicks go straight to S1Activity.
                ModsInterstitialAd = null;

            }
        });


    }

    /**
     * Releases the native ad before leaving. finish removes this screen from the back stack, so
     * back in S1Activity does not return here.
     */
    private void afterAdContinue() {
            removeNat();
        if (ModsPosButton == 1) {
            startActivity(new Intent(this, S1Activity.class));
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            finish();
        }
    }

    /**
     * Reads the active network once per call. A null network, or one that is not connected, counts
     * as offline and shows a short toast, so callers add no message of their own.
     */
    private boolean ModsCheckNet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }

        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Destroys the native ad object first. Then, if the template still holds an ad view, it clears
     * that view and hides the template with INVISIBLE, which keeps its layout space.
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

    @Override
    public void onBackPressed() {
        // Performs the same release as removeNat before the default back handling closes the
        // screen.
        if (ModsNativeAd != null) {
            ModsNativeAd.destroy();
            if (ModsTemplateView != null && ModsTemplateView.getNativeAdView() != null) {
                ModsTemplateView.destroyNativeAd();
                ModsTemplateView.setVisibility(View.INVISIBLE);
            }
        }
        super.onBackPressed();
    }
}
