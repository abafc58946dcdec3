/*
 * Stand-in for HMS Scan Kit's ScanUtil, which no registry serves: asks for a scan with an intent
 * whose result carries an HmsScan under SCAN_RESULT; the camera scanner itself is not here.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String ACTION_SCAN = "com.huawei.hms.scan.ACTION_SCAN";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(ACTION_SCAN).putExtra("scanTypes", options.scanTypes), requestCode);
        return 0;
    }
}
