/*
 * Stand-in for the Megvii liveness SDK's GL helpers (e2), which no registry serves: shader text
 * from raw resources and the quad coordinates, turned by the camera rotation.
 */
package com.megvii.lv5;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class e2 {
    public static final float[] f = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public static final float[] a = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    public static String a(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static float[] a(float[] coords, int rotation) {
        float[] out = coords.clone();
        for (int n = 0; n < rotation / 90; n++) {
            for (int p = 0; p < out.length; p += 2) {
                float x = out[p];
                out[p] = -out[p + 1];
                out[p + 1] = x;
            }
        }
        return out;
    }
}
