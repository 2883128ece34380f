/*
 * Drives each calculator activity under Robolectric. Each test fills the input fields from a
 * space-separated name=value string, clicks the calculate button and reads the six result views
 * back as strings. Fields are found by their resource id names, so every name in a fixture must
 * match an EditText id in that screen's layout. The last test reuses the same fixtures to spoil
 * one field at a time, then checks that the results keep their previous values and that a toast
 * appears.
 */
package evrinor.numberofbricks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each calculator on one realistic input. The expected results were worked out by hand from the
 * formulas and rounded to three decimals; the order is volume, bricks, bricks' cost, cement
 * bags, cement cost, sand.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/**
	 * These are the resource id names of the result views; calculate reads them in this order, and
	 * every expected array follows it.
	 */
	private static final String[] RESULTS = {"rtv", "ragg", "rcc", "rcb", "rcp", "rs"};
	/**
	 * These mix fields are shared by every fixture; the leading space lets the string be appended
	 * straight onto each screen's own pairs.
	 */
	private static final String MIX = " dry=10 cbp=400 kg=50 ccp=1 ms=6";
	private static final String WALL_FT = "roc=10 ros=8 roagg=9 door=2 nos=2 l=9 t=4.5 h=3" + MIX;
	/**
	 * The metric fixtures add an mdry field that the feet fixtures do not have.
	 */
	private static final String WALL_M = "roc=5 ros=3 roagg=230 door=2 nos=2 mdry=1.33 l=190 t=90 h=90" + MIX;
	private static final String RING_M = "roc=2 ros=1 roagg=230 door=1 nos=2 mdry=1.33 l=230 t=110 h=75" + MIX;
	private static final String RING_FT = "roc=10 ros=3 roagg=9 door=2 nos=2 l=9 t=4.5 h=3" + MIX;
	private static final String ARCH_M = "roc=2 ros=23 roagg=23 nos=2 mdry=1.33 l=190 t=90 h=90" + MIX;
	private static final String ARCH_FT = "roc=6 ros=9 roagg=9 nos=2 l=8 t=4 h=2.25" + MIX;

	private static Activity open(Class<? extends Activity> screen, String fields) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		for (String field : fields.split(" ")) {
			// Splitting on spaces and then on "=" means a value may contain neither; each fixture
			// pair must give exactly one name and one value.
			String[] pair = field.split("=");
			field(activity, pair[0]).setText(pair[1]);
		}
		return activity;
	}

	private static EditText field(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private static String[] calculate(Activity activity) {
		// Robolectric runs the click synchronously, so the result views have already changed when
		// they are read below.
		activity.findViewById(R.id.btn).performClick();
		String[] shown = new String[RESULTS.length];
		for (int i = 0; i < shown.length; i++) {
			int id = activity.getResources().getIdentifier(RESULTS[i], "id", activity.getPackageName());
			shown[i] = ((TextView) activity.findViewById(id)).getText().toString();
		}
		return shown;
	}

	@Test
	public void wallInFeet() {
		// 10 × 8 × 0.75 − 2 × 0.75 = 58.5 ft³ a wall; 58.5 / (121.5 / 1728) × 0.95 = 790.4 bricks a wall.
		assertArrayEquals(new String[] {"117", "1580.8", "15808", "4.089", "1635.711", "30.086"},
				calculate(open(Simple_Bricks.class, WALL_FT)));
	}

	@Test
	public void wallWithMortarInMetres() {
		// 5 × 3 × 0.23 − 2 × 0.23 = 2.99 m³ a wall; mortar 5.98 − 3885.64 × 0.001152, dry × 1.33.
		assertArrayEquals(new String[] {"5.98", "3885.64", "38856.4", "8.228", "3291.392", "1.714"},
				calculate(open(Bricks_WithMortar.class, WALL_M)));
	}

	@Test
	public void ringWallInMetres() {
		// (2² − 1.54²) × 3.14159 / 4 × 1 − 1 × 0.23 = 1.048941 m³ a ring.
		assertArrayEquals(new String[] {"2.098", "1105.603", "11056.035", "2.828", "1131.324", "0.589"},
				calculate(open(Circle_Bricks_Meter.class, RING_M)));
	}

	@Test
	public void ringWallInFeet() {
		// (10² − 8.5²) × 3.14159 / 4 × 3 − 2 × 0.75 = 63.884 ft³ a ring.
		assertArrayEquals(new String[] {"127.769", "1726.297", "17262.969", "4.466", "1786.261", "32.855"},
				calculate(open(Circle_Bricks_Foot.class, RING_FT)));
	}

	@Test
	public void archInMetres() {
		// (1 + 0.115) × 3.14159 × 0.23 × 0.23 = 0.1853 m³ an arch.
		assertArrayEquals(new String[] {"0.371", "240.808", "2408.083", "0.51", "203.98", "0.106"},
				calculate(open(Arch_Bricks_Quantity.class, ARCH_M)));
	}

	@Test
	public void archInFeet() {
		// (3 + 0.375) × 3.14159 × 0.75 × 0.75 = 5.964 ft³ an arch.
		assertArrayEquals(new String[] {"11.928", "271.964", "2719.635", "0.417", "166.762", "3.067"},
				calculate(open(Arch_Bricks_Quantity_Ft.class, ARCH_FT)));
	}

	@Test
	public void anyEmptyOrUnparseableFieldOnlyShowsToast() {
		Object[][] screens = {{Simple_Bricks.class, WALL_FT}, {Bricks_WithMortar.class, WALL_M},
				{Circle_Bricks_Meter.class, RING_M}, {Circle_Bricks_Foot.class, RING_FT},
				{Arch_Bricks_Quantity.class, ARCH_M}, {Arch_Bricks_Quantity_Ft.class, ARCH_FT}};
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = open((Class<? extends Activity>) screen[0], (String) screen[1]);
			// The results of a good run become the baseline that every rejected click must leave
			// unchanged.
			String[] before = calculate(activity);
			for (String pair : ((String) screen[1]).split(" ")) {
				EditText field = field(activity, pair.split("=")[0]);
				// An empty string, a lone point and a lone minus sign each fail to parse as a
				// number, so every one of them must be rejected.
				for (String bad : new String[] {"", ".", "-"}) {
					field.setText(bad);
					// The toast shadow is cleared before each click, so the toast checked below is
					// the one this click made and not one left over from an earlier case.
					ShadowToast.reset();
					// The pair and the bad value form the message, so a failure names the field
					// that caused it.
					assertArrayEquals(pair + bad, before, calculate(activity));
					assertEquals(pair + bad, "Please enter some details", ShadowToast.getTextOfLatestToast());
				}
				// The good value goes back before the next field is spoiled, so only one field is
				// ever bad at a time.
				field.setText(pair.split("=")[1]);
			}
		}
	}
}
