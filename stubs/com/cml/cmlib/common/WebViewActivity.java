/** Working replacement for the maker's common library: shows the "url" extra in a WebView. */
package com.cml.cmlib.common;

import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        WebView w = new WebView(this);
        setContentView(w);
        String u = getIntent().getStringExtra("url");
        if (u != null) w.loadUrl(u);
    }
}
