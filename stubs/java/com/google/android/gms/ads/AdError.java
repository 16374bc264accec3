// Stand-in for play-services-ads' AdError: a failed ad action.
package com.google.android.gms.ads;

public class AdError {
}
