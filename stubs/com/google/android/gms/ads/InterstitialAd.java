// Stand-in for the ads SDK (not served by any registry here): with no ad network, loadAd makes a
// plain placeholder ready at once, show() shows it as a dialog with the word "Ad", and closing
// that dialog calls the listener's onAdClosed(). No ad unit id is checked.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class InterstitialAd {

	private final Context context;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The id is ignored here, unlike the SDK, which throws if loadAd is called before an ad unit
	 * id is set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loading completes at once here, unlike the SDK, which fetches the ad over the network and
	 * only later reports it loaded.
	 */
	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Here the ad is shown as an ordinary dialog on the given context, where the SDK starts its
	 * own full-screen ad activity. Showing clears loaded, so a new loadAd is needed before the
	 * next show.
	 */
	public void show() {
		loaded = false;
		TextView placeholder = new TextView(context);
		placeholder.setText("Ad");
		placeholder.setPadding(96, 96, 96, 96);
		Dialog dialog = new Dialog(context);
		dialog.setContentView(placeholder);
		// The listener is read when the dialog closes: the activities set it after show().
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (adListener != null) {
					adListener.onAdClosed();
				}
			}
		});
		dialog.show();
	}
}
