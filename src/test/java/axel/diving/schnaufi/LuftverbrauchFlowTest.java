/*
 * Drives the air consumption calculator through UserFlow and checks the gas sums, the exit time,
 * the repeat group and the picture that the result screen shows. Each sum adds bottom gas (AMV ×
 * ambient pressure × time), an ascent term, one term per decompression stop and the safety stop.
 * The cases cover the sea and mountain tables, dives with and without stops, and a depth and time
 * that match no table row.
 */
package axel.diving.schnaufi;

import static axel.diving.schnaufi.UserFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceFragment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuftverbrauchFlowTest {

	/** Sea or mountain table, AMV 20 l/min, safety stop 3 min at 5 m. */
	private static LuftverbrauchErgebnis calculate(boolean bergsee, String tiefe, String zeit) {
		// Each call starts from a new start screen; the mountain switch is tapped before the dive
		// values are typed in.
		UserFlow flow = new UserFlow();
		PreferenceFragment settings = flow.tap(R.id.imageButton1, LuftverbrauchActivity.class);
		if (bergsee) {
			UserFlow.tapSwitch(settings, "bergseeswitch");
		}
		UserFlow.typeDive(settings, tiefe, zeit);
		return flow.back(LuftverbrauchErgebnis.class);
	}

	private static void assertShows(LuftverbrauchErgebnis result, String total, String exit, int picture) {
		// Non-breaking spaces are turned into plain spaces so that the sum can be compared with an
		// ordinary string.
		String ergebnis = text(result, R.id.textView8).replace('\u00a0', ' ');
		assertTrue(ergebnis, ergebnis.endsWith("\n" + total + " bar l"));
		assertEquals(exit, text(result, R.id.textView9));
		ImageView image = (ImageView) result.findViewById(R.id.imageView1);
		// The picture is identified by the drawable resource it was created from.
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void seaDiveShowsTheGasOfItsTableRow() {
		// 20 m / 40 min is row 21/41 of the sea table: 5 min at 3 m, group F.
		LuftverbrauchErgebnis result = calculate(false, "20", "40");
		// The 3 m stop: 5 min × 1.3 bar (3 m) × 20 l/min = 130 bar l.
		assertTrue(text(result, R.id.textView6).endsWith("5 min · 1.3 bar · 20 l/min = 130 bar l"));
		assertTrue(text(result, R.id.textView7).startsWith("Sicherheitsstop (3 min bei 3 m)"));
		// Bottom gas 20 × 3 bar × 40 min = 2400; the safety stop, moved to 3 m, takes 3 × 1.3 × 20
		// = 78.
		assertShows(result, "2400 + 120 + 130 + 78 = 2728", "Austauchzeit: 10 min\nWiederholungsgruppe: F", R.drawable.tg_deco3);
	}

	@Test
	public void clearedFieldComesBackAsItsDefault() {
		UserFlow flow = new UserFlow();
		PreferenceFragment settings = flow.tap(R.id.imageButton1, LuftverbrauchActivity.class);
		UserFlow.typeDive(settings, "20", "40");
		UserFlow.type(settings, "amv", "");
		assertEquals("0 ltr / min", settings.findPreference("amv").getSummary());
		// The cleared AMV is stored as its default of 20 l/min.
		assertShows(flow.back(LuftverbrauchErgebnis.class), "2400 + 120 + 130 + 78 = 2728", "Austauchzeit: 10 min\nWiederholungsgruppe: F", R.drawable.tg_deco3);
	}

	@Test
	public void mountainSwitchTakesTheMountainTable() {
		// Row 21/41 of the mountain table has 8 min at 3 m.
		LuftverbrauchErgebnis result = calculate(true, "20", "40");
		// Only the 3 m stop changes: 8 × 1.3 × 20 = 208, and the exit time grows by the 3 extra
		// minutes.
		assertShows(result, "2400 + 120 + 208 + 78 = 2806", "Austauchzeit: 13 min\nWiederholungsgruppe: F", R.drawable.tg_deco3);
	}

	@Test
	public void pictureAndSafetyStopFollowTheStops() {
		// 12 m / 40 min needs no stop, so the safety stop stays at the typed 5 m: 20 × 2.2 × 40 =
		// 1760, and 3 × 1.5 × 20 = 90.
		LuftverbrauchErgebnis noDeco = calculate(false, "12", "40");
		assertTrue(text(noDeco, R.id.textView7).startsWith("Sicherheitsstop (3 min bei 5 m)"));
		assertShows(noDeco, "1760 + 88 + 90 = 1938", "Austauchzeit: 5 min\nWiederholungsgruppe: E", R.drawable.tg_nodeco);

		// Row 45/20: 1 min at 12 m, 3 at 9 m, 6 at 6 m, 13 at 3 m.
		LuftverbrauchErgebnis deep = calculate(false, "45", "20");
		assertTrue(text(deep, R.id.textView3).startsWith("Stop bei 12m:"));
		assertTrue(text(deep, R.id.textView4).startsWith("Stop bei 9m:"));
		assertTrue(text(deep, R.id.textView5).startsWith("Stop bei 6m:"));
		// 20 × 5.5 × 20 = 2200 bottom gas; the stops take 1 × 2.2 × 20 = 44, 3 × 1.9 × 20 = 114, 6
		// × 1.6 × 20 = 192 and 13 × 1.3 × 20 = 338, plus 78 for the safety stop.
		assertShows(deep, "2200 + 550 + 44 + 114 + 192 + 338 + 78 = 3516", "Austauchzeit: 31 min\nWiederholungsgruppe: G", R.drawable.tg_deco12);
	}

	@Test
	public void combinationWithoutTableRowShowsOnlyTheToast() {
		LuftverbrauchErgebnis result = calculate(false, "70", "40");
		// 70 m has no table row, so only the toast appears; the sum stays empty and no picture is
		// set.
		assertEquals("Diese Kombination führt zu keinem Ergebnis in der Deco2000 Tabelle.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(result, R.id.textView8));
		assertNull(((ImageView) result.findViewById(R.id.imageView1)).getDrawable());
	}
}
