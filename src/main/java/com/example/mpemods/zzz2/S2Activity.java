/*
 * Shows a six-tile menu like S1Activity's, with native ad loading and network-gated navigation.
 * Here the first tile returns to S1Activity and tiles three to six open their screens. A click
 * stores the tile number in ModsPosButton. clicknavigation checks connectivity and then calls
 * afterAdContinue, which frees the native ad, starts the target activity and finishes this one.
 * loadInterstitial holds a dismissal callback that also ends in afterAdContinue. The back key does
 * not return to an existing menu but starts a new S1Activity.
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

public class S2Activity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Destination code for afterAdContinue. It stays 0 until a handled tile is clicked, and 0
     * starts no activity.
     */
    private int ModsPosButton;
    private ImageView ModsImageView1, ModsImageView2, ModsImageView3, ModsImageView4, ModsImageView5,ModsImageView6;
    /**
     * Assigned only inside the load callback of loadInterstitial and reset to null by each of its
     * callbacks apart from onAdShowedFullScreenContent.
     */
    private InterstitialAd ModsInterstitialAd;
    private SharedPreferences ModsSharedPreferences;
    private NativeAd ModsNativeAd;
    private TemplateView ModsTemplateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s2);

        // Opens the preferences file shared with the other screens. Its canshow flag is cleared
        // here only after an interstitial is dismissed.
        ModsSharedPreferences = getSharedPreferences("shared2213", MODE_PRIVATE);

        MobileAds.initialize(this, initializationStatus -> {
        });

        ModsImageView1 = findViewById(R.id.ModsImageView1);
        ModsImageView2 = findViewById(R.id.ModsImageView2);
        ModsImageView3 = findViewById(R.id.ModsImageView3);
        ModsImageView4 = findViewById(R.id.ModsImageView4);
        ModsImageView5 = findViewById(R.id.ModsImageView5);
        ModsImageView6 = findViewById(R.id.ModsImageView6);
        ModsTemplateView = findViewById(R.id.ModsTemplateView);


        // All six tiles share this activity as their listener. The view ID in onClick selects the
        // destination.
        ModsImageView1.setOnClickListener(this);
        ModsImageView2.setOnClickListener(this);
        ModsImageView3.setOnClickListener(this);
        ModsImageView4.setOnClickListener(this);
        ModsImageView5.setOnClickListener(this);
        ModsImageView6.setOnClickListener(this);


        MobileAds.initialize(this, initializationStatus -> {
        });
        // The native ad is delivered asynchronously to the callback, which keeps it for removeNat
        // and shows it in the template.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.add_nati))
                .forNativeAd(nativeAd -> {
                    ModsNativeAd = nativeAd;
                    ModsTemplateView.setNativeAd(nativeAd);
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);


    }

    @Override
    public void onClick(View view) {
        // The number stored for each tile matches the case in afterAdContinue that opens its
        // screen. IDs without a case leave ModsPosButton unchanged and start nothing.
        switch (view.getId()) {

            case R.id.ModsImageView1:
                ModsPosButton = 1;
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

            case R.id.ModsImageView6:
                ModsPosButton = 6;
                clicknavigation();
                break;

        }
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
                        ModsInterstitialAd = null;
                        // Codes 1 to 6 clear canshow and then navigate. Any other value, such as
                        // 0, triggers a new interstitial request before afterAdContinue runs,
                        // which then only frees the native ad.
                        if (ModsPosButton == 1 || ModsPosButton == 2 ||
                                ModsPosButton == 3 || ModsPosButton == 4 ||
                                ModsPosButton == 5 || ModsPosButton == 6 ) {
                            ModsSharedPreferences.edit().putBoolean("canshow", false).apply();
                            afterAdContinue();

                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Clears the field without navigating. The user stays on this screen until
                        // another tap.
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
     * When online, navigation happens immediately without an interstitial. When offline, the toast
     * from ModsCheckNet is all that happens.
     */
    private void clicknavigation() {
        if (ModsCheckNet()) {
            afterAdContinue();

        }
    }

    /**
     * Checks the active network at the moment of the click. Null or not connected returns false
     * after a short toast.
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
     * The native ad is destroyed before the switch, so it is released even when the code matches
     * no case. Example: code 1 starts S1Activity and finishes this screen.
     */
    private void afterAdContinue() {
        removeNat();

        switch (ModsPosButton) {

            case 1:
                startActivity(new Intent(this, S1Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

            case 3:
                startActivity(new Intent(this, S3Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

            case 4:
                startActivity(new Intent(this, S4Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

            case 5:
                startActivity(new Intent(this, S5Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

            case 6:
                startActivity(new Intent(this, S6Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;

        }
    }


    /**
     * Does nothing until a native ad has arrived. Otherwise it destroys the ad and hides the
     * template with INVISIBLE, keeping its layout space.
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
        // Frees the native ad and finishes this screen first, then starts a new S1Activity.
        // S1Activity finished itself when opening this screen, so a fresh instance is built.
        removeNat();
        super.onBackPressed();

        // Uses the slide-left transition of forward navigation, so returning to the menu looks the
        // same as moving between tiles.
        startActivity(new Intent(this, S1Activity.class));
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }
}
