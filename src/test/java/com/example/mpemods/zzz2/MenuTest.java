/*
 * Checks the six-icon menu of screens S1 to S6: which screen each image view opens and where back
 * leads. It also covers S1's ad slot, its offline toast and its exit dialog, and the way S4 and S6
 * clear the "canshow" preference. Screens.assertMenu builds a fresh activity for every tap. It
 * expects the started screen's name, the slide-in animation and the old screen finishing, or
 * nothing started where the target is null.
 */
package com.example.mpemods.zzz2;

import static com.example.mpemods.zzz2.Screens.assertMenu;
import static com.example.mpemods.zzz2.Screens.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.mpemods.R;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void s1OpensS2ToS6AndFillsItsAdSlot() {
        S1Activity activity = Robolectric.buildActivity(S1Activity.class).setup().get();
        // Idling for zero time runs callbacks already queued on the main looper, where the ad
        // loader answers. Only after this does the template view hold a native ad view.
        Screens.idle(0);
        assertNotNull(((TemplateView) activity.findViewById(R.id.ModsTemplateView)).getNativeAdView());
        // Back is null because S1 answers back with the exit dialog rather than a screen. In every
        // menu test, the null among the targets sits at the screen's own icon.
        assertMenu(S1Activity.class, null, null, S2Activity.class, S3Activity.class,
                S4Activity.class, S5Activity.class, S6Activity.class);
    }

    @Test
    public void s1OfflineToastsAndStays() {
        // With no active network the connectivity check fails, so the second icon toasts and S2 is
        // never started.
        Screens.offline();
        S1Activity activity = Robolectric.buildActivity(S1Activity.class).setup().get();
        activity.findViewById(R.id.ModsImageView2).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertStarted(activity, null);
    }

    @Test
    public void s1BackAsksBeforeLeaving() {
        S1Activity activity = Robolectric.buildActivity(S1Activity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so only its two buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.text_exit), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.text_question_exit_app),
                shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog and S1 stays open. A second back press then
        // shows a new dialog, whose positive button finishes the activity. The idle(0) calls let
        // the queued dismissal and finish run before the asserts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void s2Menu() {
        // From S2 to S1, both back and the first icon lead to S1.
        assertMenu(S2Activity.class, S1Activity.class, S1Activity.class, null, S3Activity.class,
                S4Activity.class, S5Activity.class, S6Activity.class);
    }

    @Test
    public void s3Menu() {
        // From S3 on, back leads to the screen one number lower, S6 back to S5 included.
        assertMenu(S3Activity.class, S2Activity.class, S1Activity.class, S2Activity.class, null,
                S4Activity.class, S5Activity.class, S6Activity.class);
    }

    @Test
    public void s6MenuGoesThroughTheInterstitial() {
        Context app = RuntimeEnvironment.getApplication();
        // "canshow" is set true first so the test can see the tap clear it. commit writes at once,
        // so the activity built next reads true.
        app.getSharedPreferences("shared2213", Context.MODE_PRIVATE).edit().putBoolean("canshow", true).commit();
        S6Activity activity = Robolectric.buildActivity(S6Activity.class).setup().get();
        activity.findViewById(R.id.ModsImageView1).performClick();
        // The tap still starts S1 and finishes S6, and it uses up the flag on the way.
        assertStarted(activity, S1Activity.class);
        assertFalse(app.getSharedPreferences("shared2213", Context.MODE_PRIVATE).getBoolean("canshow", true));
        assertMenu(S6Activity.class, S5Activity.class, S1Activity.class, S2Activity.class,
                S3Activity.class, S4Activity.class, S5Activity.class, null);
    }

    @Test
    public void s4MenuAndItClearsCanshow() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("shared2213", Context.MODE_PRIVATE).edit().putBoolean("canshow", true).commit();
        // Setting up S4 alone clears "canshow", with no tap at all.
        Robolectric.buildActivity(S4Activity.class).setup();
        assertFalse(app.getSharedPreferences("shared2213", Context.MODE_PRIVATE).getBoolean("canshow", true));
        assertMenu(S4Activity.class, S3Activity.class, S1Activity.class, S2Activity.class,
                S3Activity.class, null, S5Activity.class, S6Activity.class);
    }

    @Test
    public void s5Menu() {
        assertMenu(S5Activity.class, S4Activity.class, S1Activity.class, S2Activity.class,
                S3Activity.class, S4Activity.class, null, S6Activity.class);
    }
}
