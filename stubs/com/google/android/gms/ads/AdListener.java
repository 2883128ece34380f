// Stand-in for the ads SDK (not served by any registry here): the callbacks of an ad that the
// activities override.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here, unlike the SDK class, which has further callbacks such as
 * onAdLoaded.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
