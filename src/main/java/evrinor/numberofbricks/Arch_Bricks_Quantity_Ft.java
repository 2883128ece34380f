/*
 * Computes arch material quantities from twelve numeric inputs and shows six formatted results
 * when the button is pressed, using divisors of 12 and 1728 where the other arch screen uses 100
 * and 10^9. onCreate binds the views, loads a banner ad and installs the click listener that
 * validates, parses and calculates. There is no interstitial and no back-button override, so back
 * behaves by default. The options menu opens other screens, a rating dialog or a share chooser.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class Arch_Bricks_Quantity_Ft extends AppCompatActivity {
    /**
     * Shared by every use of the rate menu item; its layout and listeners are set again each time.
     */
    Dialog myDialog;
    Button btn;
    private EditText roc,ros,roagg,l,t,h,cbp,dry,kg,nos,ccp,mdry,ms;
    /**
     * Result views; all parsing happens before any of them is updated, so bad input leaves the
     * previous results showing.
     */
    private TextView rtv,rcb,rcc,rcp,rs,ragg;
    private EditText w;

    private com.google.android.gms.ads.AdView mAdView1,mAdView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arch__bricks__quantity__ft);

        myDialog = new Dialog (this);
        // Keeps the soft keyboard hidden when the window gains focus.
        getWindow ().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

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

                // getCurrentFocus() can return null when nothing has focus; the empty catch keeps
                // that from stopping the calculation.
                try {InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);}
                catch (Exception e){}

                // Only exactly empty text is rejected here. Unparseable text such as "." makes
                // Double.valueOf throw below, and the catch shows the same toast.
                if(roc.getText().toString().equals ("") || ros.getText().toString().equals ("") || roagg.getText().toString().equals ("")
                        || l.getText().toString().equals ("") || t.getText().toString().equals ("") || h.getText().toString().equals ("") ||
                        cbp.getText().toString().equals ("") || dry.getText().toString().equals ("") || kg.getText().toString().equals ("") || nos.getText().toString().equals ("")
                        || ccp.getText().toString().equals ("") || ms.getText().toString().equals ("")){
                    Toast toast = Toast.makeText (Arch_Bricks_Quantity_Ft.this, "Please enter some details", Toast.LENGTH_SHORT);
                    toast.show ();}

                else
                {
                    try {
                    // Only twelve fields are read here, since there is no mdry input on this
                    // screen; s7 comes from dry and s8 from cbp, so g is the dry value and
                    // bagPrice the cbp value.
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

                    // Here x is roagg divided by 12, and o is pi times (a + x)/2 times b/12 times
                    // x; e.g. a=6, b=18, c=9 gives x=0.75 and o=3.375*3.14159*1.5*0.75≈11.9282.
                    Double x = c/12;
                    Double o= ((a/2)+(x/2))*3.14159*(b/12)*(x);
                    // Multiplied by the nos count j; with j=1, p≈11.9282.
                    Double p=o*j;
                    DecimalFormat df = new DecimalFormat("##.###");
                    rtv.setText(df.format(p));

                    // Divides o by d*e*f over 1728 (12 cubed), keeps 95 percent and multiplies by
                    // j; e.g. 9*4.5*3/1728=0.0703125, so u≈11.9282/0.0703125*0.95≈161.16.
                    Double u=o/((d*e*f)/1728.0)/100*95*j;
                    DecimalFormat dq = new DecimalFormat("##.###");
                    // The rcc view shows u times the dry value; ragg below shows u unscaled.
                    rcc.setText(dq.format(u*g));

                    // Unlike the other arch screen, v here is a fixed 30 percent of p, with no
                    // deduction per item and no extra factor; e.g. 11.9282*0.3≈3.57847.
                    Double v=(p*30/100);


                    // The k share of the k:m split of v, times 40.776259, divided by the kg value;
                    // e.g. k=1, m=6, i=50 gives 3.57847/7*40.776259/50≈0.4169. A zero k+m or i
                    // gives Infinity or NaN instead of an exception.
                    Double r=v*k/(k+m) *40.776259/i;
                    DecimalFormat dz = new DecimalFormat("##.###");
                    rcb.setText(dz.format(r));
                    DecimalFormat eb = new DecimalFormat("##.###");
                    // Price is r times the per-bag price read from cbp.
                    rcp.setText(eb.format(r*bagPrice));
                    DecimalFormat dy = new DecimalFormat("##.###");
                    // The m share of the split; e.g. 3.57847*6/7≈3.0673.
                    rs.setText(dy.format(v*m/(k+m)));
                    DecimalFormat dw = new DecimalFormat("##.###");
                    ragg.setText(dw.format(u));
                    } catch (NumberFormatException ex) {
                        Toast.makeText (Arch_Bricks_Quantity_Ft.this, "Please enter some details", Toast.LENGTH_SHORT).show ();
                    }

                }

            }
        });

        mAdView1 = findViewById(R.id.adView1);
        com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The banner request is made once here, independent of any calculation.
        mAdView1.loadAd(adRequest1);
      }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every branch except share falls through to the superclass call at the end, whose result
        // is returned.
        if (id == R.id.action_settings) {
            Intent i=new Intent(this,Privacy_policy.class);
            startActivity(i);
        }
        else if (id == R.id.pro) {
                Intent i=new Intent(this,PRO_Version.class);
                startActivity(i);
            }

      else if (id == R.id.rate) {
            // Reapplying the layout on each selection gives fresh buttons, so both listeners below
            // are bound again every time.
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
                        // Tries the store app's market scheme first; ActivityNotFoundException
                        // falls back to the web page below.
                        startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + "evrinor.numberofbricks")));
                    } catch (ActivityNotFoundException anfe) {
                        // The fallback link uses getPackageName(), while the first attempt uses a
                        // fixed package string.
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
            // Share alone returns true directly, skipping the superclass call.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
