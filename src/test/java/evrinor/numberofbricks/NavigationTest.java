/*
 * Checks under Robolectric where each screen sends the user: the launcher buttons, every
 * calculator's options menu, the rate dialog and the back key. Started activities are not actually
 * opened. Instead, the shadow's next started intent is read and its component or data is compared.
 * The rate test registers resolvers for the store and web intents to steer which one the app
 * picks. The back test relies on the interstitial showing its ad as a dialog.
 */
package evrinor.numberofbricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher, the options menu of every calculator, and back. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * The order matches the launcher buttons in launcherOpensEachCalculator, so index i of both
	 * arrays names the same screen.
	 */
	private static final Class<?>[] CALCULATORS = {Simple_Bricks.class, Bricks_WithMortar.class,
			Circle_Bricks_Meter.class, Circle_Bricks_Foot.class, Arch_Bricks_Quantity.class,
			Arch_Bricks_Quantity_Ft.class};
	private static final String STORE_PAGE = "details?id=evrinor.numberofbricks";

	private static Activity open(Class<?> screen) {
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	private static Intent menu(Activity activity, int item) {
		shadowOf(activity).clickMenuItem(item);
		// This gives the intent that the click started, or null if it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherOpensEachCalculator() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("evrinor.numberofbricks");
		// The manifest's launcher entry must be MainActivity; otherwise the button checks below
		// would test the wrong screen.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		int[] buttons = {R.id.simple_bricks, R.id.bricks_with_mortar, R.id.circle_bricks_meter,
				R.id.circle_bricks_foot, R.id.arch_bricks_quantity, R.id.arch_bricks_quantity_ft};
		for (int i = 0; i < buttons.length; i++) {
			// Each click is checked straight after it happens, so every started intent is matched
			// to its own button.
			main.findViewById(buttons[i]).performClick();
			assertEquals(CALCULATORS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menuOpensPrivacyPolicyAndProVersion() {
		for (Class<?> screen : CALCULATORS) {
			Activity activity = open(screen);
			Intent policy = menu(activity, R.id.action_settings);
			Intent pro = menu(activity, R.id.pro);
			assertEquals(Privacy_policy.class.getName(), policy.getComponent().getClassName());
			assertEquals(PRO_Version.class.getName(), pro.getComponent().getClassName());
		}
		Activity policy = open(Privacy_policy.class);
		// shows searches the whole window, so the layout only needs to show the string somewhere.
		assertTrue(shows(policy.getWindow(), policy.getString(R.string.privacy_policy_text)));
		Activity pro = open(PRO_Version.class);
		assertTrue(shows(pro.getWindow(), pro.getString(R.string.pro_version_text)));
	}

	@Test
	public void rateOpensStorePageOrWebPageAndCloses() {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE_PAGE));
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE_PAGE));
		// With checkActivities on, startActivity throws for any intent that no activity resolves,
		// so only the handlers registered below can be launched.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, handler("browser"));
		for (Class<?> screen : CALCULATORS) {
			// With only the web page resolvable, every screen must fall back to it.
			assertEquals(web.getData(), rate(open(screen)).getData());
		}
		// Once the store intent resolves as well, it must be preferred over the web page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, handler("store"));
		for (Class<?> screen : CALCULATORS) {
			assertEquals(market.getData(), rate(open(screen)).getData());
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The close view must dismiss the rate dialog.
			dialog.findViewById(R.id.close).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	private static ResolveInfo handler(String name) {
		// The handler entry uses the same string as both its package and its activity name.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = name;
		info.activityInfo.name = name;
		return info;
	}

	private static Intent rate(Activity activity) {
		shadowOf(activity).clickMenuItem(R.id.rate);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The rate menu item must open a dialog rather than start anything directly; the dialog's
		// own rate view then starts the store or web intent.
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.rate).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareOffersTheStoreLink() {
		for (Class<?> screen : CALCULATORS) {
			Intent chooser = menu(open(screen), R.id.share);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser wraps the real send intent in EXTRA_INTENT.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("text/plain", send.getType());
			assertEquals("https://play.google.com/store/apps/" + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void backShowsTheInterstitialFirstWhereThereIsOne() {
		for (Class<?> screen : CALCULATORS) {
			Activity activity = open(screen);
			activity.onBackPressed();
			// Simple_Bricks and Arch_Bricks_Quantity_Ft finish at once on back, while the others
			// show the ad first.
			boolean interstitial = screen != Simple_Bricks.class && screen != Arch_Bricks_Quantity_Ft.class;
			assertEquals(screen.getName(), !interstitial, activity.isFinishing());
			if (interstitial) {
				Dialog ad = ShadowDialog.getLatestDialog();
				assertTrue(ad.isShowing() && shows(ad.getWindow(), "Ad"));
				ad.dismiss();
				// Dialog dismissal posts its listener to the main looper; idling runs it, which
				// calls onAdClosed and lets the activity finish.
				shadowOf(Looper.getMainLooper()).idle();
				assertTrue(activity.isFinishing());
			}
		}
	}

	private static boolean shows(Window window, CharSequence text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches contained text without regard to case, so a longer label that
		// includes the text also counts.
		window.getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}
}
