// Stand-in for play-services-ads' AdSize: the size of a banner ad.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
