/*
 * Common parent of the app's activities; it adds nothing to AppCompatActivity.
 */
package com.sylerex.yhsw.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActvity extends AppCompatActivity {
}
