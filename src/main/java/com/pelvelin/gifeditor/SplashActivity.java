/*
 * Splash screen that waits for a timer, an optional consent form and an optional full-screen ad
 * before leaving for the next screen. setBinding starts a timeout: 3 s for ad-free users, 12 s
 * otherwise. When ads apply, it also runs the consent check in fornpa, which goes on to loadForm
 * or straight to afternpa. afternpa loads the interstitial, and AdMobCallClass either shows it or
 * falls back to a delayed exit. The exits all go through callNext, which opens MainActivity or
 * GIFDisclosure and finishes; the shared Ad_Show flag decides whether a firing timer may leave.
 */
package com.pelvelin.gifeditor;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.pelvelin.gifeditor.activity.GIFDisclosure;
import com.pelvelin.gifeditor.databinding.ActivitySplashBinding;
import com.pelvelin.gifeditor.utility.AdConstant;
import com.pelvelin.gifeditor.utility.AppPref;

public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;

    private InterstitialAd interstitialAd;

    /**
     * True while the splash is waiting and a timer may leave. It is set false while the consent
     * form or ad is showing, and by callNext, so a timer that fires then does nothing. Example:
     * the ad loads at 5 s and is shown with the flag false, so the 12 s timeout is skipped and the
     * ad's dismiss callback leaves instead.
     */
    boolean Ad_Show = true;

    public SplashActivity() {
        // Resets the shared ad counter each time a splash instance is created.
        AdConstant.adCount = 0;
    }

    @Override
    public void init() {
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Ad-free users only wait out the 3 s timer; others get a 12 s timeout that runs while
        // consent and the ad load proceed.
        if (AppPref.getIsAdFree()) {
            Ad_Show = true;
            new Handler().postDelayed(new TimeoutRunnable(), 3000L);
        } else {
            new Handler().postDelayed(new TimeoutRunnable(), 12000L);
            fornpa();
        }
    }

    class TimeoutRunnable implements Runnable {
        @Override
        public void run() {
            if (Ad_Show) {
                callNext();
            }
        }
    }

    @Override
    public void setToolbar() {
    }

    @Override
    public void onClick(View v) {

    }

    ConsentInformation consentInformation;
    private ConsentForm consentForm;

    public void fornpa() {

        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(SplashActivity.this);
        // An update with no form available and a failed update both go straight to loading the ad.
        consentInformation.requestConsentInfoUpdate(
                SplashActivity.this,
                consentRequestParameters,
                () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTE");
                        afternpa();
                    }
                },
                formError -> {
                    Log.d("CONSENT", "onConsentInfoUpdateFailure: error  " + formError);
                    afternpa();
                });
    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                SplashActivity.this,
                consentForm -> {
                    SplashActivity.this.consentForm = consentForm;
                    // Only a REQUIRED status shows the form; any other status skips it and goes to
                    // the ad.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        // Lowered so the pending timeout cannot leave while the user is looking at
                        // the form.
                        Ad_Show = false;
                        consentForm.show(
                                SplashActivity.this,
                                formError -> {
                                    // A form dismissed without consent is loaded again, and shown
                                    // again while the status is still REQUIRED, so the splash
                                    // stays put until consent is OBTAINED.
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                                        afternpa();
                                        return;
                                    }
                                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                                    loadForm();
                                });
                    } else {
                        afternpa();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(@NonNull FormError formError) {
                        Log.d("CONSENT", "onConsentFormDismissed: not error" + formError);
                        afternpa();
                    }
                }
        );
    }

    public void afternpa() {
        // Once callNext has left the screen, nothing is re-armed or loaded.
        if (isFinishing()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // Re-arms the flag that the consent form may have lowered, so the load callback and the
        // timers can act again.
        Ad_Show = true;
        InterstitialAd.load(SplashActivity.this, AdConstant.AD_Full, adRequest, new AdMobCallClass());
    }

    class AdMobCallClass extends InterstitialAdLoadCallback {

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Whether the ad is closed or cannot be shown, the splash moves on.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    callNext();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    callNext();
                }
            };

            SplashActivity.this.interstitialAd = interstitialAd;
            SplashActivity.this.interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad is shown only if nothing has left yet. The flag is lowered first so the
            // timeout skips while the ad is up, and a show that throws leaves at once.
            if (SplashActivity.this.interstitialAd != null && Ad_Show) {
                Ad_Show = false;
                try {
                    SplashActivity.this.interstitialAd.show(SplashActivity.this);
                } catch (Exception e) {
                    callNext();
                }
            }
        }


        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // A failed load waits 3 s more, then leaves only if no other path has left already.
            new Handler().postDelayed(new AdLoadFailedRunnable(), 3000L);
        }

        class AdLoadFailedRunnable implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    callNext();
                }
            }
        }

    }

    private void callNext() {
        // Lowered first so any timer still pending finds it false and does not start a second
        // screen.
        Ad_Show = false;
        // Accepted terms lead to the main screen, otherwise the disclosure screen comes first;
        // finish then removes the splash from the back stack.
        if (AppPref.IsTermsAccept(SplashActivity.this)) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, GIFDisclosure.class));
        }
        finish();
    }

}
