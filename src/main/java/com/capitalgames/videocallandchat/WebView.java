/*
 * Reads its title and address from a Bundle nested in the starting Intent, not from plain extras.
 */
package com.capitalgames.videocallandchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.scarygrannyvideocallsandchat.R;

/**
 * Shows a page: the Bundle extra "passing url" holds its title ("titleToShow") and address
 * ("urlToVisit").
 */
public class WebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Callers must supply this Bundle. Without it, page is null and the next getString call
        // throws.
        Bundle page = getIntent().getBundleExtra("passing url");
        TextView title = findViewById(R.id.textViewTitle);
        title.setText(page.getString("titleToShow"));
        // The class is written out in full because this activity's own name hides
        // android.webkit.WebView.
        android.webkit.WebView webView = findViewById(R.id.webView);
        webView.loadUrl(page.getString("urlToVisit"));
    }
}
