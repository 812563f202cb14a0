/*
 * Shows a screen with the same image navigation as the sibling screens, plus five numbered parts
 * that the user works through in order inside a reusable dialog. ModsPosButton carries the step: 1
 * to 6 pick a screen, 11 to 15 open the dialog for a part, and 21 to 25 run that part's timed
 * progress. A part tap, or the dialog button, shows the loaded interstitial if there is one, and
 * its dismissal callback resumes the step through afterAdContinue; otherwise afterAdContinue runs
 * at once. Finishing a part stores chDownN in shared preferences, which ticks its checkbox and
 * unlocks the next part, across restarts as well.
 */
package com.example.mpemods.zzz2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

import java.util.Objects;

/**
 * One listener serves the images, the part texts and the rate button, and onClick tells them apart
 * by view id.
 */
public class S4Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ModsImageView4 has a listener but no case in onClick, so tapping the fourth image does
     * nothing.
     */
    private ImageView ModsImageView1, ModsImageView2, ModsImageView3, ModsImageView4, ModsImageView5, ModsImageView6;

    /**
     * Checkbox N mirrors the "chDownN" flag. It is set from preferences in onCreate and ticked by
     * the Close button of part N.
     */
    CheckBox ModsCheckBox1, ModsCheckBox2, ModsCheckBox3, ModsCheckBox4, ModsCheckBox5;

    /**
     * Text view N starts part N. Parts 2 to 5 are refused with a toast until the flag of the
     * previous part is true.
     */
    private TextView ModsTextView1, ModsTextView2, ModsTextView3, ModsTextView4, ModsTextView5;

    /**
     * ModsDialogButton lives inside the dialog, and its click listener is replaced at each stage
     * of a part.
     */
    private Button ModsButtonRat,ModsDialogButton;

    /**
     * Built once in onCreate and reused for all five parts. It is not cancelable, so back and
     * outside touches do not close it, and only the Close button or onDestroy dismisses it.
     */
    Dialog ModsDialog;
    /**
     * Unlike the sibling screens, the template view here is looked up inside the dialog, and it
     * stays null until a part dialog is first opened.
     */
    private TemplateView ModsTemplateView;
    private TextView ModsDialogTextView;
    private ProgressBar ModsDialogProgressBar;
    /**
     * Holds the dialog's most recent native ad so the dismiss listener can destroy it.
     */
    private NativeAd ModsNativeAd;

    /**
     * Same "shared2213" file as S3Activity. The "chDown1" to "chDown5" flags persist here.
     */
    SharedPreferences ModsSharedPreferences;

    /**
     * Step code, as in the overview. The interstitial dismissal callback reads it to know which
     * step to resume.
     */
    int ModsPosButton;

    /**
     * Null while no ad is ready and again after each show, so onClick falls back to continuing
     * without an ad.
     */
    private InterstitialAd ModsInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s4);

        // MODE_PRIVATE limits the file to this app.
        ModsSharedPreferences = getSharedPreferences("shared2213", Context.MODE_PRIVATE);

        // Every creation of this screen writes "canshow" as false in the shared file.
        ModsSharedPreferences.edit().putBoolean("canshow", false).apply();

        ModsImageView1 = findViewById(R.id.ModsImageView1);
        ModsImageView2 = findViewById(R.id.ModsImageView2);
        ModsImageView3 = findViewById(R.id.ModsImageView3);
        ModsImageView4 = findViewById(R.id.ModsImageView4);
        ModsImageView5 = findViewById(R.id.ModsImageView5);
        ModsImageView6 = findViewById(R.id.ModsImageView6);

        ModsCheckBox1 = findViewById(R.id.ModsCheckBox1);
        ModsCheckBox2 = findViewById(R.id.ModsCheckBox2);
        ModsCheckBox3 = findViewById(R.id.ModsCheckBox3);
        ModsCheckBox4 = findViewById(R.id.ModsCheckBox4);
        ModsCheckBox5 = findViewById(R.id.ModsCheckBox5);
        // Parts finished before this screen was opened again show ticked.
        ModsCheckBox1.setChecked(ModsSharedPreferences.getBoolean("chDown1", false));
        ModsCheckBox2.setChecked(ModsSharedPreferences.getBoolean("chDown2", false));
        ModsCheckBox3.setChecked(ModsSharedPreferences.getBoolean("chDown3", false));
        ModsCheckBox4.setChecked(ModsSharedPreferences.getBoolean("chDown4", false));
        ModsCheckBox5.setChecked(ModsSharedPreferences.getBoolean("chDown5", false));

        ModsTextView1 = findViewById(R.id.ModsTextView1);
        ModsTextView2 = findViewById(R.id.ModsTextView2);
        ModsTextView3 = findViewById(R.id.ModsTextView3);
        ModsTextView4 = findViewById(R.id.ModsTextView4);
        ModsTextView5 = findViewById(R.id.ModsTextView5);

        ModsButtonRat = findViewById(R.id.ModsButtonRat);

        ModsImageView1.setOnClickListener(this);
        ModsImageView2.setOnClickListener(this);
        ModsImageView3.setOnClickListener(this);
        ModsImageView4.setOnClickListener(this);
        ModsImageView5.setOnClickListener(this);
        ModsImageView6.setOnClickListener(this);

        ModsTextView1.setOnClickListener(this);
        ModsTextView2.setOnClickListener(this);
        ModsTextView3.setOnClickListener(this);
        ModsTextView4.setOnClickListener(this);
        ModsTextView5.setOnClickListener(this);

        ModsButtonRat.setOnClickListener(this);

        // The callback is empty, so the loads below do not wait for initialization.
        MobileAds.initialize(this, initializationStatus -> { });

        // Requesting the interstitial early gives it time to load before the first gated part tap.
        loadInterstitial();

        // The dialog layout holds the text, button, progress bar and template view that
        // afterAdContinue looks up later.
        ModsDialog = new Dialog(this);
        ModsDialog.setContentView(R.layout.alert_downloading);
        ModsDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Part taps set ModsPosButton only once their gate passes. A refused tap leaves the
        // previous step code in place.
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
            case R.id.ModsImageView5:
                ModsPosButton = 5;
                clicknavigation();
                break;
            case R.id.ModsImageView6:
                ModsPosButton = 6;
                clicknavigation();
                break;
            // Part 1 has no prerequisite and never shows an interstitial, so it opens the dialog
            // right after the network check.
            case R.id.ModsTextView1:
                ModsPosButton = 11;
                if (ModsCheckNet()) {
                    afterAdContinue();
                }
                break;
            case R.id.ModsTextView2:
                // Part 2 needs "chDown1" to be true. The same pattern follows for parts 3 to 5,
                // each checking the flag of the part before it.
                if (ModsSharedPreferences.getBoolean("chDown1", false)) {
                    ModsPosButton = 12;
                    if (ModsCheckNet()) {
                        // When an ad is shown, afterAdContinue runs later from its dismissal or
                        // failed-to-show callback, not here. Without an ad, a new load is started
                        // and the dialog opens at once.
                        if(ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S4Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(S4Activity.this, "Download part 1 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsTextView3:
                if (ModsSharedPreferences.getBoolean("chDown2", false)) {
                    ModsPosButton = 13;
                    if (ModsCheckNet()) {
                        if(ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S4Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(S4Activity.this, "Download part 2 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsTextView4:
                if (ModsSharedPreferences.getBoolean("chDown3", false)) {
                    ModsPosButton = 14;
                    if (ModsCheckNet()) {
                        if(ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S4Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(S4Activity.this, "Download part 3 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsTextView5:
                if (ModsSharedPreferences.getBoolean("chDown4", false)) {
                    ModsPosButton = 15;
                    if (ModsCheckNet()) {
                        if(ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S4Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(S4Activity.this, "Download part 4 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsButtonRat:
                // The market scheme opens the store app on this package's page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store as a separate document and task that is kept out of
                // this app's history.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, the store's web page is opened
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
        }
    }

    private boolean ModsCheckNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Two switches run in turn. The first handles navigation codes 1 to 6, and the second handles
     * part codes, so any one code matches at most one case across both.
     */
    private void afterAdContinue() {
        switch (ModsPosButton) {
            case 1:
                // Each navigation case starts its screen, applies the slide animation and finishes
                // this screen, as in S3Activity.
                startActivity(new Intent(S4Activity.this, S1Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 2:
                startActivity(new Intent(S4Activity.this, S2Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 3:
                startActivity(new Intent(S4Activity.this, S3Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 5:
                startActivity(new Intent(S4Activity.this, S5Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 6:
                startActivity(new Intent(S4Activity.this, S6Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
        }
        // 11-15 open the download dialog for a part, 21-25 run the download of that part
        switch (ModsPosButton) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Views are looked up in the dialog's own content, since they are not part of the
                // activity layout.
                ModsTemplateView = ModsDialog.findViewById(R.id.ModsTemplateView);
                ModsDialogTextView = ModsDialog.findViewById(R.id.ModsDialogTextView);
                ModsDialogButton = ModsDialog.findViewById(R.id.ModsDialogButton);
                ModsDialogProgressBar = ModsDialog.findViewById(R.id.ModsDialogProgressBar);

                // The reused dialog may still show "Completed" and "Close" from an earlier part,
                // so its text, button and progress bar are reset first.
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setText("Mod Download");
                ModsDialogButton.setVisibility(View.GONE);
                ModsDialogProgressBar.setVisibility(View.GONE);

                // After 4000 ms the app name replaces "Loading..." and the button appears. Until
                // then the user cannot start the part.
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText(getResources().getString(R.string.app_name));
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                }, 4000);

                // Each opening of the dialog requests a new native ad for its template view.
                AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.add_nati))
                        .forNativeAd(nativeAd -> {
                            // Keeping the ad in the field lets the dismiss listener destroy it.
                            ModsNativeAd = nativeAd;
                            ModsTemplateView.setNativeAd(nativeAd);
                        })
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());

                // The button advances the code from the 1x step to the matching 2x step, so 13
                // becomes 23. It then shows the interstitial or continues at once, and
                // afterAdContinue lands in case 23.
                ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (ModsPosButton) {
                            case 11:
                                ModsPosButton = 21;
                                break;
                            case 12:
                                ModsPosButton = 22;
                                break;
                            case 13:
                                ModsPosButton = 23;
                                break;
                            case 14:
                                ModsPosButton = 24;
                                break;
                            case 15:
                                ModsPosButton = 25;
                                break;
                        }
                        if(ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S4Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                });

                // The listener is set again on each opening and replaces the earlier one. It runs
                // whenever the dialog is dismissed, through Close or onDestroy.
                ModsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ModsNativeAd != null) {
                            ModsNativeAd.destroy();
                            if (ModsTemplateView != null && ModsTemplateView.getNativeAdView() != null) {
                                ModsTemplateView.destroyNativeAd();
                            }
                        }
                    }
                });

                // The dialog is shown before its window is styled. The null check throws if the
                // dialog has no window.
                ModsDialog.show();
                Objects.requireNonNull(ModsDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The window takes 95 percent of the screen width and the full height. On a 1080
                // px wide screen, (int) (1080 * 0.95) gives 1026 px.
                ModsDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.95), getResources().getDisplayMetrics().heightPixels);
                break;

            case 21:
                // The button is hidden with INVISIBLE so it keeps its place while the progress bar
                // shows.
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setVisibility(View.INVISIBLE);
                ModsDialogProgressBar.setVisibility(View.VISIBLE);
                // The progress is only a 4000 ms delay. The button then becomes Close, with a new
                // listener that ends part 1.
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText("Completed");
                    ModsDialogButton.setText("Close");
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                    ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModsCheckBox1.setChecked(true);
                            // Setting "chDown1" to true is what unlocks part 2 in onClick, now and
                            // after restarts.
                            ModsSharedPreferences.edit().putBoolean("chDown1", true).apply();
                            ModsDialog.dismiss();
                        }
                    });
                }, 4000);
                break;
            // Same as case 21 for part 2. Its "chDown2" flag unlocks part 3.
            case 22:
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setVisibility(View.INVISIBLE);
                ModsDialogProgressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText("Completed");
                    ModsDialogButton.setText("Close");
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                    ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModsCheckBox2.setChecked(true);
                            ModsSharedPreferences.edit().putBoolean("chDown2", true).apply();
                            ModsDialog.dismiss();
                        }
                    });
                }, 4000);
                break;
            // Same as case 21 for part 3. Its "chDown3" flag unlocks part 4.
            case 23:
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setVisibility(View.INVISIBLE);
                ModsDialogProgressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText("Completed");
                    ModsDialogButton.setText("Close");
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                    ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModsCheckBox3.setChecked(true);
                            ModsSharedPreferences.edit().putBoolean("chDown3", true).apply();
                            ModsDialog.dismiss();
                        }
                    });
                }, 4000);
                break;
            // Same as case 21 for part 4. Its "chDown4" flag unlocks part 5.
            case 24:
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setVisibility(View.INVISIBLE);
                ModsDialogProgressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText("Completed");
                    ModsDialogButton.setText("Close");
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                    ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModsCheckBox4.setChecked(true);
                            ModsSharedPreferences.edit().putBoolean("chDown4", true).apply();
                            ModsDialog.dismiss();
                        }
                    });
                }, 4000);
                break;
            // Same as case 21 for part 5. No part in this screen is gated on "chDown5", so it only
            // ticks checkbox 5.
            case 25:
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setVisibility(View.INVISIBLE);
                ModsDialogProgressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText("Completed");
                    ModsDialogButton.setText("Close");
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                    ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModsCheckBox5.setChecked(true);
                            ModsSharedPreferences.edit().putBoolean("chDown5", true).apply();
                            ModsDialog.dismiss();
                        }
                    });
                }, 4000);
                break;
        }
    }

    /**
     * Requests an interstitial with the unit id from resources. Success stores it and attaches the
     * callback that resumes the pending step.
     */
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
                                // An interstitial can be shown only once, so the field is cleared
                                // before anything else.
                                ModsInterstitialAd = null;

                                // For the navigation codes 1 to 6, "canshow" is written as false
                                // and the step resumes.
                                if (ModsPosButton == 1 || ModsPosButton == 2 || ModsPosButton == 3 || ModsPosButton == 4 || ModsPosButton == 5 || ModsPosButton == 6) {
                                    ModsSharedPreferences.edit().putBoolean("canshow", false).apply();
                                    afterAdContinue();
                                } else {
                                    // For part codes, a new ad is requested before resuming, so
                                    // the next part tap can show one. Resuming with 12, for
                                    // example, opens the part 2 dialog.
                                    loadInterstitial();
                                    afterAdContinue();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Clearing the field makes later taps skip show(). This tap
                                // goes on without an ad.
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
                        // No retry is scheduled here. The next load happens when a tap finds the
                        // field null, or after a dismissal.
                        ModsInterstitialAd = null;
                    }
                });
    }

    /**
     * Navigation taps only pass the network check. They never show the interstitial in this
     * screen.
     */
    private void clicknavigation() {
        if (ModsCheckNet()) {
            afterAdContinue();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, and then S3Activity is always opened in its place,
        // whatever lies beneath on the stack.
        super.onBackPressed();
        startActivity(new Intent(S4Activity.this, S3Activity.class));
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * Closes the part dialog if it is still open, which also frees its native ad.
     */
    @Override
    protected void onDestroy() {
        ModsDialog.dismiss();
        super.onDestroy();
    }
}
