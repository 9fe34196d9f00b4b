/*
 * Drives the AMV calculator end to end through UserFlow: it types tank, pressures, depth and time
 * into the settings, goes back, and reads the result screen. Both tests check the arithmetic of
 * the used air, the ambient pressure and the resulting AMV, including the fallback to the default
 * tank size.
 */
package axel.diving.schnaufi;

import static axel.diving.schnaufi.UserFlow.text;
import static axel.diving.schnaufi.UserFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmvFlowTest {

	/**
	 * Each call builds a fresh UserFlow, so every loop pass in a test starts again from the start
	 * screen.
	 */
	private static AmvErgebnis calculate(String inhalt, String startdruck, String tiefe, String zeit, String enddruck) {
		UserFlow flow = new UserFlow();
		PreferenceFragment settings = flow.tap(R.id.imageButton2, AmvActivity.class);
		type(settings, "inhalt", inhalt);
		type(settings, "startdruck", startdruck);
		type(settings, "tiefe", tiefe);
		type(settings, "zeit", zeit);
		type(settings, "enddruck", enddruck);
		// The summary must already show the stored end pressure before going back, which shows the
		// typed value was saved.
		assertEquals(SchnaufiPrefs.getEnddruck(flow.main) + " bar", settings.findPreference("enddruck").getSummary());
		return flow.back(AmvErgebnis.class);
	}

	@Test
	public void typedValuesGiveUsedAirAmbientPressureAndAmv() {
		// 12 l × (200 − 50) bar = 1800 bar l; 20 m gives 20 / 10 + 1 = 3 bar; 1800 / 50 min / 3
		// bar = 12 l/min.
		AmvErgebnis result = calculate("12", "200", "20", "50", "50");
		assertTrue(text(result, R.id.textViewGegeben).contains("Inhalt des PTG: 12 ltr"));
		assertTrue(text(result, R.id.textView1).endsWith("= 1800 bar l"));
		assertTrue(text(result, R.id.textView2).endsWith("p = 3 bar"));
		assertTrue(text(result, R.id.textView3).endsWith("= 12 l / min"));
	}

	@Test
	public void fieldLeftAtZeroOrClearedComesBackAsItsDefault() {
		// Both a typed 0 and an empty field store the default tank of 10 l: 10 × 150 = 1500 bar l,
		// and 1500 / 50 / 3 = 10 l/min.
		for (String inhalt : new String[] {"0", ""}) {
			AmvErgebnis result = calculate(inhalt, "200", "20", "50", "50");
			assertTrue(text(result, R.id.textViewGegeben).contains("Inhalt des PTG: 10 ltr"));
			assertTrue(text(result, R.id.textView1).endsWith("= 1500 bar l"));
			assertTrue(text(result, R.id.textView3).endsWith("= 10 l / min"));
		}
	}
}
