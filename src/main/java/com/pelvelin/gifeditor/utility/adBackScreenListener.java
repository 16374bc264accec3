package com.pelvelin.gifeditor.utility;

/**
 * The step MainActivity.BackPressedAd runs after its interstitial closes, or at once when none is
 * shown.
 */
public interface adBackScreenListener {
    void BackScreen();
}
