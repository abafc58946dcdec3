/*
 * Tells the user why the app asks for permissions (permission_description_popup) while the
 * request runs, and closes when it ends.
 */
package com.galtatix.jiaoyipingtai.util;

import android.app.Dialog;
import android.content.Context;

import com.galtatix.jiaoyipingtai.databinding.PermissionDescriptionPopupBinding;
import com.hjq.permissions.IPermission;
import com.hjq.permissions.OnPermissionDescription;

import java.util.List;

public class PermissionDescription implements OnPermissionDescription {
    /**
     * Holds the dialog from the most recent request; it is replaced each time the library asks.
     */
    private Dialog dialog;

    @Override
    public void askWhileRequestPermission(Context context, List<IPermission> permissions) {
        // Inflated with the context the library passes, so the popup belongs to the screen that is
        // requesting.
        PermissionDescriptionPopupBinding binding = PermissionDescriptionPopupBinding.inflate(android.view.LayoutInflater.from(context));
        binding.tvPermissionDescriptionMessage.setText("扫码、认证与证书保存需要相机、存储和电话权限，请允许。");
        // A new dialog for each request; onRequestPermissionEnd dismisses only the one stored
        // last.
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    @Override
    public void onRequestPermissionEnd(Context context, List<IPermission> permissions) {
        // The null check covers an end call that had no ask before it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
