/*
 * Shows a list of mod parts to install, each gated on earlier parts being done, on a network
 * connection and, for later parts, on an interstitial ad. Each tap stores a step code in
 * ModsPosButton, and afterAdContinue reads that code either at once or after a full-screen ad
 * closes. The same code then drives one reusable dialog through two timed phases of four seconds
 * each. Finished parts are saved as boolean flags in private preferences and restored when the
 * screen opens. The last part copies a bundled asset into the cache and hands it to another app
 * through a view intent.
 */
package com.example.mpemods.zzz2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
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
import androidx.core.content.FileProvider;

import com.example.mbuild.BuildVariantPro;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class S5Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ModsImageView1, ModsImageView2, ModsImageView3, ModsImageView4, ModsImageView5, ModsImageView6;
    private TextView ModsTextView1, ModsTextView2, ModsTextView3, ModsTextView4, ModsTextView5;
    private Button ModsButtonMore;
    /**
     * Boxes 1 to 4 mirror the chInstall flags. Box 5 has no stored flag and is only ticked for the
     * current session.
     */
    CheckBox ModsCheckBox1, ModsCheckBox2, ModsCheckBox3, ModsCheckBox4, ModsCheckBox5;
    /**
     * Holds the chInstall1 to chInstall4 flags written here, the chDown1 to chDown4 flags that are
     * only read here, and canshow, which is written when an ad closes.
     */
    SharedPreferences ModsSharedPreferences;
    /**
     * Built once in onCreate and reused for every part. Its child views are looked up again each
     * time it opens.
     */
    Dialog ModsDialog;
    private TextView ModsDialogTextView;
    private Button ModsDialogButton;
    private ProgressBar ModsDialogProgressBar;
    /**
     * The step code shared by the click handlers, the dialog buttons and the ad callbacks. 1 to 6
     * mean navigation, 11 to 15 open a part's dialog, and 21 to 25 run its progress phase. It must
     * be set before an ad is shown, because the dismiss callback reads it later.
     */
    int ModsPosButton;
    /**
     * Non-null only between a successful load and the end or failure of its show. While it is
     * null, a gated tap starts a load for the next tap and carries on without an ad.
     */
    private InterstitialAd ModsInterstitialAd;
    /**
     * Kept so the dialog's dismiss listener can destroy it.
     */
    private NativeAd ModsNativeAd;
    private TemplateView ModsTemplateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s5);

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
        ModsTextView1 = findViewById(R.id.ModsTextView1);
        ModsTextView2 = findViewById(R.id.ModsTextView2);
        ModsTextView3 = findViewById(R.id.ModsTextView3);
        ModsTextView4 = findViewById(R.id.ModsTextView4);
        ModsTextView5 = findViewById(R.id.ModsTextView5);
        ModsButtonMore = findViewById(R.id.ModsButtonMore);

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
        ModsButtonMore.setOnClickListener(this);

        ModsSharedPreferences = getSharedPreferences("shared2213", MODE_PRIVATE);
        // Parts finished before this screen was opened again show ticked.
        ModsCheckBox1.setChecked(ModsSharedPreferences.getBoolean("chInstall1", false));
        ModsCheckBox2.setChecked(ModsSharedPreferences.getBoolean("chInstall2", false));
        ModsCheckBox3.setChecked(ModsSharedPreferences.getBoolean("chInstall3", false));
        ModsCheckBox4.setChecked(ModsSharedPreferences.getBoolean("chInstall4", false));
        // The listener is empty, and the ad loads below do not wait for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });

        ModsDialog = new Dialog(this);
        ModsDialog.setContentView(R.layout.alert_downloading);
        // Back presses and outside taps cannot close it. Only the Close button or onDestroy
        // dismiss it.
        ModsDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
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
            case R.id.ModsImageView6:
                ModsPosButton = 6;
                clicknavigation();
                break;
            case R.id.ModsButtonMore:
                // If no app can handle the view intent, startActivity throws
                // ActivityNotFoundException, which is caught and logged here.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Part 1 has no prerequisite and opens its dialog without a full-screen ad.
            case R.id.ModsTextView1:
                ModsPosButton = 11;
                if (ModsCheckNet()) afterAdContinue();
                break;
            case R.id.ModsTextView2:
                // Each later part needs the previous part's flag. For example, ModsTextView3
                // checks chInstall2 and otherwise only shows a toast.
                if (ModsSharedPreferences.getBoolean("chInstall1", false)) {
                    ModsPosButton = 12;
                    if (ModsCheckNet()) {
                        // Showing a ready ad defers afterAdContinue to the ad's dismiss or fail
                        // callback. Without one, a load starts and the step continues immediately.
                        if (ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S5Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(this, "Install part 1 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsTextView3:
                if (ModsSharedPreferences.getBoolean("chInstall2", false)) {
                    ModsPosButton = 13;
                    if (ModsCheckNet()) {
                        if (ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S5Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(this, "Install part 2 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsTextView4:
                if (ModsSharedPreferences.getBoolean("chInstall3", false)) {
                    ModsPosButton = 14;
                    if (ModsCheckNet()) {
                        if (ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S5Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(this, "Install part 3 required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ModsTextView5:
                // The final part needs all eight flags to be true, so any single false flag leads
                // to the toast.
                if ((ModsSharedPreferences.getBoolean("chDown1", false))
                        && (ModsSharedPreferences.getBoolean("chDown2", false))
                        && (ModsSharedPreferences.getBoolean("chDown3", false))
                        && (ModsSharedPreferences.getBoolean("chDown4", false))
                        && (ModsSharedPreferences.getBoolean("chInstall1", false))
                        && (ModsSharedPreferences.getBoolean("chInstall2", false))
                        && (ModsSharedPreferences.getBoolean("chInstall3", false))
                        && (ModsSharedPreferences.getBoolean("chInstall4", false))
                ) {
                    ModsPosButton = 15;
                    if (ModsCheckNet()) {
                        if (ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S5Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                } else {
                    Toast.makeText(this, "Download and Install parts required", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Navigation taps pass only the network check and never show an ad.
     */
    private void clicknavigation() {
        if (ModsCheckNet()) {
            afterAdContinue();
        }
    }

    /**
     * Returns true only when an active network reports itself connected. Otherwise it shows a
     * toast and returns false, so every caller stops there.
     */
    private boolean ModsCheckNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // 1-6 navigate to other screens, 11-15 open the install dialog, 21-25 complete an install step
    private void afterAdContinue() {
        // The three switches cover separate code ranges, so each call acts in at most one of them.
        switch (ModsPosButton) {
            case 1:
                startActivity(new Intent(S5Activity.this, S1Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                // Finishing keeps this screen off the back stack when moving to another one.
                finish();
                break;
            case 2:
                startActivity(new Intent(S5Activity.this, S2Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 3:
                startActivity(new Intent(S5Activity.this, S3Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 4:
                startActivity(new Intent(S5Activity.this, S4Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
            case 6:
                startActivity(new Intent(S5Activity.this, S6Activity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
                break;
        }
        switch (ModsPosButton) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // These fields are shared with the third switch and the later button handlers.
                // Codes 21 to 25 are only ever set from this dialog's button, so these lookups
                // always run first.
                ModsTemplateView = ModsDialog.findViewById(R.id.ModsTemplateView);
                ModsDialogTextView = ModsDialog.findViewById(R.id.ModsDialogTextView);
                ModsDialogButton = ModsDialog.findViewById(R.id.ModsDialogButton);
                ModsDialogProgressBar = ModsDialog.findViewById(R.id.ModsDialogProgressBar);
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setText("Mod Install");
                ModsDialogButton.setVisibility(View.GONE);
                ModsDialogProgressBar.setVisibility(View.GONE);
                // After 4000 ms the title becomes the app name and the install button appears. The
                // progress bar stays hidden during this phase.
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText(getResources().getString(R.string.app_name));
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                }, 4000);
                // A native ad is requested on every dialog open. When it arrives it is stored for
                // the dismiss listener and shown in the template view.
                new AdLoader.Builder(S5Activity.this, getString(R.string.add_nati))
                        .forNativeAd(nativeAd -> {
                            ModsNativeAd = nativeAd;
                            ModsTemplateView.setNativeAd(nativeAd);
                        })
                        .build()
                        .loadAd(new AdRequest.Builder().build());
                // Adds 10 to the code, so 13 becomes 23. The next step then runs either after an
                // ad or right away.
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
                            default:
                                break;
                        }
                        if (ModsInterstitialAd != null) {
                            ModsInterstitialAd.show(S5Activity.this);
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }
                });
                // Set again on each open. It frees the native ad whenever the dialog closes.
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
                ModsDialog.show();
                // Window styling is applied after show() on the dialog's window.
                Objects.requireNonNull(ModsDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Width is 95 percent of the screen and height is the full screen. For example, a
                // 1080 px wide screen gives (int)(1080 * 0.95) = 1026 px.
                ModsDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.95), getResources().getDisplayMetrics().heightPixels);
                break;
        }
        // Codes 21 to 25 reuse the open dialog and show a progress phase in it.
        switch (ModsPosButton) {
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                ModsDialogTextView.setText("Loading...");
                ModsDialogButton.setVisibility(View.INVISIBLE);
                ModsDialogProgressBar.setVisibility(View.VISIBLE);
                // After 4000 ms the button becomes Close, and its install listener is replaced by
                // this one. A trace for part 3: tap ModsTextView4 gives code 14, Mod Install gives
                // code 24, Close ticks box 4 and saves chInstall4, and the dialog closes.
                new Handler().postDelayed(() -> {
                    ModsDialogTextView.setText("Completed");
                    ModsDialogButton.setText("Close");
                    ModsDialogButton.setVisibility(View.VISIBLE);
                    ModsDialogProgressBar.setVisibility(View.GONE);
                    ModsDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (ModsPosButton) {
                                case 21:
                                    ModsCheckBox1.setChecked(true);
                                    // The saved flag is what onClick checks before it unlocks the
                                    // next part.
                                    ModsSharedPreferences.edit().putBoolean("chInstall1", true).apply();
                                    break;
                                case 22:
                                    ModsCheckBox2.setChecked(true);
                                    ModsSharedPreferences.edit().putBoolean("chInstall2", true).apply();
                                    break;
                                case 23:
                                    ModsCheckBox3.setChecked(true);
                                    ModsSharedPreferences.edit().putBoolean("chInstall3", true).apply();
                                    break;
                                case 24:
                                    ModsCheckBox4.setChecked(true);
                                    ModsSharedPreferences.edit().putBoolean("chInstall4", true).apply();
                                    break;
                                // The final part ticks box 5 without saving any flag and then
                                // opens the bundled file.
                                case 25:
                                    ModsCheckBox5.setChecked(true);
                                    openFile("mmod", BuildVariantPro.getFileType1());
                                    break;
                            }
                            // Dismissing triggers the listener set above, which destroys the
                            // native ad.
                            ModsDialog.dismiss();
                        }
                    });
                }, 4000);
        }
    }

    /**
     * Requests an interstitial for the ad unit in the add_inter string. The result is stored only
     * through the callbacks, so callers never wait for it.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.add_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ModsInterstitialAd = interstitialAd;
                ModsInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared before continuing so the same ad is not shown again.
                        ModsInterstitialAd = null;
                        // Navigation codes clear canshow and skip preloading. Every other code
                        // preloads the next ad before continuing.
                        if ((ModsPosButton == 1) || (ModsPosButton == 2)
                                || (ModsPosButton == 3) || (ModsPosButton == 4)
                                || (ModsPosButton == 5) || (ModsPosButton == 6)
                        ) {
                            ModsSharedPreferences.edit().putBoolean("canshow", false).apply();
                            afterAdContinue();
                        } else {
                            loadInterstitial();
                            afterAdContinue();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // If the ad fails to show, dropping it makes the next click load a fresh
                        // ad. This click goes on without one.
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
                // Left null so the next gated tap tries to load again.
                ModsInterstitialAd = null;
            }
        });
    }

    final void openFile(String ModsFileName, String ModsFileType) {

        File ModsCacheFolder = new File(this.getCacheDir(), "manual");
        // Clearing the cache folder first means the cache file is normally absent, so the copy
        // below runs on every call.
        removeFolderFast(ModsCacheFolder);
        // Posted to the main-thread handler, so it runs after the current click handler returns.
        // The file copying itself still runs on the main thread.
        new Handler().post(() -> {
            File ModsFile = new File(ModsCacheFolder + "/" + ModsFileName + "." + ModsFileType);
            if (!ModsFile.exists()) {
                // The asset name is the file name, a dot and the type. It is first copied into the
                // files dir and then into the cache folder.
                ModsFile = new File(S5Activity.this.getFilesDir(), ModsFileName + "." + ModsFileType);
                AssetManager aManager = S5Activity.this.getAssets();
                InputStream aStream;
                OutputStream aOutstream;
                try {
                    aStream = aManager.open(ModsFile.getName());
                    // MODE_PRIVATE overwrites a copy left by an earlier run.
                    aOutstream = openFileOutput(ModsFile.getName(), Context.MODE_PRIVATE);
                    copyFile(aStream, aOutstream);
                    aStream.close();
                    aOutstream.flush();
                    aOutstream.close();
                } catch (Exception ignored) {
                }
                File ModsCacheFile = new File(ModsCacheFolder + "/" + ModsFile.getName());
                try {
                    copy(ModsFile, ModsCacheFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ModsFile = ModsCacheFile;
            }
            if (ModsFile.exists()) {
                Intent ModsIntent;
                // Apps targeting API 24 or higher cannot hand file URIs to other apps, so a
                // content URI is used. Its authority is the package name plus ".provider", and
                // read permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The MIME type is "application/" followed by the file type.
                    ModsIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(
                            FileProvider.getUriForFile(S5Activity.this, getPackageName() + ".provider", ModsFile),
                            "application/" + ModsFileType)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    ModsIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(
                            Uri.fromFile(ModsFile),
                            "application/" + ModsFileType);
                }
                try {
                    // Querying first turns the no-handler case into a toast instead of an
                    // exception. Any exception that still occurs leads to the same toast.
                    if (getPackageManager().queryIntentActivities(ModsIntent, 0).size() > 0) {
                        startActivity(ModsIntent);
                    } else {
                        Toast.makeText(S5Activity.this, R.string.text_minecraft_not_installed, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ignored) {
                    Toast.makeText(S5Activity.this, R.string.text_minecraft_not_installed, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(S5Activity.this, R.string.text_minecraft_not_installed, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void removeFolderFast(File folder) {
        if (folder.exists()) {
            // list() returns null when the path is not a directory, and requireNonNull then
            // throws.
            if (Objects.requireNonNull(folder.list()).length > 0) {
                String[] ModsNames = folder.list();
                for (int i = 0; i < ModsNames.length; i++) {
                    File ModsEntry = new File(folder, ModsNames[i]);
                    // The delete result is ignored. Only direct entries are removed, and a
                    // subfolder that still has contents stays.
                    ModsEntry.delete();
                }
            }
            // The files-dir copy of the add-on is deleted as well.
            File ModsFilesCopy = new File(S5Activity.this.getFilesDir(), "mmod.mcaddon");
            if (ModsFilesCopy.exists()) ModsFilesCopy.delete();
        } else {
            // Creates the folder when it is missing so the later copy has somewhere to write.
            folder.mkdirs();
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1 at end of stream. The caller
     * closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Copies the whole source with a single transferTo of its full size. The streams are closed
     * only when the method returns normally.
     */
    public void copy(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen, then S4Activity is started with the same slide
        // animation used for navigation.
        super.onBackPressed();
        startActivity(new Intent(S5Activity.this, S4Activity.class));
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
