/*
 * Builds the launcher screen and gives each button a listener that starts one calculator activity.
 * The button at index i of BUTTONS opens the class at index i of SCREENS, so the two arrays must
 * keep the same length and order.
 */
package evrinor.numberofbricks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button per calculator, each starting that calculator's screen.
 */
public class MainActivity extends AppCompatActivity {

	private static final int[] BUTTONS = {R.id.simple_bricks, R.id.bricks_with_mortar,
			R.id.circle_bricks_meter, R.id.circle_bricks_foot, R.id.arch_bricks_quantity,
			R.id.arch_bricks_quantity_ft};
	private static final Class<?>[] SCREENS = {Simple_Bricks.class, Bricks_WithMortar.class,
			Circle_Bricks_Meter.class, Circle_Bricks_Foot.class, Arch_Bricks_Quantity.class,
			Arch_Bricks_Quantity_Ft.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		for (int i = 0; i < BUTTONS.length; i++) {
			// Each anonymous listener captures its own final copy of the class, not the loop
			// index, which keeps changing.
			final Class<?> screen = SCREENS[i];
			findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(MainActivity.this, screen));
				}
			});
		}
	}
}
