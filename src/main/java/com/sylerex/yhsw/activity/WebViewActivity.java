/*
 * Shows a web page whose title and address come from the "bun" bundle, with a back control that
 * closes the screen.
 */
package com.sylerex.yhsw.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sylerex.yhsw.R;

/**
 * 网页：标题栏加载 "bun" 中的 tittle 与 url。
 */
public class WebViewActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Callers must pass a "bun" bundle holding "tittle" and "url" strings.
        Bundle bundle = getIntent().getBundleExtra("bun");
        ((TextView) findViewById(R.id.tittletx)).setText(bundle.getString("tittle"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("url"));
    }
}
