/*
 * Walks through a calculator the way a user would. It clicks an image button on a start screen
 * built by Robolectric, builds the settings activity from the started intent, types values into
 * the preference dialogs, then goes back and builds the result screen that the start screen opens.
 * tap must come before back, because back needs the started intent and settings controller that
 * tap stores.
 */
package axel.diving.schnaufi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Goes through a calculator as a user does: start screen, image button, settings, back, result.
 */
class UserFlow {

	/**
	 * Each UserFlow owns its own start screen, so one flow should run only one calculator.
	 */
	final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
	private IntentForResult started;
	private ActivityController<? extends Activity> settings;

	/** Taps an image button of the start screen and opens the settings screen it starts. */
	PreferenceFragment tap(int button, Class<? extends Activity> calculator) {
		main.findViewById(button).performClick();
		// The calculator must have been started for a result, or onActivityResult would never open
		// the result screen.
		started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(calculator.getName(), started.intent.getComponent().getClassName());
		// The settings activity is built from the real started intent and taken through its full
		// setup.
		settings = Robolectric.buildActivity(calculator, started.intent).setup();
		// The calculator activities put their fragment in android.R.id.content, which is why it is
		// looked up there.
		return (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
	}

	/** Taps a field, types the value into its dialog and confirms with OK. */
	static void type(PreferenceFragment fragment, String key, String value) {
		EditTextPreference field = (EditTextPreference) fragment.findPreference(key);
		// Clicking the preference opens its edit dialog, which getEditText and getDialog rely on.
		field.performClick(fragment.getPreferenceScreen());
		field.getEditText().setText(value);
		((AlertDialog) field.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is run until idle so that work posted by the dialog finishes before the
		// next field is typed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types the dive that both table calculators ask for: AMV 20 l/min, depth, time, safety stop 3 min at 5 m. */
	static void typeDive(PreferenceFragment fragment, String tiefe, String zeit) {
		type(fragment, "amv", "20");
		type(fragment, "tiefe", tiefe);
		type(fragment, "zeit", zeit);
		type(fragment, "sstoptiefe", "5");
		type(fragment, "sstopdauer", "3");
	}

	/** Taps a switch. */
	static void tapSwitch(PreferenceFragment fragment, String key) {
		// A switch toggles on click without a dialog, so no looper idling follows.
		fragment.findPreference(key).performClick(fragment.getPreferenceScreen());
	}

	/** Goes back, hands the calculator's result to the start screen and opens the result screen it starts. */
	<T extends Activity> T back(Class<T> result) {
		// This ends the settings activity, and the controller then takes it through pause, stop
		// and destroy.
		settings.get().onBackPressed();
		settings.pause().stop().destroy();
		// The request code is matched from the stored started intent, so main's onActivityResult
		// sees the calculator that tap started.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(result.getName(), next.getComponent().getClassName());
		// The result screen is built from the intent main actually started, with a check of its
		// class first.
		return Robolectric.buildActivity(result, next).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
