/* Shows and closes the SDK's progress dialogs. */
package app.helper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {

    /**
     * The argument order differs from ProgressDialog.show: cancelable comes before indeterminate
     * here, and the two are swapped on the way through; the dialog has no title.
     */
    public static Dialog show(Context context, String message, boolean cancelable, boolean indeterminate) {
        return ProgressDialog.show(context, null, message, indeterminate, cancelable);
    }

    public static Dialog showDialog(Context context, String message, boolean cancelable, boolean indeterminate) {
        return show(context, message, cancelable, indeterminate);
    }

    /**
     * A null or already closed dialog does nothing, so callers may dismiss without checking first.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
