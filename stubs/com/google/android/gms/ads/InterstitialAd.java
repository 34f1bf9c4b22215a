// Stand-in for the ads SDK's interstitial ad, which the app declares and never uses.
package com.google.android.gms.ads;

public class InterstitialAd {
}
