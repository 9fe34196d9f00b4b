/*
 * Drives the turnaround pressure calculator through UserFlow, with a 12 l tank at 200 bar unless a
 * test says otherwise. The turnaround pressure is the ascent gas divided by the tank size, plus a
 * 50 bar reserve; with problem solving the AMV is doubled and there is no reserve. The tests also
 * use the time slider, which saves a new time and redraws the result, and they test the search for
 * the longest time that still fits the tank.
 */
package axel.diving.schnaufi;

import static axel.diving.schnaufi.UserFlow.text;
import static axel.diving.schnaufi.UserFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceFragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UmkehrdruckFlowTest {

	/** Sea table, AMV 20 l/min, safety stop 3 min at 5 m, 12 l tank at 200 bar. */
	private static UmkehrdruckErgebnis calculate(boolean prob, String tiefe, String zeit) {
		return calculate(prob, tiefe, zeit, "12");
	}

	/**
	 * The problem-solving switch is tapped before the dive values are typed in, and the tank and
	 * start pressure are typed last.
	 */
	private static UmkehrdruckErgebnis calculate(boolean prob, String tiefe, String zeit, String inhalt) {
		UserFlow flow = new UserFlow();
		PreferenceFragment settings = flow.tap(R.id.imageButton3, UmkehrdruckActivity.class);
		if (prob) {
			UserFlow.tapSwitch(settings, "prob");
		}
		UserFlow.typeDive(settings, tiefe, zeit);
		type(settings, "inhalt", inhalt);
		type(settings, "startdruck", "200");
		return flow.back(UmkehrdruckErgebnis.class);
	}

	@Test
	public void diveThatFitsAndSliderThatRecomputes() {
		UmkehrdruckErgebnis result = calculate(false, "20", "25");
		assertTrue(text(result, R.id.textViewGegeben).endsWith("→ TG ist so durchführbar.\n"));
		// 210 bar l = 120 for the ascent from 20 m + 90 for the safety stop at 5 m; 210 / 12 + 50
		// = 67,5, with a decimal comma.
		assertTrue(text(result, R.id.textView2).contains("210 bar l : 12 l + 50 bar = 67,5 bar"));
		// The longest fitting time does not depend on the planned time, so it stays at 26 minutes
		// after the slider moves.
		assertTrue(text(result, R.id.textView3).endsWith(" 26 Minuten."));

		SeekBar slider = (SeekBar) result.findViewById(R.id.seekBar1);
		// The slider starts at the saved time, and its maximum equals the 60 min time cap.
		assertEquals(25, slider.getProgress());
		assertEquals(60, slider.getMax());
		slider.setProgress(40);
		// Releasing the slider saves the time, shows the toast and redraws the result.
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		assertEquals(40, SchnaufiPrefs.getZeit(result));
		assertEquals("Geplante Grundzeit nun: 40 min", ShadowToast.getTextOfLatestToast());
		// Row 21/41 adds 5 min at 3 m, and 40 min no longer fit the 12 l tank.
		assertTrue(text(result, R.id.textViewGegeben).contains("Geplante Grundzeit: 40 min"));
		assertTrue(text(result, R.id.textViewGegeben).endsWith("→ TG ist so nicht durchführbar!\n"));
		// 120 ascent + 130 at 3 m + 78 for the safety stop, now moved to 3 m = 328; 328 / 12 + 50
		// = 77,33.
		assertTrue(text(result, R.id.textView2).contains("328 bar l : 12 l + 50 bar = 77,33 bar"));
		assertTrue(text(result, R.id.textView3).endsWith(" 26 Minuten."));
	}

	@Test
	public void clearedTankComesBackAsItsDefaultOfTenLitres() {
		UmkehrdruckErgebnis result = calculate(false, "20", "25", "");
		// 210 / 10 + 50 = 71.
		assertTrue(text(result, R.id.textView2).contains("210 bar l : 10 l + 50 bar = 71 bar"));
	}

	@Test
	public void stopAtFifteenMetresCountsInTheAscent() {
		// Row 57/16 of the sea table: 1 min at 15 m, 3 at 12 m, 4 at 9 m, 7 at 6 m, 15 at 3 m.
		UmkehrdruckErgebnis result = calculate(false, "57", "16");
		assertTrue(text(result, R.id.textView1).contains("Stop bei 15m:\n1 min · 2.5 bar · 20.0 l/min = 50 bar l"));
		// 1830 / 12 + 50 = 202,5.
		assertTrue(text(result, R.id.textView2).contains("1830 bar l : 12 l + 50 bar = 202,5 bar"));
	}

	@Test
	public void problemSolvingDoublesTheAscentAmvAndDropsTheReserve() {
		UmkehrdruckErgebnis result = calculate(true, "20", "25");
		String given = text(result, R.id.textViewGegeben);
		assertTrue(given.contains("AMV: 2x 20 l/min"));
		assertTrue(given.contains(result.getString(R.string.summary_twodivers)));
		// 1 min at depth × 3 bar × 2 × 20 l/min = 120 bar l.
		assertTrue(text(result, R.id.textView1).startsWith("\nProblemlösung:\n1 min · 3.0 bar · 40.0 l/min = 120 bar l"));
		assertTrue(text(result, R.id.textView2).contains("Keine Reserve im DTG!"));
		// 540 / 12 = 45 bar, with no 50 bar reserve added.
		assertTrue(text(result, R.id.textView2).contains("540 bar l : 12 l = 45 bar"));
		assertTrue(text(result, R.id.textView3).endsWith(" 31 Minuten."));
	}

	@Test
	public void combinationWithoutTableRowShowsTheRedMessageAndTheToast() {
		UmkehrdruckErgebnis result = calculate(false, "70", "25");
		String message = "Diese Kombination führt zu keinem Ergebnis in der Deco2000 Tabelle.";
		Spanned shown = (Spanned) ((TextView) result.findViewById(R.id.textView1)).getText();
		assertEquals(message, shown.toString());
		ForegroundColorSpan[] colour = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
		// The message carries a foreground colour span; the test asserts the exact ARGB colour.
		assertEquals(0xffad0404, colour[0].getForegroundColor());
		assertEquals("", text(result, R.id.textView2));
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longestFittingTimeIsCountedDownFromSixty() {
		Context ctx = RuntimeEnvironment.getApplication();
		// The settings are written before the result screen is built, and changed again after it
		// is built, so the method must read them on every call.
		SchnaufiPrefs.setTiefe(ctx, 12);
		SchnaufiPrefs.setInhalt(ctx, 100);
		UmkehrdruckErgebnis result = Robolectric.buildActivity(UmkehrdruckErgebnis.class).setup().get();
		// A 100 l tank fits every time, so the count stops at its start of 60.
		assertEquals(60, result.getMaxGeplanteGrundzeit());
		// 1 l at 200 bar cannot even hold the 50 bar reserve and the ascent.
		SchnaufiPrefs.setInhalt(ctx, 1);
		assertEquals(-1, result.getMaxGeplanteGrundzeit());
	}
}
