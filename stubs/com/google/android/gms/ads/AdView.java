// Stand-in for the ads SDK (not served by any registry here): a banner view that layouts hold;
// it reaches no network and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Nothing happens here, unlike the SDK, where loadAd requests a banner and shows it inside the
	 * view.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
