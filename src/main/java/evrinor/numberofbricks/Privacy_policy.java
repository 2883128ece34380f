/*
 * Displays the activity_privacy_policy layout and holds no other logic.
 */
package evrinor.numberofbricks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy_policy extends AppCompatActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
	}

}
