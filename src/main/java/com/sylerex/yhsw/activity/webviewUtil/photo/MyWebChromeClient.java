/*
 * Routes a web page's file chooser request from WebView to the OpenFileChooserCallBack given at
 * construction.
 */
package com.sylerex.yhsw.activity.webviewUtil.photo;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylerex.yhsw.activity.webviewUtil.photo.interfaze.OpenFileChooserCallBack;

/**
 * Passes the page's file chooser requests on to an OpenFileChooserCallBack.
 */
public class MyWebChromeClient extends WebChromeClient {

    private final OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // With no receiver, false lets WebView apply its default handling.
        if (mOpenFileChooserCallBack == null) {
            return false;
        }
        mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
        // true tells WebView that the receiver now owns filePathCallback and will answer through
        // it, with the chosen files or with null.
        return true;
    }
}
