/*
 * Drives the settings screen the way a user reaches it: setUp starts the main screen, lets its
 * looper run, fires the toolbar's settings item and builds SettingActivity from the intent that
 * item started. Each test then taps a row, acts in the latest dialog and checks two things: the
 * value stored through AppPref and the summary text the row shows.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.pelvelin.gifeditor.activity.GIFDisclosure;
import com.pelvelin.gifeditor.activity.SettingActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Settings, opened from the main menu: the GIF background colour and the frame limit that the
 * editor and pickers read, and the legal pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingActivity settings;

    @Before
    public void setUp() {
        Host.setUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-thread work posted during start-up, up to a second ahead, so that the menu is
        // in place before its item is fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Toolbar) main.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(R.id.setting, 0);
        // The menu action only records a started intent; building from that intent gives the
        // settings screen the same extras the app would pass.
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void backgroundColourIsStoredAndPreselected() {
        settings.findViewById(R.id.backgroundColorView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a fresh start, the colour dialog preselects White.
        assertTrue(((RadioButton) dialog.findViewById(R.id.White)).isChecked());
        dialog.findViewById(R.id.Transparent).performClick();
        dialog.findViewById(R.id.done).performClick();
        // Done both stores the choice and dismisses the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(Color.TRANSPARENT, AppPref.getBackgroundColor(settings));
        assertEquals("Transparent", text(settings, R.id.backgroundColor));

        // Reopening the dialog shows that the preselection follows the stored value and not a
        // fixed default.
        settings.findViewById(R.id.backgroundColorView).performClick();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.Transparent)).isChecked());
    }

    @Test
    public void frameCountTakesTenToFourHundredAndRefusesTheRest() {
        settings.findViewById(R.id.numberOfFrameView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.numberInput);
        // Read before any attempt, so that each refusal can be checked as leaving it untouched.
        int stored = AppPref.getFrameCount(settings);
        // 9 and 401 lie one past each bound, and the empty string has no number at all. Each is
        // refused with the same toast, and the dialog stays open for another try.
        for (String refused : new String[]{"9", "401", ""}) {
            // Cleared each round, so that the assertion below needs a toast from this attempt and
            // not one left over from the previous input.
            ShadowToast.reset();
            input.setText(refused);
            dialog.findViewById(R.id.done).performClick();
            assertEquals(settings.getString(R.string.numberValidation), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertEquals(stored, AppPref.getFrameCount(settings));
        }
        // 400 is the upper bound itself and is accepted, so the range is inclusive.
        input.setText("400");
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(400, AppPref.getFrameCount(settings));
        // The summary shows the stored value followed by the allowed range.
        assertEquals("400 (10 ~ 400)", text(settings, R.id.numberOfFrame));
    }

    @Test
    public void termsAndPrivacyRowsOpenTheirPages() {
        settings.findViewById(R.id.termOfCondition).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Each legal row fires a plain ACTION_VIEW of a URI held by GIFDisclosure.
        assertEquals(GIFDisclosure.strTermsUri, terms.getDataString());
        settings.findViewById(R.id.privacypolicy).performClick();
        assertEquals(GIFDisclosure.strPrivacyUri, shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
