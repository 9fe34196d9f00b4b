/*
 * Shows the about screen: it inflates its layout and loads the about text from a string resource
 * into the WebView as HTML.
 */
package axel.diving.schnaufi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * About screen: the club sticker and a short text about the app.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		WebView wv = (WebView) findViewById(R.id.webView1);
		// With no base URL the text is rendered as UTF-8 HTML, so any markup in the string
		// resource shows as formatting.
		wv.loadDataWithBaseURL(null, getString(R.string.desc_about), "text/html", "utf-8", null);
	}
}
