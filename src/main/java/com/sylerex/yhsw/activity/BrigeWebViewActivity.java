/*
 * Opens an H5 detail page in a bridge WebView for the id and type passed in the "bun" bundle. The
 * screen closes when the page calls the "back" handler.
 */
package com.sylerex.yhsw.activity;

import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sylerex.yhsw.R;

/**
 * 详情网页：按 "bun" 中的 id 与 type 打开 H5 详情页，页面调用 "back" 时关闭。
 */
public class BrigeWebViewActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brige_web_view);
        // Callers must pass a "bun" bundle holding "id" and "type" strings.
        Bundle bundle = getIntent().getBundleExtra("bun");
        BridgeWebView webView = findViewById(R.id.brigwebview);
        webView.getSettings().setDomStorageEnabled(true);
        // The page's data and the response function are ignored; any call simply finishes this
        // screen.
        webView.registerHandler("back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // The base comes from system property yhsw.h5 or the default shown; e.g. id "12" and type
        // "3" give ...content-detail.html?id=12&type=3.
        webView.loadUrl(System.getProperty("yhsw.h5", "https://h5.example/") + "app/view/content-detail.html?id="
                + bundle.getString("id") + "&type=" + bundle.getString("type"));
    }
}
