package com.sylerex.yhsw.activity.webviewUtil.photo.interfaze;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Receives a page's request to choose files (an input of type file). The chooser hands the
 * chosen files to the callback, or null when the choice is cancelled.
 */
public interface OpenFileChooserCallBack {

    /**
     * A request for one file, of the given accept type.
     */
    void openFileChooserCallBack(ValueCallback<Uri> fileChooserCallBack, String acceptType);

    /**
     * A request as WebView makes it from Android 5.0 on.
     */
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> fileChooserCallBack,
                                  WebChromeClient.FileChooserParams fileChooserParams);
}
