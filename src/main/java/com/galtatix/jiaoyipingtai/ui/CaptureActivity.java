/*
 * Empty activity subclass that adds nothing to the default AppCompatActivity behavior.
 */
package com.galtatix.jiaoyipingtai.ui;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
}
