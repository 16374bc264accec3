package com.pelvelin.gifeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvelin.gifeditor.activity.GIFDisclosure;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Start-up: no ad is served and consent is not required, so the splash leaves 3 s after the failed
 * interstitial load, once; the terms screen comes only until the terms are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void firstRunAcceptsTermsAndLaterRunGoesStraightToMain() {
        Intent next = runSplash();
        assertEquals(GIFDisclosure.class.getName(), next.getComponent().getClassName());

        GIFDisclosure terms = Robolectric.buildActivity(GIFDisclosure.class, next).setup().get();
        terms.findViewById(R.id.accept).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
        assertTrue(AppPref.IsTermsAccept(RuntimeEnvironment.getApplication()));

        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
        assertFalse(AppPref.getIsAdFree());
    }

    /** Runs a splash until the failed ad's 3 s delay, then past its 12 s ceiling; it must leave exactly once. */
    private static Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }
}
