/*
 * Lets the user edit the five inputs of the AMV calculation (tank volume, start pressure, depth,
 * duration, end pressure) on a preference screen loaded from R.xml.amv_prefs. onStart copies the
 * values held by SchnaufiPrefs into the EditTextPreference editors and their summaries, then
 * registers the fragment as a SharedPreferences listener. While it is registered, a change to one
 * of the five keys refreshes that entry's summary. onStop reverses the flow: it parses each
 * editor's text with SchnaufiPrefs.toInt, stores it through the matching setter and unregisters
 * the listener. The key strings must match the keys of the loaded XML, because findPreference
 * returns null for an unknown key and the following calls would then fail.
 */
package axel.diving.schnaufi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;

/**
 * PrefenceFragment für die AMV-Berechnung
 */
public class AmvFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/*
	 * (non-Javadoc)
	 * @see android.preference.PreferenceFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Preferenzen/Voreinstellungen aus Resource laden
		addPreferencesFromResource(R.xml.amv_prefs);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.preference.PreferenceFragment#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();

		// Werte in Preference-Bildschirm-Elemente übertragen
		EditTextPreference inhalt = (EditTextPreference) findPreference("inhalt");
		// Text and summary are both set from the stored value, so the editor opens with it and the
		// summary shows it with its unit, e.g. 12 becomes "12 ltr".
		inhalt.setText(Integer.toString(SchnaufiPrefs.getInhalt(getActivity())));
		inhalt.setSummary(Integer.toString(SchnaufiPrefs.getInhalt(getActivity())) + " ltr");

		EditTextPreference startdruck = (EditTextPreference) findPreference("startdruck");
		startdruck.setText(Integer.toString(SchnaufiPrefs.getStartdruck(getActivity())));
		startdruck.setSummary(Integer.toString(SchnaufiPrefs.getStartdruck(getActivity())) + " bar");

		// Units differ per entry, " mtr." for depth and " min." for duration, and
		// onSharedPreferenceChanged uses the same suffixes so the summaries look the same after an
		// edit.
		EditTextPreference tiefe = (EditTextPreference) findPreference("tiefe");
		tiefe.setText(Integer.toString(SchnaufiPrefs.getTiefe(getActivity())));
		tiefe.setSummary(Integer.toString(SchnaufiPrefs.getTiefe(getActivity())) + " mtr.");

		EditTextPreference zeit = (EditTextPreference) findPreference("zeit");
		zeit.setText(Integer.toString(SchnaufiPrefs.getZeit(getActivity())));
		zeit.setSummary(Integer.toString(SchnaufiPrefs.getZeit(getActivity())) + " min.");

		// The listener is registered only after the last of these setText calls, so values written
		// while filling the editors do not reach onSharedPreferenceChanged.
		EditTextPreference enddruck = (EditTextPreference) findPreference("enddruck");
		enddruck.setText(Integer.toString(SchnaufiPrefs.getEnddruck(getActivity())));
		enddruck.setSummary(Integer.toString(SchnaufiPrefs.getEnddruck(getActivity())) + " bar");

		// Auf Änderungen in den SharedPreferences lauschen
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	/*
	 * (non-Javadoc)
	 * @see android.preference.PreferenceFragment#onStop()
	 */
	@Override
	public void onStop() {
		// Werte aus den Preference-Bildschirm-Elementen übertragen
		EditTextPreference inhalt = (EditTextPreference) findPreference("inhalt");
		// Empty or non-numeric editor text counts as a typed 0.
		SchnaufiPrefs.setInhalt(getActivity(), SchnaufiPrefs.toInt(inhalt.getText()));

		// The editor text, not the stored preference, is the source here, so whatever each field
		// holds when the fragment stops is written back as an int.
		EditTextPreference startdruck = (EditTextPreference) findPreference("startdruck");
		SchnaufiPrefs.setStartdruck(getActivity(), SchnaufiPrefs.toInt(startdruck.getText()));

		EditTextPreference tiefe = (EditTextPreference) findPreference("tiefe");
		SchnaufiPrefs.setTiefe(getActivity(), SchnaufiPrefs.toInt(tiefe.getText()));

		EditTextPreference zeit = (EditTextPreference) findPreference("zeit");
		SchnaufiPrefs.setZeit(getActivity(), SchnaufiPrefs.toInt(zeit.getText()));

		EditTextPreference enddruck = (EditTextPreference) findPreference("enddruck");
		SchnaufiPrefs.setEnddruck(getActivity(), SchnaufiPrefs.toInt(enddruck.getText()));

		// This pairs with the registration in onStart, so the fragment gets no change callbacks
		// while it is stopped.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		
		super.onStop();
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences, java.lang.String)
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Bei Änderungen nur den Preference-Bildschirm-Elementen Summary zuordnen
		if (key.equals("inhalt")) {
			// The summary is read back through the SchnaufiPrefs getter rather than from the
			// sharedPreferences argument. A key other than these five leaves every summary
			// unchanged.
			EditTextPreference inhalt = (EditTextPreference) findPreference("inhalt");
			inhalt.setSummary(Integer.toString(SchnaufiPrefs.getInhalt(getActivity())) + " ltr");
		} else if (key.equals("startdruck")) {
			EditTextPreference startdruck = (EditTextPreference) findPreference("startdruck");
			startdruck.setSummary(Integer.toString(SchnaufiPrefs.getStartdruck(getActivity())) + " bar");
		} else if (key.equals("tiefe")) {
			EditTextPreference tiefe = (EditTextPreference) findPreference("tiefe");
			tiefe.setSummary(Integer.toString(SchnaufiPrefs.getTiefe(getActivity())) + " mtr.");
		} else if (key.equals("zeit")) {
			EditTextPreference zeit = (EditTextPreference) findPreference("zeit");
			zeit.setSummary(Integer.toString(SchnaufiPrefs.getZeit(getActivity())) + " min.");
		} else if (key.equals("enddruck")) {
			EditTextPreference enddruck = (EditTextPreference) findPreference("enddruck");
			enddruck.setSummary(Integer.toString(SchnaufiPrefs.getEnddruck(getActivity())) + " bar");
		} 
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
}
