/*
 * Presents a menu of six image tiles and loads a native ad into a template view at creation. A
 * tile click stores a destination code in ModsPosButton. When the network check passes,
 * afterAdContinue frees the native ad and replaces this screen with the matching activity,
 * S2Activity to S6Activity. loadInterstitial prepares a full-screen ad whose dismissal also routes
 * through afterAdContinue, so ModsPosButton must hold the destination before that callback fires.
 * Back presses ask for confirmation before leaving.
 */
package com.example.mpemods.zzz2;

import android.app.AlertDialog;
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

public class S1Activity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Destination code for afterAdContinue. It is 0 until a handled tile is clicked, and 0 matches
     * no case there, so only the native ad is freed.
     */
    private int ModsPosButton;
    private ImageView ModsImageView1, ModsImageView2, ModsImageView3, ModsImageView4, ModsImageView5,ModsImageView6;
    /**
     * Filled only by the load callback in loadInterstitial. It is set back to null after
     * dismissal, after a failure to show and after a failure to load.
     */
    private InterstitialAd ModsInterstitialAd;
    private SharedPreferences ModsSharedPreferences;
    private NativeAd ModsNativeAd;
    private TemplateView ModsTemplateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s1);

        // Opens the same preferences file as the loading screen. Here it is used only to clear the
        // canshow flag after an interstitial is dismissed.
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


        // One listener, this activity, serves all six tiles. onClick tells them apart by view ID.
        ModsImageView1.setOnClickListener(this);
        ModsImageView2.setOnClickListener(this);
        ModsImageView3.setOnClickListener(this);
        ModsImageView4.setOnClickListener(this);
        ModsImageView5.setOnClickListener(this);
        ModsImageView6.setOnClickListener(this);


        MobileAds.initialize(this, initializationStatus -> {
        });
        // The native ad loads asynchronously. Until it arrives, ModsNativeAd is null and removeNat
        // does nothing.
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
        // Each handled tile stores its number before calling clicknavigation, because
        // afterAdContinue reads only the field. IDs with no case pass through the switch with no
        // effect.
        switch (view.getId()) {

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
                        // Any code from 1 to 6 clears canshow and navigates. Any other value, such
                        // as the initial 0, first requests a fresh interstitial and then calls
                        // afterAdContinue. For such a value, that call only frees the native ad.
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
                        // The field is cleared, but this callback leads to no navigation.
                        ModsInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the field stays null.
                ModsInterstitialAd = null;

            }
        });


    }


    /**
     * Navigates at once when online; no interstitial is shown on this path. When offline, the
     * toast from ModsCheckNet is the only result.
     */
    private void clicknavigation() {
        if (ModsCheckNet()) {
            afterAdContinue();

        }
    }

    /**
     * Frees the native ad, then maps the stored code to a screen. For example, tile 4 stores 4, so
     * S4Activity starts with the slide-left transition, and finish takes this menu off the back
     * stack.
     */
    private void afterAdContinue() {
        removeNat();

        switch (ModsPosButton) {

            case 2:
                startActivity(new Intent(this, S2Activity.class));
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
     * Treats a missing active network, or one that is not connected, as offline and shows a short
     * toast itself.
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
     * Checks ModsNativeAd first, so it does nothing before an ad has loaded. The template is
     * hidden with INVISIBLE, which keeps its space in the layout.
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
        // The dialog cannot be cancelled, so only Yes or No closes it. Yes frees the native ad and
        // runs the default back behaviour, and No just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.text_exit)
                .setIcon(R.drawable.ic_warning)
                .setCancelable(false)
                .setMessage(R.string.text_question_exit_app)
                .setPositiveButton(R.string.text_yes, (dialog, which) -> {
                    removeNat();
                    // Calling onBackPressed() here would reopen this dialog, so the superclass
                    // version runs the default back handling instead.
                    S1Activity.super.onBackPressed();
                })
                .setNegativeButton(R.string.text_no, (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
