/*
 * Estimates bricks, cement, cement cost and sand for a box-shaped volume from the form's numbers
 * when the button is pressed. onCreate binds the form, loads a banner ad and installs a click
 * handler. That handler hides the keyboard, requires every input it reads to be non-empty, parses
 * them all and writes six formatted results. Compared with the ring calculator, it scales by 12
 * instead of 1000, keeps 95 percent of the raw brick count, and takes mortar as 30 percent of the
 * total volume. The options menu offers the same choices as the ring screen: privacy policy, pro
 * screen, rating dialog or share.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class Simple_Bricks extends AppCompatActivity {

	Button btn;
	private EditText roc, ros, roagg, l, t, h, w, cbp, dry, kg, mdry, ccp, ms, nos, door;

	/**
	 * Result views; they are written only after every input has parsed.
	 */
	private TextView rtv, rcb, rcc, rcp, rs, ragg;
	Dialog myDialog;
	private AdView adView1, adView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_simple__bricks);

		myDialog = new Dialog(this);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		adView1 = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Only a banner is loaded here; with no interstitial, back navigation keeps its default
		// behavior.
		adView1.loadAd(adRequest);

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
				// getCurrentFocus may be null when nothing has focus; the empty catch keeps that
				// from stopping the calculation.
				try {
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

				} catch (Exception e) {
				}
				// All thirteen inputs the handler reads must be non-empty, and unparsable text is
				// caught below. Either failure shows only a toast and leaves earlier results
				// unchanged.
				if (!roc.getText().toString().equals("") && !ros.getText().toString().equals("") &&
						!roagg.getText().toString().equals("") && !l.getText().toString().equals("") &&
						!t.getText().toString().equals("") && !h.getText().toString().equals("") &&
						!cbp.getText().toString().equals("") && !dry.getText().toString().equals("") &&
						!kg.getText().toString().equals("") && !nos.getText().toString().equals("") &&
						!ccp.getText().toString().equals("") && !ms.getText().toString().equals("") &&
						 !door.getText().toString().equals("")) {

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
				
					double rr14 = Double.valueOf(r1414);


					// Third input divided by 12; the brick volume below is divided by 1728, which
					// is 12 cubed, matching this scale.
					double agg = rr3 / 12;

					// One unit's volume is rr1 × rr2 × thickness minus rr14 × thickness. Example:
					// 10, 10 and 9 give agg 0.75, and with rr14 = 20 the result is 75 − 15 = 60;
					// with nos = 2 the total is 120.
					double x1 = (rr1 * rr2 * agg) - (rr14 * (agg));
					//Volume
					double tv = x1 * rr10;
					// Same pattern as the ring screen: at most three decimals, reused for every
					// output.
					DecimalFormat df = new DecimalFormat("##.###");
					rtv.setText(String.valueOf(df.format(tv)));





					//Number of Bricks

					double x4 = ((rr4) * (rr5)) * rr6;
					// Brick volume scaled by 1728, e.g. 9 × 4 × 3 = 108 gives 0.0625, so 60 /
					// 0.0625 = 960 bricks per unit.
					double xb = (x4 / 1728);
					double xbl = x1 / xb;
					double xbla = xbl / 100;
					// Keeps 95 percent of the raw count, so 960 becomes 912, and with nos = 2 the
					// total br is 1824. A zero brick dimension makes the count infinite rather
					// than throwing.
					double xblaa = xbla * 95;
					double br = xblaa * rr10;


					// rcc shows the brick total multiplied by the dry input.
					rcc.setText(String.valueOf(df.format(br * rr7)));

					//Cement + Sand

			
					double mvv = tv * 30 / 100;
					// Mortar is taken as 30 percent of total volume (tv 120 gives 36). cr sums the
					// two ratio inputs, so 1 and 5 give 6 and cement 36 × 1 / 6 = 6.
					double cr = rr11 + rr12;
					double cc = mvv * rr11 / cr;
					// Cement volume is multiplied by 40.776259 and divided by the kg input to give
					// the rcb figure; a zero kg gives infinity.
					double CementinKg = cc * (40.776259);
					double finalcb = CementinKg / rr9;


					rcb.setText(String.valueOf(df.format(finalcb)));


					//Cement bag price:

					double cbbag = finalcb * rr88;
					// Cost is the rcb figure times the cbp input.
					rcp.setText(String.valueOf(df.format(cbbag)));

					// Sand:

					double sand = mvv * rr12 / cr;
					// Sand takes rr12 of the cr parts, e.g. 36 × 5 / 6 = 30, and stays a volume.
					rs.setText(String.valueOf(df.format(sand)));

					//Number Of Bricks:

					ragg.setText(String.valueOf(df.format(br)));

					} catch (NumberFormatException ex) {
						// Reached when any text fails to parse; no output has been written by
						// then.
						Toast.makeText(Simple_Bricks.this, "Please enter some details", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(Simple_Bricks.this, "Please enter some details", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * Only the share branch returns true itself; the others return the superclass result.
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
			// Layout and button listeners are set afresh each time the rate item is chosen.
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
						// Tries the store app link first, then falls back to the web store page on
						// ActivityNotFoundException.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.numberofbricks")));
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					}
				}
			});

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
