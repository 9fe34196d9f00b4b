/*
 * Shows the air-consumption settings screen loaded from luft_prefs and keeps its widgets in step
 * with SchnaufiPrefs. onStart copies the stored bergseeswitch state and five whole numbers into
 * the widgets, writes each number plus a unit into its summary, and only then registers this
 * fragment as a shared-preference listener. While the screen is visible, each change to one of
 * these keys rebuilds that row's summary from SchnaufiPrefs. onStop reads the widgets back, turns
 * the texts into ints, stores them through SchnaufiPrefs and unregisters the listener.
 */
package axel.diving.schnaufi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

public class LuftverbrauchFragment extends PreferenceFragment 
implements SharedPreferences.OnSharedPreferenceChangeListener
{

	@Override
	public void onCreate(Bundle savedInstanceState)  
	{  
	    super.onCreate(savedInstanceState);  

	    // The keys looked up below (bergseeswitch, amv, tiefe, zeit, sstoptiefe, sstopdauer) must
	    // exist in luft_prefs with matching widget types, or findPreference returns null or the
	    // casts fail.
	    addPreferencesFromResource(R.xml.luft_prefs);  
	   
	}  

	
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
    {
 
    	// Keys other than these six fall through with no change. The summary is rebuilt from the
    	// SchnaufiPrefs getter rather than from the edited text, so it shows the value as
    	// SchnaufiPrefs returns it, e.g. an amv of 20 gives "20 ltr / min".
    	if (key.equals("bergseeswitch"))
    	{
    		// store berg on/off
            SwitchPreference bergsee  = (SwitchPreference) findPreference("bergseeswitch");
        	SchnaufiPrefs.setBerg(getActivity(), bergsee.isChecked());        	
        }
        else if (key.equals("amv"))
        {
        	// set tag for air consumption
            EditTextPreference amvtag = (EditTextPreference)findPreference("amv");
            String tg = Integer.toString(SchnaufiPrefs.getAMV(getActivity()));
            amvtag.setSummary(tg + " ltr / min");
        }
        else if (key.equals("tiefe"))
        {
        	// set tag for given depth
            EditTextPreference tgtiefe= (EditTextPreference)findPreference("tiefe");
            String tiefe = Integer.toString(SchnaufiPrefs.getTiefe(getActivity()));
            tgtiefe.setSummary(tiefe + " mtr.");
        }
        else if (key.equals("zeit"))
        {
        	// Summary for zeit, built the same way as the others, e.g. a value of 45 shows as "45
        	// min.".
        	EditTextPreference tgzeit= (EditTextPreference)findPreference("zeit");
            String zeit = Integer.toString(SchnaufiPrefs.getZeit(getActivity()));
            tgzeit.setSummary(zeit + " min.");
        }
        else if (key.equals("sstoptiefe"))
        {
        	// set tag for safety stop depth
            EditTextPreference tgsstoptiefe= (EditTextPreference)findPreference("sstoptiefe");
            String tiefe = Integer.toString(SchnaufiPrefs.getSStopTiefe(getActivity()));
            tgsstoptiefe.setSummary(tiefe + " mtr.");

        }
        else if (key.equals("sstopdauer"))
        {
        	// set tag for safety stop time
            EditTextPreference tgsstopdauer= (EditTextPreference) findPreference("sstopdauer");
            String dauer = Integer.toString(SchnaufiPrefs.getSStopDauer(getActivity()));
            tgsstopdauer.setSummary(dauer + " min.");
        }
        
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }


	@Override
	public void onStart()
	{
		super.onStart();
		
		// set berg on/off to stored value
        SwitchPreference bergsee  = (SwitchPreference) findPreference("bergseeswitch");
    	// The widgets are seeded from SchnaufiPrefs on every start, so what is shown comes from
    	// there rather than from whatever the preference XML persisted earlier.
    	bergsee.setChecked(SchnaufiPrefs.getBerg(getActivity()));
    	
		// set tag for air consumption
        EditTextPreference amvtag = (EditTextPreference)findPreference("amv");
        String tg = Integer.toString(SchnaufiPrefs.getAMV(getActivity()));
        // setText fills the edit dialog and persists the text, and the summary reuses the same
        // string plus a unit, e.g. 20 gives "20 ltr. / min.".
        amvtag.setText(tg);
        amvtag.setSummary(tg + " ltr. / min.");
    	
		// set tag for given depth
        EditTextPreference tgtiefe= (EditTextPreference)findPreference("tiefe");
        String tiefe = Integer.toString(SchnaufiPrefs.getTiefe(getActivity()));
        tgtiefe.setText(tiefe);
        tgtiefe.setSummary(tiefe + " mtr.");
        
        EditTextPreference tgzeit= (EditTextPreference)findPreference("zeit");
        String zeit = Integer.toString(SchnaufiPrefs.getZeit(getActivity()));
        tgzeit.setText(zeit);
        tgzeit.setSummary(zeit + " min.");
        
		// set tag for SStop depth
        EditTextPreference tgsstoptiefe= (EditTextPreference)findPreference("sstoptiefe");
        String sstoptiefe = Integer.toString(SchnaufiPrefs.getSStopTiefe(getActivity()));
        tgsstoptiefe.setText(sstoptiefe);
        tgsstoptiefe.setSummary(sstoptiefe + " mtr.");
        
        EditTextPreference tgsstopdauer= (EditTextPreference)findPreference("sstopdauer");
        String sstopdauer = Integer.toString(SchnaufiPrefs.getSStopDauer(getActivity()));
        tgsstopdauer.setText(sstopdauer);
        tgsstopdauer.setSummary(sstopdauer + " min.");


    	// Registered only after all the setText calls above, so seeding the fields does not
    	// trigger onSharedPreferenceChanged.
    	getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public void onStop()
	{
		
		// store switch berg
        SwitchPreference bergsee  = (SwitchPreference) findPreference("bergseeswitch");
        // Every widget value is written back here, so edits made on this screen reach
        // SchnaufiPrefs when the screen is left; the switch state is stored as it is.
        SchnaufiPrefs.setBerg(getActivity(), bergsee.isChecked());

        // store EditTexts
        EditTextPreference amv  = (EditTextPreference) findPreference("amv");
        // Empty or non-digit text counts as a typed 0. For example, "12" is stored as 12.
        String  s = amv.getText();
        SchnaufiPrefs.setAMV(getActivity(), SchnaufiPrefs.toInt(s));
        
       
        // The remaining four fields follow the same read, convert and store steps as amv, each
        // with its own setter.
        EditTextPreference tiefe  = (EditTextPreference) findPreference("tiefe");
        s = tiefe.getText();
        SchnaufiPrefs.setTiefe(getActivity(), SchnaufiPrefs.toInt(s));
        
        EditTextPreference zeit  = (EditTextPreference) findPreference("zeit");
        s = zeit.getText();
        SchnaufiPrefs.setZeit(getActivity(), SchnaufiPrefs.toInt(s));
        
        EditTextPreference sstoptiefe  = (EditTextPreference) findPreference("sstoptiefe");
        s = sstoptiefe.getText();
        SchnaufiPrefs.setSStopTiefe(getActivity(), SchnaufiPrefs.toInt(s));
        
        EditTextPreference sstopdauer  = (EditTextPreference) findPreference("sstopdauer");
        s = sstopdauer.getText();
        SchnaufiPrefs.setSStopDauer(getActivity(), SchnaufiPrefs.toInt(s));
        
    	// Pairs with the registration in onStart, so no change callbacks reach this fragment while
    	// it is stopped.
    	getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    	super.onStop();
	}	


}
