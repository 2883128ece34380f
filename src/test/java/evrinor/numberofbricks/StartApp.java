/*
 * Starts the app as a launcher would and writes its first screen as text. The launch intent's
 * component names the activity class, which is loaded by reflection and then created, started and
 * resumed with that intent. print then walks the view tree depth-first and writes each TextView's
 * text on its own line.
 */
package evrinor.numberofbricks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, left out of the normal test run (its name is no test's). Robolectric is the
 * app's Android host here: this asks the package manager for the launch intent that the manifest gives,
 * starts that activity and prints the texts its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher class is not an
		// Activity.
		Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		print(Robolectric.buildActivity(first, launch).setup().get().getWindow().getDecorView());
	}

	private static void print(View view) {
		// Buttons and EditTexts extend TextView, so their texts print too; a TextView is never
		// searched for children.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
