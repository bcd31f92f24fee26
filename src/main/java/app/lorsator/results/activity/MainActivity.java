/*
 * Shows a full-screen WebView built in code, with no layout, and loads into it the URL carried in
 * the launching intent's "link" string extra.
 */
package app.lorsator.results.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
