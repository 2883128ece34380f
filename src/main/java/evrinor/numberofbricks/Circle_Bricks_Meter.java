/*
 * Computes material estimates for a ring-shaped brick wall from the numbers typed into the form,
 * and shows them in six text views when the button is pressed. onCreate binds the form, loads a
 * banner ad and an interstitial ad, and installs the click handler. That handler parses every
 * input and derives volume, brick count, cement, cement price and sand, writing each result to at
 * most three decimals. The interstitial loaded here is shown by onBackPressed, which closes the
 * screen after the ad is dismissed. The options menu opens the privacy policy or pro screen, a
 * rating dialog, or a share chooser.
 */
package evrinor.numberofbricks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class Circle_Bricks_Meter extends AppCompatActivity {

	Button btn;
	/**
	 * Form inputs bound by id in onCreate and parsed by the click handler.
	 */
	private EditText roc, ros, roagg, l, t, h, w, cbp, dry, kg, mdry, ccp, ms, nos, door;

	/**
	 * Result views; the click handler writes them only after every input has parsed, so a failed
	 * press leaves earlier results on screen.
	 */
	private TextView rtv, rcb, rcc, rcp, rs, ragg;
	/**
	 * Rating dialog, reused each time the rate menu item is chosen; its content view and button
	 * listeners are set again on every opening.
	 */
	Dialog myDialog;
	private InterstitialAd mInterstitialAd;
	private AdView adView1, adView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_circle__bricks__meter);

		myDialog = new Dialog(this);

		// Keeps the soft keyboard hidden when the screen opens, so it does not cover the form
		// before a field is tapped.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		adView1 = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView1.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Loading starts here so the ad may be ready by the time the user presses back;
		// onBackPressed checks isLoaded before showing it.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		btn = findViewById(R.id.btn);
		roc = findViewById(R.id.roc);
		ros = findViewById(R.id.ros);
		roagg = findViewById(R.id.roagg);
		l = findViewById(R.id.l);
		t = findViewById(R.id.t);
		h = findViewById(R.id.h);
		cbp = findViewById(R.id.cbp);
		dry = findViewById(R.id.dry);
		kg = findViewById(R.id.kg);
		nos = findViewById(R.id.nos);
		ccp = findViewById(R.id.ccp);
		mdry = findViewById(R.id.mdry);

		rtv = findViewById(R.id.rtv);
		rcb = findViewById(R.id.rcb);
		rcc = findViewById(R.id.rcc);
		rcp = findViewById(R.id.rcp);
		rs = findViewById(R.id.rs);
		ragg = findViewById(R.id.ragg);
		ms = findViewById(R.id.ms);
		door = findViewById(R.id.door);


		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getCurrentFocus can return null when no view holds focus; the empty catch keeps
				// that from stopping the calculation.
				try {
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

				} catch (Exception e) {
				}
				// Every field except w must be non-empty and parse as a number, or only a toast is
				// shown and no result changes. Only emptiness is checked here; the catch takes the rest.
				if (!roc.getText().toString().equals("") && !ros.getText().toString().equals("") &&
						!roagg.getText().toString().equals("") && !l.getText().toString().equals("") &&
						!t.getText().toString().equals("") && !h.getText().toString().equals("") &&
						!cbp.getText().toString().equals("") && !dry.getText().toString().equals("") &&
						!kg.getText().toString().equals("") && !nos.getText().toString().equals("") &&
						!ccp.getText().toString().equals("") && !ms.getText().toString().equals("") &&
						!mdry.getText().toString().equals("") && !door.getText().toString().equals("")) {

					// Every field is parsed before any result view is written, so a
					// NumberFormatException from text such as "." leaves all outputs unchanged.
					try {
					String r11 = roc.getText().toString();
					String r22 = ros.getText().toString();
					String r33 = roagg.getText().toString();
					String r44 = l.getText().toString();
					String r55 = t.getText().toString();
					String r66 = h.getText().toString();
					String r77 = dry.getText().toString();
					String r88 = cbp.getText().toString();
					String r99 = kg.getText().toString();
					String r1010 = nos.getText().toString();
					String r1111 = ccp.getText().toString();
					String r1212 = ms.getText().toString();
					String r1313 = mdry.getText().toString();
					String r1414 = door.getText().toString();

					double rr1 = Double.valueOf(r11);
					double rr2 = Double.valueOf(r22);
					double rr3 = Double.valueOf(r33);
					double rr4 = Double.valueOf(r44);
					double rr5 = Double.valueOf(r55);
					double rr6 = Double.valueOf(r66);
					double rr7 = Double.valueOf(r77);
					double rr88 = Double.valueOf(r88);
					double rr9 = Double.valueOf(r99);
					double rr10 = Double.valueOf(r1010);
					double rr11 = Double.valueOf(r1111);
					double rr12 = Double.valueOf(r1212);
					double rr13 = Double.valueOf(r1313);
					double rr14 = Double.valueOf(r1414);


					// Scales the third input down by 1000; the brick-size products below are
					// divided by 1000 cubed, the same scale.
					double agg = rr3 / 1000;


					// Inner diameter is the outer diameter minus the thickness on both sides, e.g.
					// 2 − 2 × 0.23 = 1.54.
					double innerrad = (rr1 - (agg + agg));

					//Volume

					double x1 = (innerrad * innerrad) * 3.14159 / 4 * rr2;
					// Outer and inner disks each use π/4 × d² times the height rr2, and their
					// difference is the ring; rr14 × thickness is then removed. Example: d = 2,
					// height 3, inner 1.54 gives 9.42477 − 5.58795 ≈ 3.83682 before that
					// subtraction.
					double x2 = (rr1 * rr1) * 3.14159 / 4 * rr2;
					double x3 = x2 - x1 - (rr14 * (agg));


					// Total volume is the single-ring volume times the count entered in nos.
					double tv = x3 * rr10;
					// Shared by every output: at most three decimals and no leading zero below
					// one, e.g. 3.83682 prints as "3.837" and 0.5 as ".5".
					DecimalFormat df = new DecimalFormat("##.###");
					rtv.setText(String.valueOf(df.format(tv)));

					//Number of Bricks

					double x4 = ((rr4) * (rr5)) * rr6;
					// One brick's volume is length × width × height scaled by 1e9, e.g. 230 × 110
					// × 75 = 1,897,500 becomes 0.0018975. A zero dimension makes this zero and the
					// count infinite, since double division does not throw.
					double xb = (x4 / 1000000000);
					double xbl = x3 / xb;
					// Bricks per ring times the nos count gives the total brick number shown in
					// ragg.
					double br = xbl * rr10;


					// rcc shows the brick total multiplied by the dry input.
					rcc.setText(String.valueOf(df.format(br * rr7)));

					//Cement + Sand

					double bv = (rr4 - 10) * (rr5 - 10) * (rr6 - 10);
					double brk = (bv / 1000000000) * br;

					// Mortar volume is the total volume minus the reduced bricks' volume, then
					// multiplied by the mdry factor.
					double mv = tv - brk;
					double mvv = mv * rr13;
					double cr = rr11 + rr12;
					// Cement takes rr11 of the cr parts. For inputs 1 and 6, cr is 7, so cement is
					// one seventh of mvv and sand is six sevenths. If both inputs are zero, cr is
					// zero and both results are NaN.
					double cc = mvv * rr11 / cr;
					double CementinKg = cc * (1440);
					// Cement volume times 1440, divided by the kg input, gives the figure shown in
					// rcb; a zero kg gives infinity.
					double finalcb = CementinKg / rr9;


					rcb.setText(String.valueOf(df.format(finalcb)));


					//Cement bag price:

					double cbbag = finalcb * rr88;
					// Price is the rcb figure times the cbp input.
					rcp.setText(String.valueOf(df.format(cbbag)));

					// Sand:

					double sand = mvv * rr12 / cr;
					// Sand uses the same split with rr12 and stays a volume, with no kilogram
					// factor applied.
					rs.setText(String.valueOf(df.format(sand)));

					//Number Of Bricks:

					ragg.setText(String.valueOf(df.format(br)));

					} catch (NumberFormatException ex) {
						// Uses the same message as the empty-field branch, so the user sees one
						// toast for either failure.
						Toast.makeText(Circle_Bricks_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(Circle_Bricks_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * When the interstitial is ready, it is shown and the activity finishes only once the ad is
	 * closed; otherwise back behaves normally.
	 */
	@Override
	public void onBackPressed() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					finish();
				}
			});
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * Only the share branch returns true itself; the privacy, pro and rate branches fall through
	 * to the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			Intent i = new Intent(this, Privacy_policy.class);
			startActivity(i);
		} else if (id == R.id.pro) {

			Intent i = new Intent(this, PRO_Version.class);
			startActivity(i);
		} else if (id == R.id.rate) {
			// The layout is set again each time, and the new button instances get fresh listeners.
			myDialog.setContentView(R.layout.rate_me);

			final Button close = myDialog.findViewById(R.id.close);

			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myDialog.dismiss();

				}
			});

			final Button rate = myDialog.findViewById(R.id.rate);

			rate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Opens the store app first; if no activity handles market links, the
						// ActivityNotFoundException falls back to the web store page built from
						// the package name.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.numberofbricks")));
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					}
				}
			});

			// Replaces the dialog's default window background with a transparent one.
			myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			myDialog.show();

		} else if (id == R.id.share) {

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String shareSub = " ";
			String shareBody = "https://play.google.com/store/apps/details?id=evrinor.numberofbricks";
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// The chooser lists the apps that accept plain text.
			startActivity(Intent.createChooser(shareIntent, "share using"));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
