/** Working replacement for the maker's common library: shows the "url" extra in a WebView. */
package com.cml.cmlib.common;

import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
