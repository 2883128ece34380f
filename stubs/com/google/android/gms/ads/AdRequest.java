// Stand-in for the ads SDK (not served by any registry here): an ad request carries nothing and
// reaches no network.
package com.google.android.gms.ads;

public class AdRequest {

	/**
	 * This builder has only build(), unlike the SDK's, which also takes keywords, test devices and
	 * other options.
	 */
	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
