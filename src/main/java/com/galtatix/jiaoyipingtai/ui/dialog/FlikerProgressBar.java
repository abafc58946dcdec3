/* The update dialog's download progress bar (custom_update_layout). */
package com.galtatix.jiaoyipingtai.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class FlikerProgressBar extends ProgressBar {
    public FlikerProgressBar(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 and the platform horizontal style, so the bar inflated from XML
        // draws as a horizontal bar.
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }
}
