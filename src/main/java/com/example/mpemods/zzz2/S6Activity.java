/*
 * Shows a screen of six image buttons with a native ad and an interstitial ad, and moves to one of
 * five other screens when a button is clicked. onCreate wires the buttons, starts the ads SDK,
 * loads an interstitial and loads a native ad into the template view. A click stores the target in
 * ModsPosButton, checks the network, then either shows the interstitial or navigates at once
 * through afterAdContinue. When an interstitial is shown, its dismiss or show-failure callback
 * does the navigation. ModsPosButton is the state these callbacks read, so it must be set before
 * clicknavigation runs.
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

public class S6Activity extends AppCompatActivity implements View.OnClickListener {



    /**
     * All six views use this activity as their click listener, but only the first five have a case
     * in onClick.
     */
    private ImageView ModsImageView1, ModsImageView2, ModsImageView3, ModsImageView4, ModsImageView5, ModsImageView6;
    private TemplateView ModsTemplateView;
    /**
     * Kept so removeNat can destroy it. It stays null until the native ad loads, and while it is
     * null removeNat does nothing.
     */
    private NativeAd ModsNativeAd;
    /**
     * Holds a loaded interstitial or null. It is set to null after a dismiss, a show failure or a
     * load failure, so clicknavigation then navigates directly.
     */
    private InterstitialAd ModsInterstitialAd;

    /**
     * Opened in onCreate. The interstitial dismiss callback writes the canshow flag here.
     */
    private SharedPreferences ModsSharedPreferences;

    // Which screen the last clicked button leads to
    private int ModsPosButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s6);

        ModsSharedPreferences = getSharedPreferences("shared2213", Context.MODE_PRIVATE);

        ModsImageView1 = findViewById(R.id.ModsImageView1);
        ModsImageView2 = findViewById(R.id.ModsImageView2);
        ModsImageView3 = findViewById(R.id.ModsImageView3);
        ModsImageView4 = findViewById(R.id.ModsImageView4);
        ModsImageView5 = findViewById(R.id.ModsImageView5);
        ModsImageView6 = findViewById(R.id.ModsImageView6);
        ModsTemplateView = findViewById(R.id.ModsTemplateView);



        ModsImageView1.setOnClickListener(this);
        ModsImageView2.setOnClickListener(this);
        ModsImageView3.setOnClickListener(this);
        ModsImageView4.setOnClickListener(this);
        ModsImageView5.setOnClickListener(this);
        ModsImageView6.setOnClickListener(this);


        // The initialization result is ignored. The ad loads below start right away instead of
        // waiting for this callback.
        MobileAds.initialize(this, initializationStatus -> {});
        loadInterstitial();


        // The native ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.add_nati));
        builder.forNativeAd(nativeAd -> {
            // Stored for later destruction and handed to the template view for display.
            ModsNativeAd = nativeAd;
            ModsTemplateView.setNativeAd(nativeAd);

        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onClick(View v) {
        // Each case records the target screen, 1 to 5, before calling clicknavigation, because the
        // ad callbacks read ModsPosButton later. Any other id, including ModsImageView6, falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.ModsImageView1:
                ModsPosButton = 1;
                clicknavigation();
                break;
            case R.id.ModsImageView2:
                ModsPosButton = 2;
                clicknavigation();
                break;
            case R.id.ModsImageView3:
                ModsPosButton = 3;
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
            default:
                break;
        }
    }



    /**
     * Loads one interstitial asynchronously. On success the ad is stored and given callbacks that
     * decide what happens after it closes.
     */
    private void  loadInterstitial() {
        AdRequest ModsAdRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.add_inter), ModsAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ModsInterstitialAd = interstitialAd;

                ModsInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ModsInterstitialAd = null;

                        // For targets 1 to 6, canshow is stored as false and no new interstitial
                        // is requested before leaving. For any other value, such as 0 when nothing
                        // was clicked, a new load starts and afterAdContinue matches no case, so
                        // the screen stays.
                        if (ModsPosButton == 1 || ModsPosButton == 2 || ModsPosButton == 3 || ModsPosButton == 4 || ModsPosButton == 5 || ModsPosButton == 6) {

                            ModsSharedPreferences.edit().putBoolean("canshow", false).apply();

                            afterAdContinue();

                        } else {

                            loadInterstitial();

                            afterAdContinue();
                        }

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        ModsInterstitialAd = null;
                        // A show failure still navigates to the chosen target, so the click is not
                        // lost.
                        afterAdContinue();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // No retry is made here. Later clicks navigate without an ad.
                ModsInterstitialAd = null;

            }
        });
    }


    private void clicknavigation(){

        // Without a connection the user gets a toast and stays on this screen. A loaded
        // interstitial is shown first, and its dismiss callback navigates.
        if (ModsCheckNet()) {
            if (ModsInterstitialAd != null) {
                ModsInterstitialAd.show(S6Activity.this);
            } else {
                afterAdContinue();
            }
        }
    }
    /**
     * Returns true only when an active network exists and is connected. Otherwise it shows a toast
     * and returns false.
     */
    private boolean ModsCheckNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Frees the native ad, then opens the activity for ModsPosButton 1 to 5 with a left slide and
     * finishes this one. For any other value, such as 0, it only frees the ad.
     */
    private void afterAdContinue() {
        removeNat();
        switch (ModsPosButton) {
            case 1:

                startActivity(new Intent(S6Activity.this, S1Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 2:

                startActivity(new Intent(S6Activity.this, S2Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

            case 3:

                startActivity(new Intent(S6Activity.this, S3Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 4:

                startActivity(new Intent(S6Activity.this, S4Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 5:

                startActivity(new Intent(S6Activity.this, S5Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

        }
    }
    /**
     * Destroys the native ad object. When the template still holds an ad view, it also clears the
     * template and hides it. INVISIBLE keeps the template's space in the layout.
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
        // The native ad is freed and the default back handling finishes this activity. S5 is then
        // opened with the same slide animation as forward navigation.
        removeNat();
        super.onBackPressed();
        startActivity(new Intent(S6Activity.this, S5Activity.class));
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }
}
