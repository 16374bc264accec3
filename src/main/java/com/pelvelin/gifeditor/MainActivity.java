/*
 * Home screen of the editor. On creation it inflates the layout, starts loading an interstitial
 * and a native ad, requests storage and camera permissions, and then sets up the toolbar. Each
 * button opens the picker activity with a PICK_TYPE and flags that select the mode. The
 * interstitial lives in static fields shared with any activity that calls BackPressedAd: LoadAd
 * fills the field, BackPressedAd shows it while under the ad limit, and BackScreen then runs the
 * caller's listener and reloads. The menu opens links, a rating dialog, sharing and settings, and
 * the first back press shows the rating dialog instead of leaving.
 */
package com.pelvelin.gifeditor;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvelin.gifeditor.activity.GIFDisclosure;
import com.pelvelin.gifeditor.activity.MyStudioActivity;
import com.pelvelin.gifeditor.activity.SettingActivity;
import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.databinding.ActivityMainBinding;
import com.pelvelin.gifeditor.utility.AdConstant;
import com.pelvelin.gifeditor.utility.AppPref;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.utility.adBackScreenListener;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_STOTAGE_PERM = 1022;
    ActivityMainBinding binding;
    /**
     * The native ad currently shown in the card. It is destroyed when a newer ad replaces it and
     * in onDestroy.
     */
    NativeAd nativeAd;
    /**
     * Static, so one loaded interstitial is shared by every caller of BackPressedAd. It is null
     * when none is loaded, after a failed load, and as soon as an ad has been shown.
     */
    private static InterstitialAd admob_interstitial;
    /**
     * The listener of the most recent BackPressedAd caller. BackScreen runs it when the ad is
     * dismissed, fails to show or is skipped.
     */
    private static adBackScreenListener mAdBackScreenListener;

    /**
     * Used on SDK levels up to and including S_V2 (32).
     */
    private static final String[] STORAGE_AND_CAMERA = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Used from TIRAMISU (33), where media access is split by type.
     */
    private static final String[] STORAGE_AND_CAMERA_ABOVE_12 = {
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    @Override
    public void setBinding() {
        // BaseActivity calls this first, so binding is set before refreshAd here and before
        // setToolbar later use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        LoadAd();
        refreshAd();
    }

    public void refreshAd() {
        try {
            // Ad-free users get no request at all, and the empty card is hidden.
            if (AppPref.getIsAdFree()) {
                binding.cardAdView.setVisibility(View.GONE);
                return;
            }


            AdLoader.Builder builder = new AdLoader.Builder(this, AdConstant.AD_Native);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd loadedAd) {
                            // The load callback can arrive after the activity has been destroyed.
                            // In that case the ad is released instead of being attached to a dead
                            // view.
                            if (isDestroyed()) {
                                loadedAd.destroy();
                                return;
                            }
                            // The previous ad is destroyed before its reference is overwritten, so
                            // only one native ad is held at a time.
                            if (MainActivity.this.nativeAd != null) {
                                MainActivity.this.nativeAd.destroy();
                            }
                            MainActivity.this.nativeAd = loadedAd;
                            if (MainActivity.this.nativeAd != null) {
                                try {
                                    // The ad template is inflated, filled from the ad, and then
                                    // replaces whatever the card showed before.
                                    NativeAdView view = (NativeAdView) getLayoutInflater()
                                            .inflate(R.layout.ad_admob_native_medium_new, null);
                                    AdConstant.populateMedium(MainActivity.this.nativeAd, view);
                                    binding.cardAdView.removeAllViews();
                                    binding.cardAdView.addView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

            VideoOptions videoOptions =
                    new VideoOptions.Builder().setStartMuted(true).build();

            NativeAdOptions adOptions =
                    new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader =
                    builder
                            .withAdListener(
                                    new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            // A failed load hides the card, so no empty ad space
                                            // remains on screen.
                                            binding.cardAdView.setVisibility(View.GONE);
                                            Log.d("FailToLoad", adError + "");
                                        }
                                    })
                            .build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs the caller's listener first. While adCount is below adLimit it then starts loading the
     * next interstitial; once the limit is reached, no more are loaded.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null)
            mAdBackScreenListener.BackScreen();
        if (AdConstant.adCount < AdConstant.adLimit)
            MainActivity.LoadAd();
    }

    /**
     * Shows the interstitial only if one is loaded and the count allows it. When it is shown, the
     * listener runs later from the full-screen callback on dismissal. With no ad, or past the
     * limit, BackScreen runs at once. For example, with adLimit at 2, the first two calls that
     * have a loaded ad show it and raise adCount to 1 and then 2. Every later call goes straight
     * to BackScreen.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener adBackScreenListener) {
        mAdBackScreenListener = adBackScreenListener;
        if (admob_interstitial != null && AdConstant.adCount < AdConstant.adLimit) {
            try {
                admob_interstitial.show(activity);
            } catch (Exception e) {
                BackScreen();
            }
            // The count rises whether show succeeds or throws, so a show that throws still uses up
            // one slot under adLimit.
            AdConstant.adCount++;
        } else {
            BackScreen();
        }
    }

    /**
     * This method is static and loads with the application context, so it can be called without an
     * activity. On success the new ad replaces the static field, and the callback below ties
     * dismissal and show failure back to BackScreen.
     */
    public static void LoadAd() {
        try {

            if (AppPref.getIsAdFree()) {

                return;
            }
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            BackScreen();
                            // An ad that failed to show is dropped, so BackPressedAd will not try
                            // it again.
                            admob_interstitial = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // BackScreen runs the listener and, under the limit, loads a fresh ad
                            // to replace the one just used.
                            BackScreen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The field is cleared as soon as the ad appears, so the same ad can
                            // never be shown twice.
                            admob_interstitial = null;
                        }
                    };

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(
                    App.getContext(),
                    AdConstant.AD_Full,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            admob_interstitial = interstitialAd;
                            admob_interstitial.setFullScreenContentCallback(
                                    fullScreenContentCallback);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            // With no ad loaded, the next BackPressedAd skips straight to
                            // BackScreen.
                            admob_interstitial = null;
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        // Permissions are requested on every creation of the home screen, after the ads have
        // started loading.
        reqPermission();
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolBar);
        // A single-space title leaves the bar visually blank, and false keeps the up arrow hidden
        // on the home screen.
        setToolbarData(" ", false);
    }

    @Override
    public void onClick(View v) {
        // Every mode opens VideoPickActivity. imageToGif sends PICK_TYPE 0 with MULTI_PICK,
        // videoToGif sends 2, and the other picker buttons send 1. Plain 1 is editGif, and
        // quickEdit, gifToVideo and gifToImage each add one boolean flag to tell them apart.
        switch (v.getId()) {

            case R.id.imageToGif:
                startActivity(new Intent(MainActivity.this, VideoPickActivity.class)
                        .putExtra(Constants.PICK_TYPE, 0)
                        .putExtra(Constants.MULTI_PICK, true));
                break;
            case R.id.editGif:
                startActivity(new Intent(MainActivity.this, VideoPickActivity.class)
                        .putExtra(Constants.PICK_TYPE, 1));
                break;
            case R.id.quickEdit:
                startActivity(new Intent(MainActivity.this, VideoPickActivity.class)
                        .putExtra(Constants.PICK_TYPE, 1)
                        .putExtra(Constants.IS_QUICK_EDIT, true));
                break;
            case R.id.videoToGif:
                startActivity(new Intent(MainActivity.this, VideoPickActivity.class)
                        .putExtra(Constants.PICK_TYPE, 2));
                break;
            case R.id.gifToVideo:
                startActivity(new Intent(MainActivity.this, VideoPickActivity.class)
                        .putExtra(Constants.PICK_TYPE, 1)
                        .putExtra(Constants.IS_GIF_VIDEO, true));
                break;
            case R.id.gifToImage:
                startActivity(new Intent(MainActivity.this, VideoPickActivity.class)
                        .putExtra(Constants.PICK_TYPE, 1)
                        .putExtra(Constants.IS_GIF_IMAGE, true));
                break;
            case R.id.myStuido:
                startActivity(new Intent(MainActivity.this, MyStudioActivity.class));
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.termsofService:
                uriparse(GIFDisclosure.strTermsUri);
                break;
            case R.id.rateus:
                showDialog(MainActivity.this);
                break;
            case R.id.privarcypolicy:
                uriparse(GIFDisclosure.strPrivacyUri);
                break;
            case R.id.share:
                shareapp();
                break;
            case R.id.setting:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
        }
        // Each handled item still falls through to the superclass, and its return value is used.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Opens the link in a separate document task that leaves no history entry. If no activity
     * accepts the flagged intent, it falls back to a chooser over a plain view intent.
     */
    public void uriparse(String strUri) {
        Uri uri = Uri.parse(strUri);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), null));
        }
    }

    public void shareapp() {

        try {
            // The store link is built from the running package name, so it matches whichever build
            // is installed.
            String shareBody = "GIF Editor: Image to GIF, Video to GIF\n" +
                    "- Easy to Edit GIF\n" +
                    "- Quick Edit GIF\n" +
                    "- Convert from Images to GIF, Picture to GIF support multiple pictures to GIF\n" +
                    "- Video to GIF\n" +
                    "- Convert GIF to video\n" +
                    "\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "GIF Editor: Image to GIF, Video to GIF");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } catch (Exception e) {
            Log.d("", e.toString());
        }

    }

    /**
     * Opens a mail composer with the rating-form feedback, followed by the device manufacturer,
     * model, Android release and a fixed app version text. onActivityResult reacts only to the
     * settings request code, so the result of request 9 is not used. Any exception is only logged.
     */
    public void EmailUs(final String feedback) {
        try {
            String deviceManufacturer = Build.MANUFACTURER;
            String deviceModle = Build.MODEL;

            Intent emailIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mailto:feedback@mail.example"));
            emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Your Suggestion -  GIF Editor: Image to GIF, Video to GIF" + " (" + getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, feedback + "\n\n" + "Device Manufacturer : " + deviceManufacturer + "\n" + "Device Model : " + deviceModle + "\n" + "Android Version : " + Build.VERSION.RELEASE + "\n" + "App Version : 1.2");
            startActivityForResult(emailIntent, 9);
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    /**
     * Builds the rating dialog every time, but shows it only while the "shownever" preference is
     * false. Submitting the feedback form emails the text and then sets that flag. From then on
     * the menu item shows an "Already Submitted" toast.
     */
    private void showDialog(final Activity activity) {

        // The same preferences file is read at the end of this method and written in the form
        // callback, which captures it.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("com.pelvelin.gifeditor", MODE_PRIVATE);
        final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .title("How was your experience with us?")
                .threshold(4)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.fontColor)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.fontColor)
                .negativeButtonTextColor(R.color.fontColor)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + activity.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("shownever", true);
                        // commit writes synchronously, so the flag is stored before the next
                        // check.
                        editor.commit();
                    }
                }).build();

        if (sharedPreferences.getBoolean("shownever", false)) {
            Toast.makeText(MainActivity.this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }
    }

    private boolean hasPermission() {
        // From TIRAMISU (33) the granular media permissions are checked; below it, the legacy
        // storage set. CAMERA is in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return EasyPermissions.hasPermissions(this, STORAGE_AND_CAMERA_ABOVE_12);
        } else {
            return EasyPermissions.hasPermissions(this, STORAGE_AND_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the user returns from the app settings screen opened in onPermissionsDenied,
        // permissions are checked and requested again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            reqPermission();
        }
    }

    @AfterPermissionGranted(RC_STOTAGE_PERM)
    public void reqPermission() {
        // A request is made only while some permission in the set for this SDK level is missing.
        // On the annotated re-call after a grant, hasPermission is true and nothing happens.
        if (!hasPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
                        RC_STOTAGE_PERM, STORAGE_AND_CAMERA_ABOVE_12);
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
                        RC_STOTAGE_PERM, STORAGE_AND_CAMERA);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are forwarded to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, once all are granted, the annotated reqPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("TAG", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("TAG", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A denial leads to the settings dialog only while the full set is still incomplete. This
        // happens on every denial, not just a permanent one.
        if (!hasPermission()) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press ever, tracked by the isRateUS preference, sets the flag and shows
        // the rating dialog instead of leaving. Every later press behaves normally.
        if (!AppPref.isRateUS(this)) {
            AppPref.setRateUs(this, true);
            showDialog(MainActivity.this);
        } else {
            super.onBackPressed();
        }
    }

}
