// Stand-in for the ad service's listener, which is not rebuilt here: no ad ever loads, so the
// service calls neither method.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
