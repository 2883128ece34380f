/*
 * Estimates brick count, mortar, cement and sand for straight walls with an opening, plus the cost
 * of the bricks and cement, and shows the results in text views. onCreate binds fourteen inputs
 * and six result views and attaches one button listener. Each tap checks that every input is
 * filled, parses all of them, then writes all six results in one pass, keeping no state between
 * taps. Pressing back shows a preloaded interstitial ad when one is ready and finishes only after
 * it closes. The options menu opens policy, upgrade, rating and sharing screens.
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

public class Bricks_WithMortar extends AppCompatActivity {

    private AdView adView1 , adView2;
    /**
     * How the click handler reads these: roc, ros and roagg are wall length, height and thickness;
     * l, t and h the brick size; dry the brick price; cbp and kg the bag price and weight; nos the
     * wall count; ccp and ms the cement and sand parts; mdry the dry factor; door the opening
     * area.
     */
    private EditText roc , ros , roagg , l,t , h , cbp , dry , kg , nos , ccp , mdry, door , w , ms;
    /**
     * Results: rtv total volume, rcp cement cost, rcb cement bags, rs sand, ragg brick count, rcc
     * brick cost.
     */
    private TextView rcc , rcp , rcb , rs , ragg , rtv ;
    Button btn;
    private InterstitialAd mInterstitialAd;
    Dialog myDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_bricks__with_mortar );
        // Created once here and reused by the rate menu item, which resets its layout each time it
        // opens.
        myDialog = new Dialog(Bricks_WithMortar.this);
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adView1 = (AdView) findViewById( R.id.adView1 );
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd( adRequest );

        // Loading starts here so that onBackPressed can test isLoaded; until loading finishes,
        // back behaves normally.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        btn = ( Button ) findViewById( R.id.btn );

        roc = ( EditText ) findViewById( R.id.roc );
        ros = ( EditText ) findViewById( R.id.ros );
        roagg = ( EditText ) findViewById( R.id.roagg );
        l = ( EditText ) findViewById( R.id.l );
        t = ( EditText ) findViewById( R.id.t );
        h = ( EditText ) findViewById( R.id.h );
        cbp = ( EditText ) findViewById( R.id.cbp );
        dry = ( EditText ) findViewById( R.id.dry );
        kg = ( EditText ) findViewById( R.id.kg );
        nos = ( EditText ) findViewById( R.id.nos );
        ccp = ( EditText ) findViewById( R.id.ccp );
        mdry = ( EditText ) findViewById( R.id.mdry );
        rtv = ( TextView ) findViewById( R.id.rtv );
        rcb = ( TextView ) findViewById( R.id.rcb );
        rcc = ( TextView ) findViewById( R.id.rcc );
        rcp = ( TextView ) findViewById( R.id.rcp );
        rs = ( TextView ) findViewById( R.id.rs );
        ragg = ( TextView ) findViewById( R.id.ragg );
        ms = ( EditText ) findViewById( R.id.ms );
        door = ( EditText ) findViewById( R.id.door );

        btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                try {
                    InputMethodManager imm = ( InputMethodManager ) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus, and the resulting
                    // NullPointerException is swallowed so the calculation still runs.
                    imm.hideSoftInputFromWindow(Bricks_WithMortar.this.getCurrentFocus().getWindowToken(), 0);
                }catch ( Exception ignored ){}

                // An empty field stops the calculation here, and text that does not parse (such as
                // "." or "-") stops it in the catch below, with the same toast.
                if (roc.getText().toString().equals( "" ) || ros.getText().toString().equals( "" ) || roagg.getText().toString().equals( "" ) ||
                        l.getText().toString().equals( "" ) || t.getText().toString().equals( "" ) || h.getText().toString().equals( "" ) ||
                        cbp.getText().toString().equals( "" ) || dry.getText().toString().equals( "" ) || kg.getText().toString().equals( "" ) ||
                        nos.getText().toString().equals( "" ) || ccp.getText().toString().equals( "" ) || ms.getText().toString().equals( "" ) ||
                        mdry.getText().toString().equals( "" ) || door.getText().toString().equals( "" ) ) {
                    Toast.makeText( Bricks_WithMortar.this, "Please enter some details", Toast.LENGTH_SHORT ).show();
                }   else {
                    try {
                    // Double.valueOf trims surrounding whitespace and accepts forms such as "1e3".
                    // All parsing happens before any result is set, so a bad field leaves the
                    // previous results on screen.
                    double wall_length = Double.valueOf(roc.getText().toString());
                    double wall_height = Double.valueOf(ros.getText().toString());
                    double wall_thickness = Double.valueOf(roagg.getText().toString());
                    double brick_length = Double.valueOf(l.getText().toString());
                    double brick_width = Double.valueOf(t.getText().toString());
                    double brick_height = Double.valueOf(h.getText().toString());
                    double brick_price = Double.valueOf(dry.getText().toString());
                    double bag_price = Double.valueOf(cbp.getText().toString());
                    double bag_weight = Double.valueOf(kg.getText().toString());
                    double walls = Double.valueOf(nos.getText().toString());
                    double cement_part = Double.valueOf(ccp.getText().toString());
                    double sand_part = Double.valueOf(ms.getText().toString());
                    double dry_factor = Double.valueOf(mdry.getText().toString());
                    double door_area = Double.valueOf(door.getText().toString());

                    // Only thickness is divided by 1000, so it is taken in millimetres against
                    // metres. For example, 5 × 3 × 0.23 gives 3.45; a door of 2 removes 0.46,
                    // leaving 2.99 per wall.
                    double a1 = wall_length*wall_height*(wall_thickness/1000);
                    double a2 = door_area*(wall_thickness/1000);
                    double a3 = a1-a2;
                    // The opening is subtracted once per wall before multiplying, so every wall is
                    // assumed to have the same opening.
                    double total_volume = a3*walls;
                    // "##.###" keeps at most three decimals, rounds half-even, drops trailing
                    // zeros and never truncates the integer part, so 2.990 shows as "2.99" and
                    // 1495 as "1495".
                    String D_total_volume = new DecimalFormat("##.###").format(total_volume);
                    rtv.setText( D_total_volume );

                    // Brick sizes are divided by 10⁹ to match the wall volume. A 200 × 100 × 100
                    // brick is 0.002, so 2.99 needs 1495 bricks per wall.
                    double b7 = a3/((brick_length*brick_width*brick_height)/(1000*1000*1000)); //Bricks
                    double bricks_used = b7*walls;
                    // Mortar is what remains after each brick shrinks by 10 in every dimension. A
                    // 190 × 90 × 90 brick is 0.001539, and 1495 of them fill 2.300805, leaving
                    // 0.689195 of 2.99.
                    double total_mortar_used = total_volume-(brick_length-10)*(brick_width-10)*(brick_height-10)*bricks_used/(1000*1000*1000);

                    double b11 = total_mortar_used*dry_factor;//Total dry volume of mortar
                    double b17 = sand_part+cement_part; //Ratio total
                    // The cement share of the dry volume, times 1440, gives kilograms. For
                    // example, a dry volume of 1 at 1:4 gives 1/5 × 1440 = 288 kg, which is 5.76
                    // bags of 50 kg; cost is bags times bag price.
                    double b13 = (b11*cement_part/b17)*1440;//Cement in KG
                    double d23 = b13/bag_weight;  // bag of cement
                    double e23 = d23*bag_price;
                    // Sand stays a volume in the same unit as total_volume, not a weight.
                    double f23 = (b11*sand_part/b17); //SAND
                    String D_rcp = new DecimalFormat("##.###").format(e23);
                    rcp.setText( D_rcp );
                    String D_rcb = new DecimalFormat("##.###").format(d23);
                    rcb.setText( D_rcb );
                    String D_rs = new DecimalFormat("##.###").format(f23);
                    rs.setText( D_rs );
                    String D_bricks_used = new DecimalFormat("##.###").format(bricks_used);
                    ragg.setText( D_bricks_used );
                    String D_bricks_cost = new DecimalFormat("##.###").format(bricks_used*brick_price);
                    rcc.setText( D_bricks_cost );

                    } catch ( NumberFormatException ex ) {
                        Toast.makeText( Bricks_WithMortar.this, "Please enter some details", Toast.LENGTH_SHORT ).show();
                    }
                }
            }
        } );

    }

    @Override
    public void onBackPressed() {
        // The ad is shown only once fully loaded. In that case finish comes from onAdClosed
        // instead of super.onBackPressed, so the activity stays open while the ad is visible.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Each back press that shows an ad sets a new listener, replacing the earlier one.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Bricks_WithMortar.this.finish();
                }
            });
        }
        else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate( R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity( new Intent( this, Privacy_policy.class));
        }  else if (id == R.id.pro){
            startActivity( new Intent(this, PRO_Version.class) );
        }else if (id == R.id.rate) {
            // Setting the layout again rebuilds the dialog's views, so the listeners attached
            // below are new rather than added to old buttons.
            myDialog.setContentView( R.layout.rate_me );
            Button close = ( Button ) myDialog.findViewById( R.id.close );
            Button rate = ( Button ) myDialog.findViewById( R.id.rate );
            close.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    myDialog.dismiss();
                }
            } );
            rate.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    try {
                        // The store scheme needs an installed app to handle it. Without one,
                        // ActivityNotFoundException falls back to the web page for the running
                        // package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + "evrinor.numberofbricks" )));
                    } catch ( ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getPackageName() )));
                    }
                }
            } );
            // A transparent window background lets only the layout's own drawing show around the
            // content.
            myDialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
            myDialog.show();
        }
        else if (id == R.id.share)
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareSub = " ";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "https://play.google.com/store/apps/details?id=evrinor.numberofbricks";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "share using"));
            // Share reports the item as handled. The other branches fall through to the super call
            // below, whose result is then returned.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
