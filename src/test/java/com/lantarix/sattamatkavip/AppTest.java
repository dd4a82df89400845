/*
 * Robolectric tests of MainActivity and both result screens, run against the in-memory database
 * and the logging ad classes. Database deliveries are posted to the main looper, so a check sees a
 * write only after that looper is idled. root writes into the same single database the screens
 * read, and nothing here clears it, so values and listeners left by one test remain in the next.
 */
package com.lantarix.sattamatkavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();

    /**
     * setup() runs create, start and resume, so the returned screen has finished onCreate and is
     * resumed.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity screen, int id) {
        // Idling first runs all posted onDataChange deliveries, so the view holds the latest
        // written value.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void launchOpensEachResultScreen() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.button8).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees button9's
        // intent, not button8's.
        assertEquals(MainActivity8.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.button9).performClick();
        assertEquals(MainActivity9.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingDialogShowsAtOnceAndGoesAfterItsTime() throws InterruptedException {
        for (Class<? extends Activity> screen : new Class[] {MainActivity8.class, MainActivity9.class}) {
            open(screen);
            // The latest dialog must be the one the screen opened during setup.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            Thread.sleep(3700);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void backStartsMainActivityAndFinishes() {
        for (Class<? extends Activity> screen : new Class[] {MainActivity8.class, MainActivity9.class}) {
            Activity activity = open(screen);
            activity.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void screensShowAndUpdateTheirPublishedTexts() {
        checkTexts(MainActivity8.class, "r_omtext", R.id.r_om);
        checkTexts(MainActivity9.class, "m_mbtext", R.id.m_mb);
    }

    private void checkTexts(Class<? extends Activity> screen, String key, int id) {
        root.child("firsttext").setValue("1-2");
        // firsttext, written before the screen exists, arrives through the first delivery when the
        // screen registers; the key, written after, arrives through a change delivery.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        root.child(key).setValue("3");
        assertEquals("1-2", text(activity, R.id.first));
        assertEquals("3", text(activity, id));
        root.child("firsttext").setValue("4-5");
        assertEquals("4-5", text(activity, R.id.first));
        // Removing the key delivers null, and the other screen's key reaches that path's listeners
        // only; either way this view must keep showing 3.
        root.child(key).setValue(null);
        root.child(key.equals("r_omtext") ? "m_mbtext" : "r_omtext").setValue("6");
        assertEquals("3", text(activity, id));
        assertEquals("4-5", text(activity, R.id.first));
        // Writes made while stopped must not reach the view, yet after restart it must show 7-8,
        // the value written meanwhile.
        controller.pause().stop();
        root.child("firsttext").setValue("7-8");
        assertEquals("4-5", text(activity, R.id.first));
        controller.restart();
        assertEquals("7-8", text(activity, R.id.first));
    }

    @Test
    public void firstTickShowsEachOpenScreensOwnInterstitial() throws InterruptedException {
        Activity screen8 = open(MainActivity8.class);
        Activity screen9 = open(MainActivity9.class);
        // These instances are destroyed before the wait, so an exact count of one per class means
        // a destroyed screen logs no show.
        Robolectric.buildActivity(MainActivity8.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(MainActivity9.class).setup().pause().stop().destroy();
        Thread.sleep(15500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows("shown " + screen8.getString(R.string.Interstitial_ads3) + " on MainActivity8"));
        assertEquals(1, shows("shown " + screen9.getString(R.string.Interstitial_ads4) + " on MainActivity9"));
    }

    private static long shows(String line) {
        // Matches the exact line the ad class logs on show: shown, the unit id, on, then the
        // screen's simple class name.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(item -> item.msg.equals(line)).count();
    }
}
