/*
 * Hosts the start screen and launches three calculators, each as an activity started for a result
 * with a fixed request code: 0 for LuftverbrauchActivity, 1 for AmvActivity and 2 for
 * UmkehrdruckActivity. They can be started from the options menu or from three image buttons in
 * StartImageFragment. When a calculator returns, the Ergebnis activity matching that code is
 * opened; the result code and the returned intent are not read. The activity and the fragment both
 * carry the same code-to-screen mapping because each one receives the results of the requests it
 * started itself.
 */
package axel.diving.schnaufi;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class MainActivity extends Activity {

	private SchnaufiDB      db; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
		// init db for preferences
		db = new SchnaufiDB(this);
		db.close();

		
		setContentView(R.layout.activity_main);
		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores the existing one, so adding it again would stack a second copy in the
		// container.
		if (savedInstanceState == null) {
			getFragmentManager()
					.beginTransaction()
					.add(R.id.container, new StartImageFragment())
					.commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the menu inflated from R.menu.main visible.
		return true;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		
		boolean ret = true;
		
		int id = item.getItemId();
		// About opens without a result request and returns true directly. Every other id goes to
		// the else branch, which also calls super and returns its value.
		if (id == R.id.action_about) 
		{
			Intent  dia= new Intent(this, AboutActivity.class);  
			startActivity(dia);
		} 
		else
		{
			if (id == R.id.action_airconsumption)   
			{
				Intent dia= new Intent(this, LuftverbrauchActivity.class);  
				// Request code 0 is what onActivityResult maps to LuftverbrauchErgebnis, and codes
				// 1 and 2 below follow the same scheme, so a new calculator needs a new code here
				// and in both onActivityResult methods.
				startActivityForResult(dia, 0);
			}
			else if (id == R.id.action_amv)
			{
				Intent dia= new Intent(this, AmvActivity.class);  
				startActivityForResult(dia, 1);
			}
			else if (id == R.id.action_reversepress)
			{
				Intent dia= new Intent(this, UmkehrdruckActivity.class);  
				startActivityForResult(dia, 2);
			}
			ret = super.onOptionsItemSelected(item);
		}

		
		return ret;

	}
	
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) 
   {
	   // resultCode is not checked, so the result screen opens whether the calculator finished
	   // normally or was left with back, e.g. leaving AmvActivity with back still opens
	   // AmvErgebnis.
	   if (requestCode == 0) // Aufruf aus Luftverbr.
	   {
		   // anzeigen Ergebnis
		   Intent ergebnis= new Intent(this, LuftverbrauchErgebnis.class);
		   startActivity(ergebnis);
	   }
	   else if (requestCode == 1) // Aufruf aus AMV 
	   {
		   Intent ergebnis= new Intent(this, AmvErgebnis.class);
		   startActivity(ergebnis);
	   }
	   else if (requestCode == 2) // Aufruf aus TBT 
	   {
		   Intent ergebnis= new Intent(this, UmkehrdruckErgebnis.class);
		   startActivity(ergebnis);
	   }
   }	

	/**
	 * Start fragment with the buttons that open the calculators.
	 */
	public static class StartImageFragment extends Fragment {

		private View rootView;

		public StartImageFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			rootView = inflater.inflate(R.layout.fragment_main, container,
					false);

			ImageButton luftverbr = (ImageButton)rootView.findViewById(R.id.imageButton1);
	        View.OnClickListener luftverbrlist =  new View.OnClickListener() 
	        {
	            @Override
	            public void onClick(View v) 
	            {
	    		   Intent dia= new Intent(getActivity(), LuftverbrauchActivity.class);  
	    		   // Calling the fragment's own startActivityForResult sends the result to the
	    		   // fragment's onActivityResult below, not to the activity's.
	    		   startActivityForResult(dia, 0);  
	            }
	        };
	        luftverbr.setOnClickListener(luftverbrlist);
	        			        
	        ImageButton amv = (ImageButton)rootView.findViewById(R.id.imageButton2);
	        View.OnClickListener amvlist =  new View.OnClickListener() 
	        {
	            @Override
	            public void onClick(View v) 
	            {
	    		   Intent dia= new Intent(getActivity(), AmvActivity.class);  
	    		   startActivityForResult(dia, 1);  
	            }
	        };
	        amv.setOnClickListener(amvlist); 
	        			        
	        ImageButton tbt = (ImageButton)rootView.findViewById(R.id.imageButton3);
	        View.OnClickListener tbtlist =  new View.OnClickListener() 
	        {
	            @Override
	            public void onClick(View v) 
	            {
	    		   Intent dia= new Intent(getActivity(), UmkehrdruckActivity.class);  
	    		   startActivityForResult(dia, 2);  
	            }
	        };
	        tbt.setOnClickListener(tbtlist); 
	        
			return rootView;
		}
		
		
		/**
		 * Repeats the activity's mapping of codes 0, 1 and 2 to their Ergebnis screens, since
		 * results of the requests started from the buttons arrive here.
		 */
		@Override
		   public void onActivityResult(int requestCode, int resultCode, Intent data) 
		   {
			   if (requestCode == 0) // Aufruf aus Luftverbr.
			   {
				   // anzeigen Ergebnis
				   Intent ergebnis= new Intent(getActivity(), LuftverbrauchErgebnis.class);
				   startActivity(ergebnis);
			   }
			   else if (requestCode == 1) // Aufruf aus AMV 
			   {
				   Intent ergebnis= new Intent(getActivity(), AmvErgebnis.class);
				   startActivity(ergebnis);
			   }
			   else if (requestCode == 2) // Aufruf aus TBT 
			   {
				   Intent ergebnis= new Intent(getActivity(), UmkehrdruckErgebnis.class);
				   startActivity(ergebnis);
			   }
		   }	
		
	}
}
