/*
 * Computes material quantities for an arch from thirteen numeric inputs and shows six results, all
 * inside the button's click listener set up in onCreate. onCreate binds the views, starts loading
 * an interstitial ad and a banner ad, and installs the listener. The listener hides the keyboard,
 * rejects empty fields, parses every field to Double and writes formatted results to the
 * TextViews. onBackPressed shows the interstitial if it has loaded and finishes the activity once
 * it closes, while the options menu opens other screens, a rating dialog or a share chooser.
 */
package evrinor.numberofbricks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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

public class Arch_Bricks_Quantity extends AppCompatActivity {
    /**
     * One dialog reused by the rate menu item; its layout and button listeners are set again each
     * time that item is chosen.
     */
    Dialog myDialog;
    Button btn;
    private EditText roc,ros,roagg,l,t,h,cbp,dry,kg,nos,ccp,mdry,ms;
    /**
     * Result views, overwritten on each successful calculation; every parse happens before the
     * first setText, so a parse failure leaves earlier results in place.
     */
    private TextView rtv,rcb,rcc,rcp,rs,ragg;
    private EditText w;

    /**
     * Loaded once in onCreate and read only by onBackPressed.
     */
    private InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView1,mAdView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arch__bricks__quantity);

        myDialog = new Dialog (this);
        // Keeps the soft keyboard hidden when the window gains focus, so it does not open over the
        // form on entry.
        getWindow ().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        mInterstitialAd =new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts here; until it completes, isLoaded() stays false and the back button
        // behaves normally.
        mInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());


        btn=(Button)findViewById (R.id.btn);


        roc=(EditText)findViewById (R.id.roc);
        ros=(EditText)findViewById (R.id.ros);
        roagg=(EditText)findViewById (R.id.roagg);
        l=(EditText)findViewById (R.id.l);
        t=(EditText)findViewById (R.id.t);
        h=(EditText)findViewById (R.id.h);
        cbp=(EditText)findViewById (R.id.cbp);
        dry=(EditText)findViewById (R.id.dry);
        kg=(EditText)findViewById (R.id.kg);
        nos=(EditText)findViewById (R.id.nos);

        ccp=(EditText)findViewById (R.id.ccp);
        mdry=(EditText)findViewById (R.id.mdry);

        rtv=(TextView)findViewById (R.id.rtv);
        rcb=(TextView)findViewById (R.id.rcb);
        rcc=(TextView)findViewById (R.id.rcc);
        rcp=(TextView)findViewById (R.id.rcp);
        rs=(TextView)findViewById (R.id.rs);
        ragg=(TextView)findViewById (R.id.ragg);

        ms=(EditText)findViewById (R.id.ms);

        btn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // Wrapped in try because getCurrentFocus() returns null when no view has focus;
                // the empty catch lets the calculation go ahead either way.
                try {InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);}
                catch (Exception e){}

                // Only exactly empty text is rejected here. Text such as "." or "-" passes this
                // check; Double.valueOf then throws and the catch below shows the same toast.
                if(roc.getText().toString().equals ("") || ros.getText().toString().equals ("") || roagg.getText().toString().equals ("")
                        || l.getText().toString().equals ("") || t.getText().toString().equals ("") || h.getText().toString().equals ("") ||
                        cbp.getText().toString().equals ("") || dry.getText().toString().equals ("") || kg.getText().toString().equals ("") || nos.getText().toString().equals ("")
                        || ccp.getText().toString().equals ("") || ms.getText().toString().equals ("") || mdry.getText().toString().equals ("")){
                    Toast toast = Toast.makeText (Arch_Bricks_Quantity.this, "Please enter some details", Toast.LENGTH_SHORT);
                    toast.show ();}

                else
                {
                    try {
                    // Mind the order: s7 is read from dry and s8 from cbp, so below g holds the
                    // dry value and bagPrice the cbp value.
                    String s1=roc.getText().toString();
                    String s2=ros.getText().toString();
                    String s3=roagg.getText().toString();
                    String s4=l.getText().toString();
                    String s5=t.getText().toString();
                    String s6=h.getText().toString();
                    String s7=dry.getText().toString();
                    String s8=cbp.getText().toString();
                    String s9=kg.getText().toString();
                    String s10=nos.getText().toString();
                    String s11=ccp.getText().toString();
                    String s12=ms.getText().toString();
                    String s13=mdry.getText().toString();


                    Double a = Double.valueOf(s1);
                    Double b = Double.valueOf(s2);
                    Double c = Double.valueOf(s3);
                    Double d = Double.valueOf(s4);
                    Double e = Double.valueOf(s5);
                    Double f = Double.valueOf(s6);
                    Double g = Double.valueOf(s7);
                    Double bagPrice = Double.valueOf(s8);
                    Double i = Double.valueOf(s9);
                    Double j = Double.valueOf(s10);
                    Double k = Double.valueOf(s11);
                    Double m = Double.valueOf(s12);
                    Double n = Double.valueOf(s13);

                    // Here x is roagg divided by 100, and o is pi times (a + x)/2 times b/100
                    // times x; e.g. a=2, b=50, c=23 gives x=0.23 and
                    // o=1.115*3.14159*0.5*0.23≈0.40283.
                    Double x = c/100;
                    Double o= ((a/2)+(x/2))*3.14159*(b/100)*(x);
                    // The per-unit amount o is scaled by the nos count; with j=2, p≈0.80566, shown
                    // to at most three decimals.
                    Double p=o*j;
                    DecimalFormat df = new DecimalFormat("##.###");
                    rtv.setText(df.format(p));

                    // Divides o by the product d*e*f scaled down by 10^9, then multiplies by j;
                    // e.g. 230*110*75 gives 0.0018975, so u≈0.40283/0.0018975*2≈424.59.
                    Double u=o/((d*e*f)/1000000000.0)*j;
                    DecimalFormat dq = new DecimalFormat("##.###");
                    // The rcc view shows u multiplied by the dry value, while ragg below shows u
                    // itself.
                    rcc.setText(dq.format(u*g));
                    // Subtracts from p the volume of u items whose three sizes are each reduced by
                    // 10, then scales by n; e.g. 220*100*65/10^9*424.59≈0.60716,
                    // (0.80566-0.60716)*1.3≈0.25805.
                    Double v=(p-((d-10)*(e-10)*(f-10))/1000000000.0*u)*n;

                    // Takes the k share of the k:m split of v, times 1440, divided by the kg
                    // value; e.g. k=1, m=6, i=50 gives 0.25805/7*1440/50≈1.0617. If k+m or i is
                    // zero, double division yields Infinity or NaN rather than throwing.
                    Double r=v*k/(k+m) *1440/i;
                    DecimalFormat dz = new DecimalFormat("##.###");
                    rcb.setText(dz.format(r));
                    DecimalFormat eb = new DecimalFormat("##.###");
                    // Price is the count r times the per-bag price from cbp, e.g. 1.0617*bagPrice.
                    rcp.setText(eb.format(r*bagPrice));
                    DecimalFormat dy = new DecimalFormat("##.###");
                    // The m share of the same split; e.g. 0.25805*6/7≈0.22119.
                    rs.setText(dy.format(v*m/(k+m)));
                    DecimalFormat dw = new DecimalFormat("##.###");
                    ragg.setText(dw.format(u));
                    } catch (NumberFormatException ex) {
                        Toast.makeText (Arch_Bricks_Quantity.this, "Please enter some details", Toast.LENGTH_SHORT).show ();
                    }

                }

            }
        });

        mAdView1 = findViewById(R.id.adView1);
        com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The banner loads independently of the calculation and of the interstitial.
        mAdView1.loadAd(adRequest1);
      }

    @Override
    public void onBackPressed() {
        // When the interstitial is ready the default back action is skipped; the activity closes
        // only through the listener below.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                // finish() runs here, so the activity stays open while the ad is on screen and
                // closes when the user dismisses it.
                public void onAdClosed(){
                    super.onAdClosed();
                    finish();
                }});}
        else {
            super.onBackPressed();
        }}



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each branch starts another screen or shows UI; every branch except share then falls
        // through to the superclass call at the end, whose result is returned.
        if (id == R.id.action_settings) {
            Intent i=new Intent(this,Privacy_policy.class);
            startActivity(i);
        }
        else if (id == R.id.pro) {
                Intent i=new Intent(this,PRO_Version.class);
                startActivity(i);
            }
        else if (id == R.id.rate) {
            // Resetting the content view on each selection gives fresh buttons, so the listeners
            // below are bound again every time.
            myDialog.setContentView (R.layout.rate_me);
            Button closebtn = (Button) myDialog.findViewById (R.id.close);
            Button rate = (Button) myDialog.findViewById (R.id.rate);

            closebtn.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss ();
                }
            });
            rate.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    try {
                        // Tries the store app's market scheme first; if no app handles it,
                        // ActivityNotFoundException triggers the web page fallback below.
                        startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + "evrinor.numberofbricks")));
                    } catch (ActivityNotFoundException anfe) {
                        // The fallback builds its link from getPackageName(), whereas the first
                        // attempt uses a fixed package string.
                        startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id=" + getPackageName ())));
                    }
                }
            });
            // Clearing the window background leaves only the rate_me layout visible.
            myDialog.getWindow ().setBackgroundDrawable (new ColorDrawable(Color.TRANSPARENT));
            myDialog.show ();
        }
        else if(id==R.id.share){
            Intent sharingIntent = new Intent (Intent.ACTION_SEND);
            sharingIntent.setType ("text/plain");
            String shareBody ="https://play.google.com/store/apps/details?id=evrinor.numberofbricks";
            sharingIntent.putExtra (Intent.EXTRA_SUBJECT, " ");
            sharingIntent.putExtra (Intent.EXTRA_TEXT, shareBody);
            startActivity (Intent.createChooser (sharingIntent, "share using"));
            // Returns true directly, marking the share item as handled without the superclass
            // call.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
