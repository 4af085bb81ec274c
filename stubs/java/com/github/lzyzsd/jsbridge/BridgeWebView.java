// Stand-in for JsBridge: a WebView with a registry of named native handlers the page can call, and callHandler to call the page's handlers, over evaluateJavascript and a JavaScript interface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page sees window.WebViewJavascriptBridge with registerHandler(name, function(data, answer))
 * and callHandler(name, data, function(answer)); it is put in after each page load, after which
 * the document gets a "WebViewJavascriptBridgeReady" event.
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_SCRIPT = "(function () {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var handlers = {}, callbacks = {}, seq = 0;\n"
            + "  function text(v) { return v == null ? null : (typeof v === 'string' ? v : JSON.stringify(v)); }\n"
            + "  window.WebViewJavascriptBridge = {\n"
            + "    registerHandler: function (name, handler) { handlers[name] = handler; },\n"
            + "    callHandler: function (name, data, callback) {\n"
            + "      var id = '';\n"
            + "      if (typeof callback === 'function') { id = 'js_' + (++seq); callbacks[id] = callback; }\n"
            + "      " + NATIVE + ".send(name, text(data), id);\n"
            + "    },\n"
            + "    _answer: function (id, data) {\n"
            + "      var callback = callbacks[id];\n"
            + "      if (callback) { delete callbacks[id]; callback(data); }\n"
            + "    },\n"
            + "    _call: function (name, data, id) {\n"
            + "      var handler = handlers[name];\n"
            + "      if (!handler) { return; }\n"
            + "      handler(data, function (answer) { if (id) { " + NATIVE + ".answer(id, text(answer)); } });\n"
            + "    }\n"
            + "  };\n"
            + "  var ready = document.createEvent('Events');\n"
            + "  ready.initEvent('WebViewJavascriptBridgeReady', false, false);\n"
            + "  ready.bridge = window.WebViewJavascriptBridge;\n"
            + "  document.dispatchEvent(ready);\n"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pending = new HashMap<>();
    private final List<String> queued = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean bridgeReady;
    private int sequence;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Lets the page call handler by name; the handler runs on the main thread. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler of that name with data; its answer reaches callback on the main
     * thread. Calls made before the page has loaded wait until it has.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String id = "";
        if (callback != null) {
            id = "java_" + (++sequence);
            pending.put(id, callback);
        }
        run("WebViewJavascriptBridge._call(" + quote(handlerName) + "," + quote(data) + "," + quote(id) + ")");
    }

    private static String quote(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    private void run(String script) {
        if (bridgeReady) {
            evaluateJavascript(script, null);
        } else {
            queued.add(script);
        }
    }

    void onPageStarting() {
        bridgeReady = false;
    }

    void onPageLoaded() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        bridgeReady = true;
        List<String> scripts = new ArrayList<>(queued);
        queued.clear();
        for (String script : scripts) {
            evaluateJavascript(script, null);
        }
    }

    /** What the page's script calls; each call is carried over to the main thread. */
    public final class NativeSide {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                BridgeWebView.this.run("WebViewJavascriptBridge._answer("
                                        + quote(callbackId) + "," + quote(answer) + ")");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void answer(final String callbackId, final String data) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callback = pending.remove(callbackId);
                    if (callback != null) {
                        callback.onCallBack(data);
                    }
                }
            });
        }
    }
}
