// Stand-in for the AdMob SDK's ad listener, which can't be had here. No ad ever loads, so the
// stand-ins never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
