/*
 * Estimates bricks, cement and sand for ring-shaped walls with a door opening, plus the cost of
 * the bricks and cement. The ring is measured in feet, with thickness and brick sizes in inches.
 * onCreate binds the inputs and the six result views and attaches a single button listener. Each
 * tap checks thirteen fields for emptiness, parses them, and writes every result in one pass with
 * no state kept between taps. Pressing back shows a preloaded interstitial ad when ready and
 * closes the screen once the ad is dismissed, and the options menu leads to policy, upgrade,
 * rating and sharing.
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

public class Circle_Bricks_Foot extends AppCompatActivity {

    private AdView adView1 , adView2;
    /**
     * How the click handler reads these: roc outer diameter, ros height, roagg thickness; l, t and
     * h the brick size; dry the brick price; cbp and kg the bag price and weight; nos the wall
     * count; ccp and ms the cement and sand parts; door the opening area.
     */
    private EditText roc , ros , roagg, l  , t  , h , cbp , dry , kg , nos , ccp  , mdry , door , w , ms;
    private TextView rcc , rcp , rcb , rs , ragg , rtv ;
    Button btn;
    private InterstitialAd mInterstitialAd;
    Dialog myDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_circle__bricks__foot );
        // A single dialog is kept for the rate menu item and its layout is replaced whenever it
        // opens.
        myDialog = new Dialog( Circle_Bricks_Foot.this );
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adView1 = ( AdView ) findViewById( R.id.adView1 );
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd( adRequest );

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The ad loads in the background, and onBackPressed shows it only if this load has
        // finished.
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
                    // With no focused view, getCurrentFocus is null; the exception is ignored so
                    // the button still computes.
                    imm.hideSoftInputFromWindow(Circle_Bricks_Foot.this.getCurrentFocus().getWindowToken(), 0);
                }catch ( Exception ignored ){}

                if (roc.getText().toString().equals( "" ) || ros.getText().toString().equals( "" ) || roagg.getText().toString().equals( "" ) ||
                        l.getText().toString().equals( "" ) || t.getText().toString().equals( "" ) || h.getText().toString().equals( "" ) ||
                        cbp.getText().toString().equals( "" ) || dry.getText().toString().equals( "" ) || kg.getText().toString().equals( "" ) ||
                        nos.getText().toString().equals( "" ) || ccp.getText().toString().equals( "" ) || ms.getText().toString().equals( "" ) ||
                        door.getText().toString().equals( "" )){
                    Toast.makeText( Circle_Bricks_Foot.this, "Please enter some details", Toast.LENGTH_SHORT ).show();
                } else {
                    try {
                    // Every field is parsed before any result changes, so a NumberFormatException
                    // leaves earlier output untouched.
                    double outer_diameter = Double.valueOf(roc.getText().toString());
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
                    double door_area = Double.valueOf(door.getText().toString());

                    // Dividing by 12 converts inch thickness to feet, and the inner diameter loses
                    // one thickness per side. For example, 10 ft with 12 in gives 8 ft.
                    double cur_a1 = outer_diameter-2*(wall_thickness/12);
                    // Areas use d²π/4 with π as 3.14159: 10 gives 78.53975 and 8 gives 50.26544.
                    // At height 10 the ring holds 785.3975 − 502.6544 = 282.7431.
                    double cur_a2 = outer_diameter*outer_diameter*3.14159/4;
                    double cur_a3 = cur_a2*wall_height;
                    double cur_a5 = cur_a1*cur_a1*3.14159/4; // inner circle area
                    double cur_a4 = cur_a3-(cur_a5*wall_height);
                    // A door of 20 sq ft through a 1 ft wall removes 20, leaving 262.7431 per
                    // wall; the same opening is taken from every wall.
                    double b3 = door_area*(wall_thickness/12);
                    double cur_a6 = cur_a4-b3;
                    double total_volume = cur_a6*walls;
                    String D_total_volume = new DecimalFormat("##.###").format(total_volume);
                    rtv.setText( D_total_volume );

                    // Dividing by 1728 (12³) turns cubic inches into cubic feet. A 9 × 4 × 3 brick
                    // is 0.0625, giving 4203.89 bricks per wall.
                    double cur_b7 = (cur_a6/((brick_length*brick_width*brick_height)/1728))/1;

                    // Five percent of the count is removed before multiplying by the wall count:
                    // 4203.89 − 210.19 = 3993.70.
                    double sub_bricks_saving = (cur_b7/100)*5;

                    double bricks_used = (cur_b7-sub_bricks_saving)*walls;

                    // Mortar is a fixed 30 percent of total volume, independent of brick size:
                    // 262.7431 gives 78.82293.
                    double b11 = (total_volume*30)/100;//mortar
                    // The cement share of mortar is scaled by 40.776259 per unit and divided by
                    // bag weight. At 1:6 with 50 kg bags, 78.82293 / 7 × 40.776259 / 50 ≈ 9.183
                    // bags; cost is bags times bag price.
                    double b13 = (b11/(cement_part+sand_part))*(cement_part*40.776259/bag_weight);//Cement bags
                    double b14 = b13*bag_price;

                    String D_rcp = new DecimalFormat("##.###").format(b14);
                    rcp.setText( D_rcp );
                    String D_rcb = new DecimalFormat("##.###").format(b13);
                    rcb.setText( D_rcb );
                    // Sand is the sand share of mortar volume in cubic feet: 78.82293 × 6/7 ≈
                    // 67.562.
                    String D_rs = new DecimalFormat("##.###").format(b11*sand_part/(cement_part+sand_part));
                    rs.setText( D_rs ); //Sand
                    //Bricks used
                    String D_bricks_used = new DecimalFormat("##.###").format(bricks_used);
                    ragg.setText( D_bricks_used );
                    String D_bricks_cost = new DecimalFormat("##.###").format(bricks_used*brick_price);
                    rcc.setText( D_bricks_cost );
                    } catch ( NumberFormatException ex ) {
                        Toast.makeText( Circle_Bricks_Foot.this, "Please enter some details", Toast.LENGTH_SHORT ).show();
                    }
                }

            }
        } );

    }

    @Override
    public void onBackPressed() {
        // Back waits for the ad: finish runs from onAdClosed, and super.onBackPressed is used only
        // when no ad is loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is replaced on every ad display, so only the latest one finishes the
            // activity.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Circle_Bricks_Foot.this.finish();
                }
            });
        }
        else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // The shared menu resource is inflated, and returning true displays it.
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
            // Resetting the layout creates fresh buttons, so listeners from earlier openings do
            // not pile up.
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
                        // Opening the store app is tried first. If nothing handles that scheme,
                        // the web listing for this package is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + "evrinor.numberofbricks" )));
                    } catch ( ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getPackageName() )));
                    }
                }
            } );
            // Clearing the window background leaves only the dialog layout's own shapes visible.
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
            // Only share returns true directly. Privacy, upgrade and rate still reach the super
            // call, which decides their return value.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
