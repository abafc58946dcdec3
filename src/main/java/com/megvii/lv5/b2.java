/*
 * Gathers data for drawing an image. b and c hold what e2.a returns for the raw image_vertex and
 * image_fragment resources, i holds the coordinates returned by e2.a(e2.f, q.J.c()), and j holds
 * the float array e2.a.
 */
package com.megvii.lv5;

import android.content.Context;

import com.megvii.lv5.sdk.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class b2 {
    public final LinkedList<Runnable> a = new LinkedList<>();
    public final String b;
    public final String c;
    public FloatBuffer i;
    public FloatBuffer j;
    public int d;
    public int e;
    public float[] k;
    public int f;
    public int g;
    public boolean h;

    public b2(Context context) {
        this.b = e2.a(context, R.raw.image_vertex);
        this.c = e2.a(context, R.raw.image_fragment);
        float[] coords = e2.a(e2.f, q.J.c());
        // Direct buffer in native byte order with four bytes per float, so 8 coordinates take 32
        // bytes.
        this.i = ByteBuffer.allocateDirect(coords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.i.put(coords)).position(0);
        float[] textureCoords = e2.a;
        this.j = ByteBuffer.allocateDirect(textureCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.j.put(textureCoords)).position(0);
    }
}
