package com.pelvelin.gifeditor.utility;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvelin.gifeditor.R;

/**
 * Ad unit ids, the per-session interstitial cap and the helpers that fill the native ad and the
 * banner.
 */
public class AdConstant {
    // AdMob's published sample unit ids.
    public static final String AD_Native = "ca-app-pub-3940256099942544/2247696110";
    public static final String AD_Full = "ca-app-pub-3940256099942544/1033173712";
    private static final String AD_Banner = "ca-app-pub-3940256099942544/6300978111";

    /** Interstitials shown in this session; SplashActivity resets it. */
    public static int adCount = 0;
    public static final int adLimit = 3;

    /** Fills ad_admob_native_medium_new with the ad's assets; missing ones are hidden. */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);

        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(nativeAd.getBody());
        body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        adView.setBodyView(body);

        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        adView.setCallToActionView(callToAction);

        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setIconView(icon);

        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads a banner into bannerView, with frmShimmer shown while it loads. The whole container
     * is hidden for ad-free users or when no ad loads.
     */
    public static void loadBanner(Activity activity, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
                                  FrameLayout bannerView) {
        if (AppPref.getIsAdFree()) {
            frmMainBannerView.setVisibility(View.GONE);
            return;
        }
        frmMainBannerView.setVisibility(View.VISIBLE);
        frmShimmer.setVisibility(View.VISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AD_Banner);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frmShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                frmMainBannerView.setVisibility(View.GONE);
            }
        });
        bannerView.removeAllViews();
        bannerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
