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
    private EditText roc , ros , roagg, l  , t  , h , cbp , dry , kg , nos , ccp  , mdry , door , w , ms;
    private TextView rcc , rcp , rcb , rs , ragg , rtv ;
    Button btn;
    private InterstitialAd mInterstitialAd;
    Dialog myDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_circle__bricks__foot );
        myDialog = new Dialog( Circle_Bricks_Foot.this );
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adView1 = ( AdView ) findViewById( R.id.adView1 );
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd( adRequest );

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
                    // If no view has focus, the catch swallows the failure, so the calculation
                    // still runs.
                    imm.hideSoftInputFromWindow(Circle_Bricks_Foot.this.getCurrentFocus().getWindowToken(), 0);
                }catch ( Exception ignored ){}

                // mdry is not part of this check because this screen never looks it up and no
                // formula reads it.
                if (roc.getText().toString().equals( "" ) || ros.getText().toString().equals( "" ) || roagg.getText().toString().equals( "" ) ||
                        l.getText().toString().equals( "" ) || t.getText().toString().equals( "" ) || h.getText().toString().equals( "" ) ||
                        cbp.getText().toString().equals( "" ) || dry.getText().toString().equals( "" ) || kg.getText().toString().equals( "" ) ||
                        nos.getText().toString().equals( "" ) || ccp.getText().toString().equals( "" ) || ms.getText().toString().equals( "" ) ||
                        door.getText().toString().equals( "" )){
                    Toast.makeText( Circle_Bricks_Foot.this, "Please enter some details", Toast.LENGTH_SHORT ).show();
                } else {
                    try {
                    String r_roc = roc.getText().toString();
                    String r_ros = ros.getText().toString();
                    String r_roagg = roagg.getText().toString();
                    String r_l = l.getText().toString();
                    String r_t = t.getText().toString();
                    String r_h = h.getText().toString();
                    String r_dry = dry.getText().toString();
                    String r_cbp = cbp.getText().toString();
                    String r_kg = kg.getText().toString();
                    String r_nos = nos.getText().toString();
                    String r_ccp = ccp.getText().toString();
                    String r_ms = ms.getText().toString();
                    String r_door = door.getText().toString();

                    double cur_ccc = Double.valueOf(roc.getText().toString());
                    double cur_sss = Double.valueOf(ros.getText().toString());
                    double cur_aaa = Double.valueOf(roagg.getText().toString());
                    double cur_cccc = Double.valueOf(l.getText().toString());
                    double cur_ssss = Double.valueOf(t.getText().toString());
                    double cur_aaaa = Double.valueOf(h.getText().toString());
                    double cur_cccccc = Double.valueOf(dry.getText().toString());
                    double cur_ssssss = Double.valueOf(cbp.getText().toString());
                    double cur_aaaaaa = Double.valueOf(kg.getText().toString());
                    double cur_cccccccc = Double.valueOf(nos.getText().toString());
                    double cur_cccccn = Double.valueOf(ccp.getText().toString());
                    double cur_s1 = Double.valueOf(ms.getText().toString());
                    double cur_s2 = Double.valueOf(door.getText().toString());

                    // The inner diameter is roc less twice roagg/12. Example: roc 10 and roagg 9
                    // give 10 − 1.5 = 8.5.
                    double cur_a1 = cur_ccc-2*(cur_aaa/12);
                    double cur_a2 = cur_ccc*cur_ccc*3.14159/4;
                    double cur_a3 = cur_a2*cur_sss;
                    double cur_a5 = cur_a1*cur_a1*3.14159/4; // inner circle area
                    // Ring volume is the outer disc minus the inner disc, both times ros. Example:
                    // (78.540 − 56.745) × 3 ≈ 65.384.
                    double cur_a4 = cur_a3-(cur_a5*cur_sss);
                    // The door field times roagg/12 is taken off the ring. Example: door 2 and
                    // roagg 9 give 1.5, leaving 63.884.
                    double b3 = cur_s2*(cur_aaa/12);
                    double cur_a6 = cur_a4-b3;
                    double ccccccp = cur_a6*cur_cccccccc;
                    // The pattern rounds to three decimals and drops the leading zero below 1. For
                    // example, 0.5 shows as ".5".
                    String D_ccccccp = new DecimalFormat("##.###").format(ccccccp);
                    rtv.setText( D_ccccccp );

                    // Per-unit brick count divides by l×t×h over 1728 (12×12×12). A zero in l, t
                    // or h gives Infinity or NaN instead of throwing.
                    double cur_b7 = (cur_a6/((cur_cccc*cur_ssss*cur_aaaa)/1728))/1;

                    // Five percent is removed before multiplying by nos, so the result is 0.95 ×
                    // per-unit count × nos. Example: 1000 per unit and nos 2 give 1900.
                    double sub_bricks_saving = (cur_b7/100)*5;

                    double b7 = (cur_b7-sub_bricks_saving)*cur_cccccccc;
                    double ccccc = b7;

                    // Mortar here is a flat 30% of the total volume. It does not depend on the
                    // brick count, and no dry-volume factor applies on this screen. Example:
                    // 63.884 gives 19.165.
                    double b11 = (ccccccp*30)/100;//mortar
                    // b11 is split by ccp/(ccp + ms), then multiplied by 40.776259 and divided by
                    // kg. A zero kg or a zero ratio sum yields Infinity or NaN.
                    double b13 = (b11/(cur_cccccn+cur_s1))*(cur_cccccn*40.776259/cur_aaaaaa);//Cement bags
                    double b14 = b13*cur_ssssss;

                    String D_rcc = new DecimalFormat("##.###").format(b14);
                    rcp.setText( D_rcc );
                    String D_rcb = new DecimalFormat("##.###").format(b13);
                    rcb.setText( D_rcb );
                    // Sand is the ms share of b11, the complement of the cement share.
                    String D_rs = new DecimalFormat("##.###").format(b11*cur_s1/(cur_cccccn+cur_s1));
                    rs.setText( D_rs ); //Sand
                    //Bricks used
                    String D_bricks_used = new DecimalFormat("##.###").format(ccccc);
                    ragg.setText( D_bricks_used );
                    // Bricks times the dry field goes into rcc, and the cement-bag product above
                    // goes into rcp.
                    String D_mortar = new DecimalFormat("##.###").format(ccccc*cur_cccccc);
                    rcc.setText( D_mortar );
                    } catch ( NumberFormatException ex ) {
                        Toast.makeText( Circle_Bricks_Foot.this, "Please enter some details", Toast.LENGTH_SHORT ).show();
                    }
                }

            }
        } );

    }

    @Override
    public void onBackPressed() {
        // While an ad is loaded, Back shows it and the activity finishes when the ad closes.
        // Otherwise Back behaves as normal.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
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
            // The single Dialog is reused, and its layout and button listeners are reset on each
            // Rate tap.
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
                        // The market: link is tried first. ActivityNotFoundException falls back to
                        // the web store URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + "evrinor.numberofbricks" )));
                    } catch ( ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getPackageName() )));
                    }
                }
            } );
            myDialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
            myDialog.show();
        }
        else if (id == R.id.share)
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String username = " ";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, username);
            String getversion = "https://play.google.com/store/apps/details?id=evrinor.numberofbricks";
            sendIntent.putExtra(Intent.EXTRA_TEXT, getversion);
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
