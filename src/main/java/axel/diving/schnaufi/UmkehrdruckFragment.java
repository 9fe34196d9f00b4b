/*
 * Shows a preference screen loaded from the revpres_prefs resource and keeps its two switches and
 * seven text fields in step with values kept by SchnaufiPrefs. onStart copies each stored value
 * into its widget and into a summary with a unit suffix, then registers this fragment as a
 * shared-preference listener. While registered, a change to a switch key writes the switch state
 * back through SchnaufiPrefs, and a change to a text key only refreshes that field's summary.
 * onStop writes every widget's current value back and then unregisters, so the listener is active
 * only between start and stop.
 */
package axel.diving.schnaufi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

public class UmkehrdruckFragment extends PreferenceFragment implements
SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * The fragment framework needs a public no-argument constructor to re-create the fragment
	 * after a configuration change.
	 */
	public UmkehrdruckFragment() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Every key looked up below must exist in this resource with the type it is cast to;
		// otherwise findPreference yields null or the cast fails, and the lifecycle methods throw.
		addPreferencesFromResource(R.xml.revpres_prefs);
		
		
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key)
	{
		// Keys not listed in this chain are ignored.
		if (key.equals("bergseeswitch"))
		{
			SwitchPreference switchPreference = (SwitchPreference) findPreference("bergseeswitch");
			// The new state is read from the widget rather than from the sharedPreferences
			// argument, then stored through SchnaufiPrefs.
			SchnaufiPrefs.setBerg(this.getActivity(), switchPreference.isChecked());
		}
		else if (key.equals("prob"))
		{
			SwitchPreference probSwitchPreference = (SwitchPreference) findPreference("prob");
			SchnaufiPrefs.setProb(this.getActivity(), probSwitchPreference.isChecked());
		}
		else if (key.equals("inhalt"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("inhalt");
			// The summary is rebuilt from the stored value as SchnaufiPrefs returns it, not from
			// the typed text; for example, if getInhalt returns 12, the summary reads "12 ltr".
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getInhalt(this.getActivity())) + " ltr");
		}
		else if (key.equals("startdruck"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("startdruck");
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getStartdruck(this.getActivity())) + " bar");
		}
		else if (key.equals("amv"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("amv");
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getAMV(this.getActivity())) + " ltr / min");
		}
		else if (key.equals("tiefe"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("tiefe");
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getTiefe(this.getActivity())) + " mtr.");
		}
		else if (key.equals("zeit"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("zeit");
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getZeit(this.getActivity())) + " min.");
		}
		else if (key.equals("sstoptiefe"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("sstoptiefe");
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getSStopTiefe(this.getActivity())) + " mtr.");
		}
		else if (key.equals("sstopdauer"))
		{
			EditTextPreference editTextPref = (EditTextPreference) findPreference("sstopdauer");
			editTextPref.setSummary(Integer.toString(SchnaufiPrefs.getSStopDauer(this.getActivity())) + " min.");
		}
	}

	
	@Override
	public void onStart()
	{
		super.onStart();
		// The stored values are pushed into the widgets each time the fragment starts, so they
		// override whatever the widgets held before.
		SwitchPreference probSwitchPreference = (SwitchPreference) findPreference("prob");
		probSwitchPreference.setChecked(SchnaufiPrefs.getProb(this.getActivity().getBaseContext()));

		SwitchPreference switchPreference = (SwitchPreference) findPreference("bergseeswitch");
		switchPreference.setChecked(SchnaufiPrefs.getBerg(this.getActivity().getBaseContext()));

		EditTextPreference amv = (EditTextPreference) findPreference("amv");
		// Text and summary come from the same getter; for example, if getAMV returns 20, the text
		// is "20" and the summary is "20 ltr / min".
		amv.setText(Integer.toString(SchnaufiPrefs.getAMV(this.getActivity())));
		amv.setSummary(Integer.toString(SchnaufiPrefs.getAMV(this.getActivity())) + " ltr / min");

		EditTextPreference tiefe = (EditTextPreference) findPreference("tiefe");
		tiefe.setText(Integer.toString(SchnaufiPrefs.getTiefe(this.getActivity())));
		tiefe.setSummary(Integer.toString(SchnaufiPrefs.getTiefe(this.getActivity())) + " mtr.");

		EditTextPreference zeit = (EditTextPreference) findPreference("zeit");
		zeit.setText(Integer.toString(SchnaufiPrefs.getZeit(this.getActivity())));
		zeit.setSummary(Integer.toString(SchnaufiPrefs.getZeit(this.getActivity())) + " min.");

		EditTextPreference sstoptiefe = (EditTextPreference) findPreference("sstoptiefe");
		sstoptiefe.setText(Integer.toString(SchnaufiPrefs.getSStopTiefe(this.getActivity())));
		sstoptiefe.setSummary(Integer.toString(SchnaufiPrefs.getSStopTiefe(this.getActivity())) + " mtr.");

		EditTextPreference sstopdauer = (EditTextPreference) findPreference("sstopdauer");
		sstopdauer.setText(Integer.toString(SchnaufiPrefs.getSStopDauer(this.getActivity())));
		sstopdauer.setSummary(Integer.toString(SchnaufiPrefs.getSStopDauer(this.getActivity())) + " min.");
		
		EditTextPreference inhalt = (EditTextPreference) findPreference("inhalt");
		inhalt.setText(Integer.toString(SchnaufiPrefs.getInhalt(this.getActivity())));
		inhalt.setSummary(Integer.toString(SchnaufiPrefs.getInhalt(this.getActivity())) + " ltr");
		
		EditTextPreference startdruck = (EditTextPreference) findPreference("startdruck");
		startdruck.setText(Integer.toString(SchnaufiPrefs.getStartdruck(this.getActivity())));
		startdruck.setSummary(Integer.toString(SchnaufiPrefs.getStartdruck(this.getActivity())) + " bar");
		

		
		// Registration comes after all widgets are filled, so any change notices raised by the
		// setChecked and setText calls above are not handled here.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		
	}
	@Override
	public void onStop()
	{
		// Every value is written back on each stop, whether or not it changed, while the listener
		// is still registered.
		SwitchPreference probSwitchPreference = (SwitchPreference) findPreference("prob");
		SchnaufiPrefs.setProb(this.getActivity(), probSwitchPreference.isChecked());

		
		SwitchPreference switchPreference = (SwitchPreference) findPreference("bergseeswitch");
		SchnaufiPrefs.setBerg(this.getActivity(), switchPreference.isChecked());

		
		EditTextPreference editTextPref = (EditTextPreference) findPreference("inhalt");
		// Empty or non-numeric text counts as a typed 0.
		SchnaufiPrefs.setInhalt(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));

		editTextPref = (EditTextPreference) findPreference("amv");
		SchnaufiPrefs.setAMV(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));
		
		editTextPref = (EditTextPreference) findPreference("tiefe");
		SchnaufiPrefs.setTiefe(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));
		
		editTextPref = (EditTextPreference) findPreference("zeit");
		SchnaufiPrefs.setZeit(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));
		
		editTextPref = (EditTextPreference) findPreference("sstoptiefe");
		SchnaufiPrefs.setSStopTiefe(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));
		
		editTextPref = (EditTextPreference) findPreference("sstopdauer");
		SchnaufiPrefs.setSStopDauer(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));

		editTextPref = (EditTextPreference) findPreference("startdruck");
		SchnaufiPrefs.setStartdruck(this.getActivity(), SchnaufiPrefs.toInt(editTextPref.getText()));
		
		// This undoes the registration made in onStart, so no callbacks reach the fragment after
		// it stops.
		getPreferenceScreen()
		.getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);

		// The superclass is called last, after all widgets have been read and the listener
		// removed.
		super.onStop();
	}

}
