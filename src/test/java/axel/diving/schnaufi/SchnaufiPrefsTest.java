/*
 * Checks how SchnaufiPrefs stores and reads settings: zero or invalid numbers fall back to each
 * setting's default, time is capped when read, and the two switches are stored as the strings "ja"
 * and anything else.
 */
package axel.diving.schnaufi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchnaufiPrefsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void zeroFallsBackToEachSettersDefault() {
		// Each setter is given zero, and each getter must then return that setting's default
		// instead.
		SchnaufiPrefs.setAMV(ctx, 0);
		SchnaufiPrefs.setTiefe(ctx, 0);
		SchnaufiPrefs.setSStopTiefe(ctx, 0);
		SchnaufiPrefs.setSStopDauer(ctx, 0);
		SchnaufiPrefs.setInhalt(ctx, 0);
		SchnaufiPrefs.setStartdruck(ctx, 0);
		SchnaufiPrefs.setEnddruck(ctx, 0);
		assertEquals(20, SchnaufiPrefs.getAMV(ctx));
		assertEquals(18, SchnaufiPrefs.getTiefe(ctx));
		assertEquals(5, SchnaufiPrefs.getSStopTiefe(ctx));
		assertEquals(3, SchnaufiPrefs.getSStopDauer(ctx));
		assertEquals(10, SchnaufiPrefs.getInhalt(ctx));
		assertEquals(200, SchnaufiPrefs.getStartdruck(ctx));
		assertEquals(50, SchnaufiPrefs.getEnddruck(ctx));
	}

	@Test
	public void timeIsCappedAtSixtyOnReadWhileZeroStaysAndNegativeFallsBack() {
		// The stored 90 reads back as 60, the time cap.
		SchnaufiPrefs.setZeit(ctx, 90);
		assertEquals(60, SchnaufiPrefs.getZeit(ctx));
		SchnaufiPrefs.setZeit(ctx, 0);
		assertEquals(0, SchnaufiPrefs.getZeit(ctx));
		// Only a negative time falls back to the default of 20; zero is kept.
		SchnaufiPrefs.setZeit(ctx, -5);
		assertEquals(20, SchnaufiPrefs.getZeit(ctx));
	}

	@Test
	public void switchesAreStoredAsJaOrNein() {
		// This relies on fresh preferences for the test, so that both switches read as off.
		assertFalse(SchnaufiPrefs.getProb(ctx));
		assertFalse(SchnaufiPrefs.getBerg(ctx));
		SchnaufiPrefs.setProb(ctx, true);
		SchnaufiPrefs.setBerg(ctx, true);
		assertTrue(SchnaufiPrefs.getProb(ctx));
		assertTrue(SchnaufiPrefs.getBerg(ctx));
		assertEquals("ja", PreferenceManager.getDefaultSharedPreferences(ctx).getString("bergsee", null));
		SchnaufiPrefs.setBerg(ctx, false);
		assertFalse(SchnaufiPrefs.getBerg(ctx));
		// Any string other than "ja" reads as false.
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("ukprob", "yes").commit();
		assertFalse(SchnaufiPrefs.getProb(ctx));
	}
}
