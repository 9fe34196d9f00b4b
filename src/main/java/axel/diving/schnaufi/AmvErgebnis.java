/*
 * Builds a read-only result screen for the breathing-minute-volume (AMV) calculation from the dive
 * values stored in SchnaufiPrefs. onCreate reads tank volume, start and end pressure, depth and
 * duration. It fills four TextViews with HTML: the given values, the consumed gas Q = (start −
 * end) · volume, the ambient pressure p = depth/10 + 1, and AMV = Q / (p · duration). Each value
 * is read again from SchnaufiPrefs wherever it is used instead of being cached.
 */
package axel.diving.schnaufi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Zeigt eine Ergebnis-Activity für die AMV-Berechnung
 */
public class AmvErgebnis extends Activity {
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
        setContentView(R.layout.amv_ergebnis);

        // Formatierung der Ausgabe mit max. zwei Nachkommastellen
        NumberFormat twodigits= NumberFormat.getInstance(Locale.GERMANY);
        // getInstance may return a NumberFormat that is not a DecimalFormat; the pattern is
        // applied only when it is one, otherwise the locale's default formatting stays. With this
        // pattern and the German locale, 3.456 prints as "3,46" and 12.0 as "12".
        if (twodigits instanceof DecimalFormat) {
            ((DecimalFormat)twodigits).applyPattern("###.##");
        }

        // Gegeben-Text
        String text="<h3>Atemminutenvolumen</h3><hr><b>Gegeben:</b><br>" +
                grau+"Inhalt des PTG: "+fend+SchnaufiPrefs.getInhalt(this)+" ltr" +
                "<br>"+grau+"F&uuml;lldruck <i>vor</i> dem Tauchgang: "+fend+SchnaufiPrefs.getStartdruck(this)+" bar" +
                "<br>"+grau+"Tiefe: "+fend+SchnaufiPrefs.getTiefe(this)+" m" +
                "<br>"+grau+"Dauer: "+fend+SchnaufiPrefs.getZeit(this)+" min" +
                "<br>"+grau+"F&uuml;lldruck <i>nach</i> dem Tauchgang: "+fend+SchnaufiPrefs.getEnddruck(this)+" bar";
        TextView wv= (TextView) findViewById(R.id.textViewGegeben);
        wv.setText(Html.fromHtml(text));
        wv.setMovementMethod(LinkMovementMethod.getInstance());

        // Berechnung der verbrauchten Luftmenge
        text="<b>Verbrauchte Luftmenge:</b><br> "+grau+"Q = " +
                "("+SchnaufiPrefs.getStartdruck(this)+" bar - "+SchnaufiPrefs.getEnddruck(this)+" bar ) &middot; "+SchnaufiPrefs.getInhalt(this)+" l" +
                " = "+fend+(SchnaufiPrefs.getStartdruck(this)-SchnaufiPrefs.getEnddruck(this))*SchnaufiPrefs.getInhalt(this)+" bar l";
        // The Q value in the text above is an int product joined in without twodigits, e.g. (200 −
        // 50) · 12 = 1800.
        wv= (TextView) findViewById(R.id.textView1);
        wv.setText(Html.fromHtml(text));

        // Berechnung des Umgebungsdrucks
        text="<b>Umgebungsdruck:</b><br> "+grau+"p = "+fend+twodigits.format((((SchnaufiPrefs.getTiefe(this)/10.0)+1.0)))+" bar";
        // Ambient pressure is 1 bar plus 1 bar per 10 m, so 20 m gives 3 bar; dividing the integer
        // depth by 10.0 keeps the fraction, so 15 m gives 2.5 rather than 2.
        wv= (TextView) findViewById(R.id.textView2);
        wv.setText(Html.fromHtml(text));

        // Berechnung des AMV-Zahlenwertes
        text="<b>AMV:</b><br> "+grau+((SchnaufiPrefs.getStartdruck(this)-SchnaufiPrefs.getEnddruck(this))*SchnaufiPrefs.getInhalt(this)) +
                        " bar l / (" + ((SchnaufiPrefs.getTiefe(this)/10.0)+1.0) + " bar &middot; " + SchnaufiPrefs.getZeit(this) + " min ) = " +
                        fend + twodigits.format((((SchnaufiPrefs.getStartdruck(this)-SchnaufiPrefs.getEnddruck(this))*((double)SchnaufiPrefs.getInhalt(this))) /(((SchnaufiPrefs.getTiefe(this)/10.0)+1.0))) / SchnaufiPrefs.getZeit(this)) + " l / min";
        // With 12 l, 200 → 50 bar, 20 m and 50 min this reads 1800 bar l / (3.0 bar · 50 min) = 12
        // l/min. Only the result goes through twodigits; the numerator and the bracketed pressure
        // are plain concatenation with a dot decimal, e.g. "3.0". A duration of 0 makes the double
        // division give infinity, or NaN when no gas was used.
        wv= (TextView) findViewById(R.id.textView3);
        wv.setText(Html.fromHtml(text));
    }

}
