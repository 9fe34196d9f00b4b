/*
 * Hosts the air consumption settings fragment as the whole screen content; the activity keeps no
 * state of its own and never calls setResult.
 */
package axel.diving.schnaufi;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows LuftverbrauchFragment, the settings of the air consumption calculator. Back ends it, and
 * the caller's onActivityResult then opens the result screen.
 */
public class LuftverbrauchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added only on first creation; the FragmentManager restores it after a configuration change.
		if (savedInstanceState == null) {
			// android.R.id.content is the activity's root view, so the fragment fills the screen
			// without a layout file.
			getFragmentManager().beginTransaction().replace(android.R.id.content, new LuftverbrauchFragment()).commit();
		}
	}
}
