/*
 * The app's Application class; it adds nothing to Application.
 */
package com.sylerex.yhsw;

import android.app.Application;

public class MyApplication extends Application {
}
