// Stand-in for play-services-ads' FullScreenContentCallback: events of a shown interstitial
// (never called, since the stand-in serves no ad).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
