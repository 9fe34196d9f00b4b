/*
 * Shows a dive plan built from stored settings and checks whether the tank's gas is enough for it.
 * The slider sets the planned bottom time and saves it in SchnaufiPrefs; SetTextAndPicture then
 * reads all inputs back from SchnaufiPrefs and looks up the deco stops for depth and time in
 * SchnaufiDB. It adds up the gas used by the ascent, each stop and the safety stop, and writes
 * HTML breakdowns into the text views. isTGDurchfuehrbar repeats the same arithmetic without any
 * output, so getMaxGeplanteGrundzeit can search for the longest bottom time that still fits.
 */
package axel.diving.schnaufi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Holds no result state of its own: every value shown is recomputed from SchnaufiPrefs and the
 * table each time SetTextAndPicture runs.
 */
public class UmkehrdruckErgebnis extends Activity {
	
	/**
	 * Set in onCreate; the slider progress is the planned bottom time in minutes.
	 */
	private SeekBar grundzeitschieber = null;
	/**
	 * HTML font tags for Html.fromHtml: red for failures, green for success, grey for labels and
	 * formulas; fend closes whichever one was opened.
	 */
	private final static String rot = "<font color=\"#ad0404\">";
	private final static String gruen = "<font color=\"#309604\">";
	private final static String grau = "<font color=\"#808080\">";
	private final static String fend = "</font>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// XML-Resourcen laden
		setContentView(R.layout.umkehrdruck_ergebnis);
		
		// Grundzeitschieber mit seinem Event versehen, dass immer wenn er 
		// verschoben wird die Werte im Ergebnis angepasst werden.
		grundzeitschieber = (SeekBar) this.findViewById(R.id.seekBar1);
		
		// Schieberpositon aus Preferences holen
		grundzeitschieber.setProgress(SchnaufiPrefs.getZeit(this));
		
		// The listener only stores the time and re-renders once the finger lifts, not on every
		// intermediate progress step.
		grundzeitschieber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			// Starts with the progress just restored from the prefs, so a touch without any
			// movement saves that value rather than 0.
			int progressChanged = grundzeitschieber.getProgress();
			
			// setZeit must come before SetTextAndPicture, because SetTextAndPicture reads the
			// bottom time from the prefs, not from the slider.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Grundzeit in Prefs sichern
				SchnaufiPrefs.setZeit(UmkehrdruckErgebnis.this, progressChanged);
				// Rückmeldung über das Ändern der Zeit
				Toast.makeText(UmkehrdruckErgebnis.this, "Geplante Grundzeit nun: "+progressChanged+" min", Toast.LENGTH_SHORT).show();
				// Ausgaben neu formatieren und passend setzen
				SetTextAndPicture();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Nothing
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only remembers the value; saving and redrawing wait for onStopTrackingTouch.
				progressChanged = progress;
			}
		});
		
		// Ausgaben passend setzen
		SetTextAndPicture();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Fills textViewGegeben, textView1, textView2, textView3 and imageView1. It can be called
	 * again at any time, because each call overwrites all of these views from the current prefs.
	 */
	public void SetTextAndPicture()
	{
		// Deco-Tabellen-Instanz
		SchnaufiDB db = new SchnaufiDB(this);
		
		// Das Ergebnis des Deco2000 Tabellenlookups
		SchnaufiDB.Deco2000Entry de;
		
		// Für die Ausgabe benötigte Werte
		StringBuilder ausgabe = null, auswertung = null;
		
		// Deco-Daten anhand obiger Parameter auslesen
		if (SchnaufiPrefs.getBerg(this))
			de = db.getDeco2000BergEntry(SchnaufiPrefs.getTiefe(this), SchnaufiPrefs.getZeit(this));
		else
			de = db.getDeco2000Entry(SchnaufiPrefs.getTiefe(this), SchnaufiPrefs.getZeit(this));
		
		// Closed right after the lookup; only the returned entry is used afterwards.
		db.close();
		
		// Deco-Daten OK?
		if (de == null)
		{	
			// Eingegebene Werte anzeigen
			ausgabe = new StringBuilder("<h3>Umkehrdruck</h3><hr>");
			// The "2x " prefix mirrors the doubled breathing rate (faktor 2.0) that the valid
			// branch uses when the problem option is set.
			ausgabe.append("<b>Gegeben:</b><br>").append(grau).append("AMV: ").append(fend).append((SchnaufiPrefs.getProb(this)) ? "2x " : "").append(SchnaufiPrefs.getAMV(this)).append(" l/min<br>");
			ausgabe.append(grau).append("Inhalt: ").append(fend).append(SchnaufiPrefs.getInhalt(this)).append(" l<br>");
			ausgabe.append(grau).append("Startdruck: ").append(fend).append(SchnaufiPrefs.getStartdruck(this)).append(" bar<br>");			
			ausgabe.append(grau).append("Tiefe: ").append(fend).append(SchnaufiPrefs.getTiefe(this)).append(" m<br>");			
			ausgabe.append(grau).append("Geplante Grundzeit: ").append(fend).append(SchnaufiPrefs.getZeit(this)).append(" min<br>");			
			ausgabe.append(getString((SchnaufiPrefs.getProb(this)) ? R.string.summary_twodivers : R.string.summary_onediver)).append("<br>");	

			// Text setzen
			TextView wv = (TextView) this.findViewById(R.id.textViewGegeben);
			wv.setText(Html.fromHtml(ausgabe.toString()));
			
			// Keine Auswertung vorhanden
			ausgabe = new StringBuilder(rot).append("Diese Kombination führt zu keinem Ergebnis in der Deco2000 Tabelle.").append(fend);
			
			// Text setzen
			wv = (TextView) this.findViewById(R.id.textView1);
			wv.setText(Html.fromHtml(ausgabe.toString()));
			
			// The empty text clears textView2 and textView3, so results from an earlier valid
			// combination do not stay visible after the slider moves to an invalid one.
			ausgabe = new StringBuilder("");
			
			// Text setzen 2
			wv = (TextView) this.findViewById(R.id.textView2);
			wv.setText(Html.fromHtml(ausgabe.toString()));
			
			// Text setzen 3
			wv = (TextView) this.findViewById(R.id.textView3);
			wv.setText(Html.fromHtml(ausgabe.toString()));
			
			Toast.makeText(this, "Diese Kombination führt zu keinem Ergebnis in der Deco2000 Tabelle.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Berechnungen sind möglich
			
			// Zahlen-Format 1
			NumberFormat twodigits = NumberFormat.getInstance(Locale.GERMANY);
			// The pattern gives at most two decimals with a German comma, e.g. 210.5 prints as
			// "210,5". Raw doubles appended directly, like depth/10.0 + 1, use Java's default form
			// with a dot, e.g. "3.5".
			if (twodigits instanceof DecimalFormat) {
				((DecimalFormat)twodigits).applyPattern("###.##");
			}
			
			// Volumen der Grundzeit und des Aufstiegs
			double grundzeitvolumen = 0.0, aufstiegsvolumen = 0.0;
			
			// Zusatzinfo: Maximale Grundzeit auf Tiefe X mit Inhalt Y...
			int maxgrundzeit = 0;
			
			// Reserve: bei Problemlösung 0 bar, sonst 50 bar
			double reserve = 0.0;

			// Sicherheitsstop-Tiefe: bei 3m-Deco-Stop 3m, sonst wie eingegeben
			int sstiefe = 3;

			// Aufstiegsvolumen-Faktor
			double faktor = 1.0;
			
			// Bei Deco-Stop auf 3m liegt der Sicherheitsstop auf 3m
			if (de.stop3m > 0)
				sstiefe = 3;
			else
				// SStop wie in Opts gesetzt
				sstiefe = SchnaufiPrefs.getSStopTiefe(this);

			// Deco-Bild basierend auf der berechneten Deco anzeigen
			ImageView iv = (ImageView) this.findViewById(R.id.imageView1);
			
			// Bild setzen
			if (de.stop12m > 0)
				iv.setImageResource(R.drawable.tg_deco12);
			else
				if (de.stop9m > 0)
					iv.setImageResource(R.drawable.tg_deco9);
				else
					if (de.stop6m > 0)
						iv.setImageResource(R.drawable.tg_deco6);
					else
						if (de.stop3m > 0)
							iv.setImageResource(R.drawable.tg_deco3);
						else
							iv.setImageResource(R.drawable.tg_nodeco);
			
			// Eingegebene Werte zusammenstellen
			auswertung = new StringBuilder("<h3>Umkehrdruck</h3><hr>");
			// This header becomes textViewGegeben only at the end, after the feasibility verdict
			// has been appended to it.
			auswertung.append("<b>Gegeben:</b><br>").append(grau).append("AMV: ").append(fend).append((SchnaufiPrefs.getProb(this)) ? "2x " : "").append(SchnaufiPrefs.getAMV(this)).append(" l/min<br>");
			auswertung.append(grau).append("Inhalt: ").append(fend).append(SchnaufiPrefs.getInhalt(this)).append(" l<br>");
			auswertung.append(grau).append("Startdruck: ").append(fend).append(SchnaufiPrefs.getStartdruck(this)).append(" bar<br>");			
			auswertung.append(grau).append("Tiefe: ").append(fend).append(SchnaufiPrefs.getTiefe(this)).append(" m<br>");			
			auswertung.append(grau).append("Geplante Grundzeit: ").append(fend).append(SchnaufiPrefs.getZeit(this)).append(" min<br>");			
			auswertung.append(getString((SchnaufiPrefs.getProb(this)) ? R.string.summary_twodivers : R.string.summary_onediver)).append("<br>");	
			
			ausgabe = new StringBuilder("");
			
			// Problembehebung
			if (SchnaufiPrefs.getProb(this))
			{
				// Faktor zweimal nötig
				faktor = 2.0;
				
				// One extra minute at bottom pressure with the doubled rate; e.g. 25 m and AMV 20
				// give 3.5 bar · 40 l/min = 140 bar l.
				ausgabe.append("<br><b>Problemlösung:</b><br>");
				ausgabe.append(grau).append("1 min &middot; ");
				ausgabe.append(SchnaufiPrefs.getTiefe(this) / 10.0 + 1).append(" bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
				ausgabe.append(twodigits.format((SchnaufiPrefs.getTiefe(this) / 10.0 + 1)*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
				
				aufstiegsvolumen += (SchnaufiPrefs.getTiefe(this) / 10.0 + 1)*faktor * SchnaufiPrefs.getAMV(this);
			}
			
			// Aufstieg
			ausgabe.append("<br><b>Aufstieg:</b><br>");
			// Ascent minutes are depth/10 rounded up, by integer arithmetic: 25 m gives (25 - 5 +
			// 10) / 10 = 3 and 30 m gives (30 - 0 + 0) / 10 = 3.
			ausgabe.append(grau).append(((SchnaufiPrefs.getTiefe(this) - (SchnaufiPrefs.getTiefe(this) % 10)) + ((SchnaufiPrefs.getTiefe(this) % 10 != 0) ? 10 : 0)) / 10).append(" min &middot; ");
			ausgabe.append(SchnaufiPrefs.getTiefe(this) / 10.0 + 1).append(" bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
			// The numerator is already a multiple of 10, so dividing by 10.0 gives the same minute
			// count as the integer form shown above.
			ausgabe.append(twodigits.format(((SchnaufiPrefs.getTiefe(this) - (SchnaufiPrefs.getTiefe(this) % 10)) + ((SchnaufiPrefs.getTiefe(this) % 10 != 0) ? 10 : 0)) / 10.0 * (SchnaufiPrefs.getTiefe(this) / 10.0 + 1)*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
			
			// The whole ascent is charged at bottom pressure; e.g. 25 m, AMV 20, no problem
			// option: 3 min · 3.5 bar · 20 l/min = 210 bar l.
			aufstiegsvolumen += ((SchnaufiPrefs.getTiefe(this) - (SchnaufiPrefs.getTiefe(this) % 10)) + ((SchnaufiPrefs.getTiefe(this) % 10 != 0) ? 10 : 0)) / 10.0 * (SchnaufiPrefs.getTiefe(this) / 10.0 + 1)*faktor * SchnaufiPrefs.getAMV(this);
			
			// 15m-Stop
			if (de.stop15m > 0)
			{
				// Each stop is added only when its table minutes are positive; the stops are
				// summed from deepest to shallowest.
				ausgabe.append("<br><b>Stop bei 15m:</b><br>").append(grau).append(de.stop15m).append(" min &middot; ");
				ausgabe.append("2.5 bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
				ausgabe.append(twodigits.format(de.stop15m * 2.5*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
				
				aufstiegsvolumen += de.stop15m * 2.5*faktor * SchnaufiPrefs.getAMV(this);
			}
			
			// 12m-Stop
			if (de.stop12m > 0)
			{
				// The fixed pressures 2.5, 2.2, 1.9, 1.6 and 1.3 bar equal 1 + depth/10 for the 15,
				// 12, 9, 6 and 3 m stops.
				ausgabe.append("<br><b>Stop bei 12m:</b><br>").append(grau).append(de.stop12m).append(" min &middot; ");
				ausgabe.append("2.2 bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
				ausgabe.append(twodigits.format(de.stop12m * 2.2*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
				
				aufstiegsvolumen += de.stop12m * 2.2*faktor * SchnaufiPrefs.getAMV(this);
			}
			
			// 9m-Stop
			if (de.stop9m > 0)
			{
				ausgabe.append("<br><b>Stop bei 9m:</b><br>").append(grau).append(de.stop9m).append(" min &middot; ");
				ausgabe.append("1.9 bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
				ausgabe.append(twodigits.format(de.stop9m * 1.9*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
				
				aufstiegsvolumen += de.stop9m * 1.9*faktor * SchnaufiPrefs.getAMV(this);				
			}
			
			// 6m-Stop
			if (de.stop6m > 0)
			{
				ausgabe.append("<br><b>Stop bei 6m:</b><br>").append(grau).append(de.stop6m).append(" min &middot; ");
				ausgabe.append("1.6 bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
				ausgabe.append(twodigits.format(de.stop6m * 1.6*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
				
				aufstiegsvolumen += de.stop6m * 1.6*faktor * SchnaufiPrefs.getAMV(this);				
			}
			
			// 3m-Stop
			if (de.stop3m > 0)
			{
				ausgabe.append("<br><b>Stop bei 3m:</b><br>").append(grau).append(de.stop3m).append(" min &middot; ");
				ausgabe.append("1.3 bar &middot; ").append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
				ausgabe.append(twodigits.format(de.stop3m * 1.3*faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
				
				aufstiegsvolumen += de.stop3m * 1.3*faktor * SchnaufiPrefs.getAMV(this);	
			}
			
			// Sicherheitsstop
			ausgabe.append("<br><b>Sicherheitsstop (").append(SchnaufiPrefs.getSStopDauer(this)).append(" min bei ").append(sstiefe).append(" m):</b><br>");
			// e.g. 3 min at 3 m with AMV 20: 3 · 1.3 · 20 = 78 bar l.
			ausgabe.append(grau).append(SchnaufiPrefs.getSStopDauer(this)).append(" min &middot; ").append(1 + sstiefe / 10.0).append(" bar").append(" &middot; ");
			ausgabe.append(SchnaufiPrefs.getAMV(this)*faktor).append(" l/min").append(" = ").append(fend);
			ausgabe.append(twodigits.format(SchnaufiPrefs.getSStopDauer(this) * (1 + sstiefe / 10.0) * faktor * SchnaufiPrefs.getAMV(this))).append(" bar l");
			
			aufstiegsvolumen += SchnaufiPrefs.getSStopDauer(this) * (1 + sstiefe / 10.0) * faktor * SchnaufiPrefs.getAMV(this);	

			// Text setzen
			TextView wv = (TextView) this.findViewById(R.id.textView1);
			// textView1 gets the step-by-step ascent breakdown. The bottom-time volume computed
			// next has no faktor, so the doubled rate applies only to the problem minute, the
			// ascent and the stops.
			wv.setText(Html.fromHtml(ausgabe.toString()));
			
			// Grundzeit
			grundzeitvolumen = SchnaufiPrefs.getZeit(this) * (SchnaufiPrefs.getTiefe(this) / 10.0 + 1) * SchnaufiPrefs.getAMV(this);
			
			// Auswertung
			ausgabe = new StringBuilder("<b>Auswertung:</b><br>");
			
			ausgabe.append(grau).append("Gesamtvolumen des Aufstiegs: ").append(fend).append(twodigits.format(aufstiegsvolumen)).append(" bar l<br>");
			
			if (SchnaufiPrefs.getProb(this))
			{
				// With the problem option, no reserve is kept.
				ausgabe.append("<i>&nbsp;Keine Reserve im DTG!</i><br>");
				reserve = 0.0;
			}
			else
			{
				ausgabe.append("<i>&nbsp;+50 bar Reserve im DTG!</i><br>");
				reserve = 50.0;
			}

			// The turnaround pressure is the ascent volume divided by the tank volume, plus the
			// reserve; e.g. 600 bar l : 12 l + 50 bar = 100 bar.
			ausgabe.append(grau).append("Umkehrdruck: ").append(twodigits.format(aufstiegsvolumen)).append(" bar l : ").append(twodigits.format(SchnaufiPrefs.getInhalt(this))).append(" l ").append((SchnaufiPrefs.getProb(this)) ? "= " : "+ 50 bar = ").append(fend);			
			ausgabe.append(twodigits.format(aufstiegsvolumen / SchnaufiPrefs.getInhalt(this) + reserve)).append(" bar<br>");
			
			ausgabe.append(grau).append("<br>Volumen der Grundzeit: ").append(fend).append(twodigits.format(grundzeitvolumen)).append(" bar l<br>");
		
			// The total need excludes the reserve; the reserve enters only in the feasibility test
			// below.
			ausgabe.append(grau).append("Gesamtbedarf: ").append(fend).append(twodigits.format(grundzeitvolumen + aufstiegsvolumen)).append(" bar l<br>");
			
			// Durchführbarkeit berechnen
			if (grundzeitvolumen + aufstiegsvolumen + SchnaufiPrefs.getInhalt(this)*reserve <= SchnaufiPrefs.getInhalt(this)*SchnaufiPrefs.getStartdruck(this))
			{
				// The plan passes when bottom-time and ascent volume plus tank volume · reserve
				// stays within tank volume · start pressure. e.g. 12 l at 200 bar gives 2400 bar
				// l, and a 50 bar reserve takes 600 of them, which leaves 1800 bar l.
				ausgabe.append(gruen).append("TG ist so durchführbar.<br>").append(fend);
				auswertung.append(gruen).append("&rarr; TG ist so durchführbar.<br>").append(fend);
			}
			else
			{
				ausgabe.append(rot).append("TG ist so nicht durchführbar!<br>").append(fend);
				auswertung.append(rot).append("&rarr; TG ist so nicht durchführbar!<br>").append(fend);
			}
			
			// Text setzen 2
			wv = (TextView) findViewById(R.id.textView2);
			wv.setText(Html.fromHtml(ausgabe.toString()));
						
			wv = (TextView) findViewById(R.id.textViewGegeben);
			// Replaces the plain input summary with the same summary plus the verdict arrow.
			wv.setText(Html.fromHtml(auswertung.toString()));
			
			ausgabe = new StringBuilder("<b>Zusatzinformation:</b><br>").append(grau).append("Die maximale Grundzeit beträgt bei gegebenem AMV, Inhalt, Fülldruck und Tiefe ").append(fend);
			// Called on every render, so up to 61 table lookups run on the thread that calls
			// SetTextAndPicture.
			maxgrundzeit = getMaxGeplanteGrundzeit();
			ausgabe.append(Integer.toString(maxgrundzeit)).append(grau).append(" Minuten.");			
			
			// Text setzen 3
			wv = (TextView) this.findViewById(R.id.textView3);
			wv.setText(Html.fromHtml(ausgabe.toString()));
		}
	}
	
	public int getMaxGeplanteGrundzeit()
	{
		// A separate DB instance is opened here and passed to every isTGDurchfuehrbar call, so the
		// whole search uses one connection.
		SchnaufiDB db = new SchnaufiDB(this);
		
		// 60 minutes is the upper limit of the search; longer bottom times are never tested.
		int i = 60; //min
		
		while (i >= 0)
		{
			// The count goes down from the top, so the first feasible minute found is the largest
			// one.
			if (isTGDurchfuehrbar(db, i))
				break;
			i--;
		}
		
		db.close();
		
		// If no minute from 60 down to 0 passes, the loop ends with i at -1, and -1 is returned
		// and shown.
		return i;
	}
	
	
	/**
	 * Repeats SetTextAndPicture's volume and reserve arithmetic with testminuten in place of the
	 * stored time. Any change to one formula must be made in both, or the maximum time will
	 * disagree with the verdict. The caller owns db and closes it.
	 */
	public boolean isTGDurchfuehrbar(SchnaufiDB db, int testminuten)
	{		
		boolean tgdurchfuehrbar = false;
		
		// Das Ergebnis des Deco2000 Tabellenlookups
		SchnaufiDB.Deco2000Entry de;
		
		// Deco-Daten anhand obiger Parameter auslesen
		if (SchnaufiPrefs.getBerg(this))
			de = db.getDeco2000BergEntry(SchnaufiPrefs.getTiefe(this), testminuten);
		else
			de = db.getDeco2000Entry(SchnaufiPrefs.getTiefe(this), testminuten);
		
		// Deco-Daten OK?
		if (de == null)
		{	
			// A depth and time pair with no table entry counts as not feasible, so the search
			// skips past it.
			tgdurchfuehrbar = false;
		}
		else
		{
			// Berechnungen sind möglich
			
			// Volumen der Grundzeit und des Aufstiegs
			double grundzeitvolumen = 0.0, aufstiegsvolumen = 0.0;
			
			// Reserve: bei Problemlösung 0 bar, sonst 50 bar
			double reserve = 0.0;

			// Sicherheitsstop-Tiefe: bei 3m-Deco-Stop 3m, sonst wie eingegeben
			int sstiefe = 3;			

			// Aufstiegsvolumen-Faktor
			double faktor = 1.0;
			
			// Bei Deco-Stop auf 3m liegt der Sicherheitsstop auf 3m
			if (de.stop3m > 0)
				sstiefe = 3;
			else
				// SStop wie in Opts gesetzt
				sstiefe = SchnaufiPrefs.getSStopTiefe(this);
			
			// Problembehebung
			if (SchnaufiPrefs.getProb(this))
			{
				// Faktor zweimal nötig
				faktor = 2.0;

				// Same problem minute as in SetTextAndPicture: bottom pressure times the doubled
				// AMV.
				aufstiegsvolumen += (SchnaufiPrefs.getTiefe(this) / 10.0 + 1)*faktor * SchnaufiPrefs.getAMV(this);
			}
			
			// Aufstieg
			aufstiegsvolumen += ((SchnaufiPrefs.getTiefe(this) - (SchnaufiPrefs.getTiefe(this) % 10)) + ((SchnaufiPrefs.getTiefe(this) % 10 != 0) ? 10 : 0)) / 10.0 * (SchnaufiPrefs.getTiefe(this) / 10.0 + 1)*faktor * SchnaufiPrefs.getAMV(this);

			// 15m-Stop
			if (de.stop15m > 0)
			{
				// Stop pressures match the fixed values used in SetTextAndPicture for the 15, 12,
				// 9, 6 and 3 m stops.
				aufstiegsvolumen += de.stop15m * 2.5*faktor * SchnaufiPrefs.getAMV(this);
			}
			
			// 12m-Stop
			if (de.stop12m > 0)
			{
				aufstiegsvolumen += de.stop12m * 2.2*faktor * SchnaufiPrefs.getAMV(this);
			}
			
			// 9m-Stop
			if (de.stop9m > 0)
			{
				aufstiegsvolumen += de.stop9m * 1.9*faktor * SchnaufiPrefs.getAMV(this);				
			}
			
			// 6m-Stop
			if (de.stop6m > 0)
			{
				aufstiegsvolumen += de.stop6m * 1.6*faktor * SchnaufiPrefs.getAMV(this);				
			}
			
			// 3m-Stop
			if (de.stop3m > 0)
			{
				aufstiegsvolumen += de.stop3m * 1.3*faktor * SchnaufiPrefs.getAMV(this);	
			}
			
			// Sicherheitsstop
			aufstiegsvolumen += SchnaufiPrefs.getSStopDauer(this) * (1 + sstiefe / 10.0) * faktor * SchnaufiPrefs.getAMV(this);	

			// Grundzeit
			grundzeitvolumen = testminuten * (SchnaufiPrefs.getTiefe(this) / 10.0 + 1) * SchnaufiPrefs.getAMV(this);
			
			// Reserve einbrechnen
			if (SchnaufiPrefs.getProb(this))
			{
				reserve = 0.0;
			}
			else
			{
				reserve = 50.0;
			}
			
			// Durchführbarkeit berechnen
			if (grundzeitvolumen + aufstiegsvolumen + SchnaufiPrefs.getInhalt(this)*reserve <= SchnaufiPrefs.getInhalt(this)*SchnaufiPrefs.getStartdruck(this))
			{
				// Same test as SetTextAndPicture, with testminuten in the bottom-time volume.
				tgdurchfuehrbar = true;
			}
			else
			{
				tgdurchfuehrbar = false;
			}
		}
		
		return tgdurchfuehrbar;
	}

}
