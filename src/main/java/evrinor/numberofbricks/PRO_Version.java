/*
 * An activity, opened from each calculator's options menu, that only inflates one layout; the
 * navigation test looks for its pro_version_text.
 */
package evrinor.numberofbricks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the PRO version layout and has no logic of its own.
 */
public class PRO_Version extends AppCompatActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro__version);
	}

}
