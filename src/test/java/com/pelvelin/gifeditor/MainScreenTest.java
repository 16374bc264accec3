/*
 * Drives MainActivity under Robolectric through its startup permission request, its tool buttons,
 * its toolbar menu, its rating dialog and its back handling. Each test starts from an activity
 * that setUp builds fresh after running the main looper ahead, so main-thread work posted during
 * creation has already run. Started activities are never launched: they are read back from the
 * shadow activity's queue, and the helpers assertPicker, menu and view wrap the shared pattern of
 * triggering something and then checking what it started. The legacy-storage test changes the
 * static SDK_INT and restores it in finally, so the other tests keep the default level.
 */
package com.pelvelin.gifeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.pelvelin.gifeditor.activity.GIFDisclosure;
import com.pelvelin.gifeditor.activity.MyStudioActivity;
import com.pelvelin.gifeditor.activity.SettingActivity;
import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Set;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/**
 * The main screen: permissions, the tool buttons, the menu and the rating dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The activity under test, rebuilt for every test by setUp.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Host.setUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling for one second runs main-thread tasks that creation posted with delays of up to
        // that long, so each test sees the settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void deniedPermissionsLeadToSettingsDialogAndAreAskedAgainOnReturn() {
        // The request MainActivity made while starting; at the default SDK level it asks for the
        // three granular media permissions plus the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, asked.requestedPermissions);

        // Denying all four sends the activity to the easypermissions settings dialog, which is
        // started for result through a holder activity; that start is captured so the holder can
        // be built from its intent.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settingsDialog = shadowOf(main).getNextStartedActivityForResult();
        AppSettingsDialogHolderActivity holder = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class,
                settingsDialog.intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button1 is the dialog's positive button; clicking it and idling lets the holder start
        // the system app-details settings screen for result.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(holder).getNextStartedActivityForResult().intent.getAction());

        // Coming back from the settings round trip, even cancelled, must make the activity ask
        // again, so the latest request is a new object and not the startup one.
        shadowOf(main).receiveResult(settingsDialog.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void belowTiramisuTheLegacyStorageSetIsAskedAndOnceGrantedSuffices() {
        // Saved so finally can put it back; every test in the same JVM reads this one static
        // field.
        int sdk = Build.VERSION.SDK_INT;
        // A phone on S_V2 (32), which has no granular media permissions yet.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            // Built after the version is lowered, this activity takes the pre-media-permission
            // branch and asks for legacy storage read and write plus the camera.
            MainActivity legacy = Robolectric.buildActivity(MainActivity.class).setup().get();
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            assertArrayEquals(storage, shadowOf(legacy).getLastRequestedPermission().requestedPermissions);
            // With these three granted to the application, a fresh activity makes no request, so
            // its last requested permission is null.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void buttonsOpenThePickerWithTheirExtrasAndMyStudio() {
        // Image-to-GIF uses pick type 0 with the multi-pick flag, the GIF tools type 1 with at
        // most one flag each, and video-to-GIF type 2 with none.
        assertPicker(R.id.imageToGif, 0, Constants.MULTI_PICK);
        assertPicker(R.id.editGif, 1, null);
        assertPicker(R.id.quickEdit, 1, Constants.IS_QUICK_EDIT);
        assertPicker(R.id.videoToGif, 2, null);
        assertPicker(R.id.gifToVideo, 1, Constants.IS_GIF_VIDEO);
        assertPicker(R.id.gifToImage, 1, Constants.IS_GIF_IMAGE);
        main.findViewById(R.id.myStuido).performClick();
        assertEquals(MyStudioActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensPagesSharesAndSettings() {
        menu(R.id.termsofService);
        // Terms and privacy items each open an ACTION_VIEW on the URI held by GIFDisclosure.
        assertEquals(GIFDisclosure.strTermsUri, view().getDataString());
        menu(R.id.privarcypolicy);
        assertEquals(GIFDisclosure.strPrivacyUri, view().getDataString());

        menu(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT; it must be a plain-text send
        // whose text ends with this app's package name as the id query value.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));

        menu(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lowRatingFeedbackIsMailedOnceThenAlreadySubmitted() {
        // A rating of 2 with typed feedback goes to the feedback form; submitting starts a mail
        // intent for result whose body begins with that feedback and a newline, and closes the
        // dialog.
        menu(R.id.rateus);
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        ((EditText) rating.findViewById(R.id.dialog_rating_feedback)).setText("Slow export");
        rating.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();

        ShadowActivity.IntentForResult mail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("mailto:feedback@mail.example", mail.intent.getDataString());
        assertTrue(mail.intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Slow export\n"));
        assertFalse(rating.isShowing());

        // The second open finds feedback already given and only shows a toast; the latest dialog
        // is still the first one, so no new rating dialog was made.
        menu(R.id.rateus);
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(rating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstBackShowsTheRatingDialogOnceThenLeaves() {
        // The first back press shows the rating dialog instead of finishing; once it is dismissed,
        // a second back press finishes the activity.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Clicks a tool button and checks the VideoPickActivity start: the default of -1 tells a
     * missing pick type from type 0, and the extras' key set must equal exactly PICK_TYPE plus the
     * flag, so any other extra fails the check.
     */
    private void assertPicker(int button, int pickType, String flag) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPickActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pickType, intent.getIntExtra(Constants.PICK_TYPE, -1));
        assertEquals(flag == null ? Set.of(Constants.PICK_TYPE) : Set.of(Constants.PICK_TYPE, flag), intent.getExtras().keySet());
        // The flag must be present as true, not merely present.
        assertTrue(flag == null || intent.getBooleanExtra(flag, false));
    }

    /**
     * Fires the item through the toolbar menu's own dispatch, as a tap would, without opening the
     * overflow.
     */
    private void menu(int item) {
        Toolbar toolbar = main.findViewById(R.id.toolBar);
        toolbar.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Pops the next started activity and requires ACTION_VIEW before the caller checks its data.
     */
    private Intent view() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }
}
