/*
 * Stand-in for the Megvii liveness SDK's layout metrics (q.J), which no registry serves: places the
 * face frame under the prompt text.
 */
package com.megvii.lv5;

public class q {
    public static final q J = new q();

    public float a(int textHeight) {
        return textHeight * 2f;
    }

    public float b(int textHeight) {
        return textHeight * 12f;
    }

    public int c() {
        return 0;
    }
}
