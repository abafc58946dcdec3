/*
 * Stand-in for jenly's mlkit BarcodeDecoder, which no registry serves: hands on to ML Kit's
 * barcode scanner.
 */
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.util.List;

public class BarcodeDecoder {
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        return InputImage.fromFilePath(context, uri);
    }

    public static Task<List<Barcode>> process(InputImage image, int format) {
        return BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(format).build())
                .process(image);
    }
}
