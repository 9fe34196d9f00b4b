/*
 * Checks that the start screen's image buttons and menu items start each calculator for a result,
 * and that each result screen opens once that calculator returns. It also checks the about screen,
 * which is opened from the menu. Buttons, menu items, calculators and result screens are matched
 * by their position in parallel arrays, and that position is also the request code.
 */
package axel.diving.schnaufi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * CALCULATORS and RESULTS are indexed by request code: 0 air consumption, 1 AMV, 2 turnaround
	 * pressure.
	 */
	private static final Class<?>[] CALCULATORS = { LuftverbrauchActivity.class, AmvActivity.class,
			UmkehrdruckActivity.class };
	private static final Class<?>[] RESULTS = { LuftverbrauchErgebnis.class, AmvErgebnis.class,
			UmkehrdruckErgebnis.class };

	/** Checks the calculator started for a result, goes back from it and checks the result screen opened. */
	private static void assertCalculatorThenResult(ShadowActivity shadow, int i) {
		// Each click must start exactly one activity for a result, and that activity is consumed
		// here.
		IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(CALCULATORS[i].getName(), started.intent.getComponent().getClassName());
		assertEquals(i, started.requestCode);
		// A back press returns RESULT_CANCELED with no data, and the result screen must still
		// open.
		shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals(RESULTS[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startScreenOpensTheCalculatorsTheirResultsAndTheAboutScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		assertNotNull(main.getActionBar());
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		// Four items: the three calculators and the about screen.
		assertEquals(4, menu.size());

		int[] buttons = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3 };
		int[] items = { R.id.action_airconsumption, R.id.action_amv, R.id.action_reversepress };
		// Button and menu item for the same index must take the same route, and both are checked
		// in turn.
		for (int i = 0; i < 3; i++) {
			main.findViewById(buttons[i]).performClick();
			assertCalculatorThenResult(shadow, i);
			shadow.clickMenuItem(items[i]);
			assertCalculatorThenResult(shadow, i);
		}

		shadow.clickMenuItem(R.id.action_about);
		Intent about = shadow.getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// The about screen is built from the intent that was actually started, so the text it
		// loads is the one the WebView receives.
		Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		WebView web = (WebView) aboutScreen.findViewById(R.id.webView1);
		String text = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(text, text.contains("Schnaufi") && text.contains("Umkehrdruck"));
	}
}
