/*
 * Computes and explains the gas needed for a dive with the stored depth, bottom time and AMV,
 * using the decompression stops of a Deco2000 table entry. onCreate looks depth and time up in
 * SchnaufiDB, in the mountain or the normal table depending on SchnaufiPrefs.getBerg; without an
 * entry it only shows a toast. Otherwise it adds bottom time, ascent, each deco stop and a safety
 * stop, each as minutes · ambient pressure · AMV. It fills one TextView per part plus a total line
 * and the dive-out time with repeat group, and picks an image for the deepest stop. The database
 * opened in onCreate is closed in onDestroy.
 */
package axel.diving.schnaufi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Zeigt eine Ergebnis-Activity für das Luftverbrauchs-Berechnungsproblem
 */
public class LuftverbrauchErgebnis extends Activity {
    /**
     * Kept as a field so onDestroy can close the database object created in onCreate.
     */
    private SchnaufiDB db;    // Datenbankbackend

    // Zum Formatieren von HTML
    private static final String grau= "<font color=\"#808080\">";
    private static final String fend= "</font>";

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luftverbrauch_ergebnis);

        db= new SchnaufiDB(this);

        // Entweder Deco2000 oder Deco2000Berg-Tabelle abfragen
        SchnaufiDB.Deco2000Entry de;
        // getBerg chooses the mountain variant of the table; both lookups take the same depth and
        // bottom time from SchnaufiPrefs.
        if (SchnaufiPrefs.getBerg(this)) {
            de= db.getDeco2000BergEntry(SchnaufiPrefs.getTiefe(this),SchnaufiPrefs.getZeit(this));
        } else {
            de= db.getDeco2000Entry(SchnaufiPrefs.getTiefe(this),SchnaufiPrefs.getZeit(this));
        }

        // A null entry means the table has no row for this depth and time. The toast is then the
        // only output: no view or image is set, the activity stays open, and db is still closed in
        // onDestroy.
        if (de == null) {
            // Abbruch, wenn keine Daten in der Tabelle vorhanden
            Toast.makeText(this, "Diese Kombination führt zu keinem Ergebnis in der Deco2000 Tabelle.", Toast.LENGTH_SHORT).show();
        } else {
            // Formatierung der Ausgabe mit max. zwei Nachkommastellen
            NumberFormat twodigits = NumberFormat.getInstance(Locale.GERMANY);
            // Same formatter as the AMV screen: German decimal comma and at most two fraction
            // digits, e.g. 367.5 prints as "367,5" and 3100.0 as "3100".
            if (twodigits instanceof DecimalFormat) {
                ((DecimalFormat) twodigits).applyPattern("###.##");
            }

            // Sicherheitsstop auf 3m bei Dekostopp auf 3m, sonst eingestellte Tiefe
            int sstiefe;
            // A required 3 m deco stop moves the safety stop to 3 m and overrides the configured
            // depth. With a configured 5 m and a nonzero 3 m stop, the safety stop uses 1 + 3/10 =
            // 1.3 bar instead of 1.5.
            if (de.stop3m > 0) {
                sstiefe= 3;
            } else {
                sstiefe= SchnaufiPrefs.getSStopTiefe(this);
            }

            // Berechnung des Luftverbrauchs:
            // Grundzeit + Aufstieg + Dekostopps + Sicherheitsstop
            double ergebnis = SchnaufiPrefs.getZeit(this) * (1 + SchnaufiPrefs.getTiefe(this) / 10.0) * SchnaufiPrefs.getAMV(this)
                    + ((SchnaufiPrefs.getTiefe(this) - SchnaufiPrefs.getTiefe(this) % 10 + (SchnaufiPrefs.getTiefe(this) % 10 != 0 ? 10 : 0)) / 10.0) * (1 + SchnaufiPrefs.getTiefe(this) / 10.0) * SchnaufiPrefs.getAMV(this)
                    + (de.stop15m * 2.5 * SchnaufiPrefs.getAMV(this))
                    + (de.stop12m * 2.2 * SchnaufiPrefs.getAMV(this))
                    + (de.stop9m * 1.9 * SchnaufiPrefs.getAMV(this))
                    + (de.stop6m * 1.6 * SchnaufiPrefs.getAMV(this))
                    + (de.stop3m * 1.3 * SchnaufiPrefs.getAMV(this))
                    + (SchnaufiPrefs.getSStopDauer(this) * (1 + sstiefe / 10.0) * SchnaufiPrefs.getAMV(this));
                    
            // Daten für /spätere/ Ausgabe aufbereiten
            String rechnung = twodigits.format(SchnaufiPrefs.getZeit(this) * (1 + SchnaufiPrefs.getTiefe(this) / 10.0) * SchnaufiPrefs.getAMV(this))
                    + " + " + twodigits.format(((SchnaufiPrefs.getTiefe(this) - SchnaufiPrefs.getTiefe(this) % 10 + (SchnaufiPrefs.getTiefe(this) % 10 != 0 ? 10 : 0)) / 10.0) * (1 + SchnaufiPrefs.getTiefe(this) / 10.0) * SchnaufiPrefs.getAMV(this));
            // The ascent term used in ergebnis, rechnung and here rounds depth up to the next
            // multiple of 10 and divides by 10, giving one minute per started 10 m: 25 m gives (25
            // − 5 + 10)/10 = 3 min. For 25 m, 40 min, AMV 20, no deco and a 3 min safety stop at 5
            // m, ergebnis is 40·3.5·20 = 2800 plus 3·3.5·20 = 210 plus 3·1.5·20 = 90, or 3100 bar
            // l. Here the ascent minutes are added to every stop time, including 15 m, and to the
            // safety-stop duration, without the bottom time.
            double austauchzeit=
                ((SchnaufiPrefs.getTiefe(this) - SchnaufiPrefs.getTiefe(this) % 10 + (SchnaufiPrefs.getTiefe(this) % 10 != 0 ? 10 : 0)) / 10.0)
                + de.stop15m + de.stop12m + de.stop9m + de.stop6m + de.stop3m + SchnaufiPrefs.getSStopDauer(this);

            // Bild für die tiefste Dekostufe einstellen
            ImageView iv = (ImageView) findViewById(R.id.imageView1);
            // The checks run from the deepest stop upward, so the first nonzero one of 12, 9, 6
            // and 3 m decides the image. When none of them has minutes, the no-deco image is
            // shown.
            if (de.stop12m > 0) {
                iv.setImageResource(R.drawable.tg_deco12);
            } else if (de.stop9m > 0) {
                iv.setImageResource(R.drawable.tg_deco9);
            } else if (de.stop6m > 0) {
                iv.setImageResource(R.drawable.tg_deco6);
            } else if (de.stop3m > 0) {
                iv.setImageResource(R.drawable.tg_deco3);
            } else {
                iv.setImageResource(R.drawable.tg_nodeco);
            }

            // Gegeben-Text
            String text = "<h3>Luftverbrauch</h3><hr><b>Gegeben:</b><br>"
                    + grau + "AMV: " + fend + SchnaufiPrefs.getAMV(this) + " l/min"
                    + "<br>" + grau + "Tiefe: " + fend + SchnaufiPrefs.getTiefe(this) + " m"
                    + "<br>" + grau + "Dauer: " + fend + SchnaufiPrefs.getZeit(this) + " min"
                    + "<br><br>";
            // Only this view states AMV, depth and duration; each view below shows one term as
            // minutes · bar · l/min.
            TextView wv = (TextView) findViewById(R.id.textViewGegeben);
            wv.setText(Html.fromHtml(text));
            wv.setMovementMethod(LinkMovementMethod.getInstance());

            // Grundzeit-Text
            text = "<b>Grundzeit:</b><br>"
                    + grau + SchnaufiPrefs.getZeit(this) + " min &middot; " + (1 + SchnaufiPrefs.getTiefe(this) / 10.0) + " bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                    + twodigits.format(SchnaufiPrefs.getZeit(this) * (1 + SchnaufiPrefs.getTiefe(this) / 10.0) * SchnaufiPrefs.getAMV(this))
                    + " bar l";
            wv = (TextView) findViewById(R.id.textView1);
            wv.setText(Html.fromHtml(text));
            wv.setMovementMethod(LinkMovementMethod.getInstance());

            // Aufstiegs-Text
            text = "<b>Aufstieg:</b><br>"
                    + grau + ((SchnaufiPrefs.getTiefe(this) - SchnaufiPrefs.getTiefe(this) % 10 + (SchnaufiPrefs.getTiefe(this) % 10 != 0 ? 10 : 0)) / 10) + " min &middot; " + (1 + SchnaufiPrefs.getTiefe(this) / 10.0) + " bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                    + twodigits.format(((SchnaufiPrefs.getTiefe(this) - SchnaufiPrefs.getTiefe(this) % 10 + (SchnaufiPrefs.getTiefe(this) % 10 != 0 ? 10 : 0)) / 10.0) * (1 + SchnaufiPrefs.getTiefe(this) / 10.0) * SchnaufiPrefs.getAMV(this))
                    + " bar l";
            // The minute count in the ascent text uses integer division by 10, while the product
            // uses 10.0. For non-negative depth the rounded-up value is a multiple of 10, so both
            // give the same minutes, e.g. 30/10 = 3 and 30/10.0 = 3.0.
            wv = (TextView) findViewById(R.id.textView2);
            wv.setText(Html.fromHtml(text));
            wv.setMovementMethod(LinkMovementMethod.getInstance());

            // Dekopausen-Texte
            // No view shows the 15 m stop, but its term is listed in rechnung like the total's.
            if (de.stop15m > 0) {
                rechnung += " + " + twodigits.format(de.stop15m * 2.5 * SchnaufiPrefs.getAMV(this));
            }
            // textView3 to textView6 are filled only when their stop has minutes, so the view for
            // a stop that is not needed keeps its layout content.
            if (de.stop12m > 0) {
                // Stop pressures are 1 + depth/10 bar: 15 m → 2.5, 12 m → 2.2, 9 m → 1.9, 6 m →
                // 1.6, 3 m → 1.3. Each block appends its term to rechnung in the same order as its
                // view.
                text = "<b>Stop bei 12m:</b><br>"
                        + grau + de.stop12m + " min &middot; 2.2 bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                        + twodigits.format(de.stop12m * 2.2 * SchnaufiPrefs.getAMV(this))
                        + " bar l";
                wv = (TextView) findViewById(R.id.textView3);
                wv.setText(Html.fromHtml(text));
                wv.setMovementMethod(LinkMovementMethod.getInstance());
                rechnung += " + " + twodigits.format(de.stop12m * 2.2 * SchnaufiPrefs.getAMV(this));
            }
            if (de.stop9m > 0) {
                text = "<b>Stop bei 9m:</b><br>"
                        + grau + de.stop9m + " min &middot; 1.9 bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                        + twodigits.format(de.stop9m * 1.9 * SchnaufiPrefs.getAMV(this))
                        + " bar l";
                wv = (TextView) findViewById(R.id.textView4);
                wv.setText(Html.fromHtml(text));
                wv.setMovementMethod(LinkMovementMethod.getInstance());
                rechnung += " + " + twodigits.format(de.stop9m * 1.9 * SchnaufiPrefs.getAMV(this));
            }
            if (de.stop6m > 0) {
                text = "<b>Stop bei 6m:</b><br>"
                        + grau + de.stop6m + " min &middot; 1.6 bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                        + twodigits.format(de.stop6m * 1.6 * SchnaufiPrefs.getAMV(this))
                        + " bar l";
                wv = (TextView) findViewById(R.id.textView5);
                wv.setText(Html.fromHtml(text));
                wv.setMovementMethod(LinkMovementMethod.getInstance());
                rechnung += " + " + twodigits.format(de.stop6m * 1.6 * SchnaufiPrefs.getAMV(this));
            }
            if (de.stop3m > 0) {
                text = "<b>Stop bei 3m:</b><br>"
                        + grau + de.stop3m + " min &middot; 1.3 bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                        + twodigits.format(de.stop3m * 1.3 * SchnaufiPrefs.getAMV(this))
                        + " bar l";
                wv = (TextView) findViewById(R.id.textView6);
                wv.setText(Html.fromHtml(text));
                wv.setMovementMethod(LinkMovementMethod.getInstance());
                rechnung += " + " + twodigits.format(de.stop3m * 1.3 * SchnaufiPrefs.getAMV(this));
            }

            // Sicherheitsstop-Text
            text = "<b>Sicherheitsstop (" + SchnaufiPrefs.getSStopDauer(this) + " min bei " + sstiefe + " m):</b><br>"
                    + grau + SchnaufiPrefs.getSStopDauer(this) + " min &middot; " + (1 + sstiefe / 10.0) + " bar &middot; " + SchnaufiPrefs.getAMV(this) + " l/min = " + fend
                    + twodigits.format(SchnaufiPrefs.getSStopDauer(this) * (1 + sstiefe / 10.0) * SchnaufiPrefs.getAMV(this))
                    + " bar l";
            // Unlike the deco stops, the safety stop is shown and appended without a condition,
            // and its pressure comes from sstiefe, e.g. 5 m gives 1.5 bar.
            wv = (TextView) findViewById(R.id.textView7);
            wv.setText(Html.fromHtml(text));
            wv.setMovementMethod(LinkMovementMethod.getInstance());
            rechnung += " + " + twodigits.format(SchnaufiPrefs.getSStopDauer(this) * (1 + sstiefe / 10.0) * SchnaufiPrefs.getAMV(this));

            // Ergebnis-Text
            text = "<br><b>Ergebnis:</b><br>"+grau+rechnung+" =&nbsp;"+"<b>"+fend+twodigits.format(ergebnis)+"</b>"+"&nbsp;bar&nbsp;l";
            // rechnung lists each term already rounded to two digits, while ergebnis is formatted
            // from the unrounded sum. The listed terms can therefore differ from the shown total
            // in the last digit.
            wv = (TextView) findViewById(R.id.textView8);
            wv.setText(Html.fromHtml(text));
            wv.setMovementMethod(LinkMovementMethod.getInstance());

            // Austauchzeit/Wiederholungsgruppe-Text
            text= "Austauchzeit: "+(int)austauchzeit+" min<br>"+
                  "Wiederholungsgruppe: "+de.whg;
            // The cast to int truncates any fraction of austauchzeit, e.g. 8.5 becomes 8; de.whg
            // is shown as the table entry holds it.
            wv = (TextView) findViewById(R.id.textView9);
            wv.setText(Html.fromHtml(text));
            wv.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Runs on every path through onCreate, including the one with no table entry, because db
        // is created before the lookup.
        db.close();
        super.onDestroy();
    }

}
