/*
 * Home screen whose scan row gates access on permissions, certification and login. A click
 * requests camera, storage, manage-storage and phone-state permissions through XXPermissions,
 * using the app's interceptor and description. If any of them is denied, the flow stops silently.
 * Otherwise the login API is initialised and checked. Uncertified users are sent to
 * RegisterWarnActivity, certified logged-in users trigger a MessageEvent with code 600, and
 * certified logged-out users trigger one with code 110 for subscribers to act on.
 */
package com.galtatix.jiaoyipingtai.ui.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.ui.RegisterWarnActivity;
import com.galtatix.jiaoyipingtai.util.PermissionDescription;
import com.galtatix.jiaoyipingtai.util.PermissionInterceptor;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

import org.greenrobot.eventbus.EventBus;

public class ShouYeFragment extends Fragment {
    /**
     * Reassigned on each click and read inside the permission callback, so it refers to the
     * instance created by the latest click.
     */
    private IPFLoginAPI api;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_shouye, container, false);
        LinearLayout mLlSaoyisao = inflate.findViewById(R.id.ll_saoyisao);
        mLlSaoyisao.setOnClickListener(v -> {
            api = PFLoginAPIFactory.createPFLoginAPI(getActivity());
            XXPermissions.with(requireContext())
                    .permission(PermissionLists.getCameraPermission())
                    .permission(PermissionLists.getReadExternalStoragePermission())
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .permission(PermissionLists.getManageExternalStoragePermission())
                    .permission(PermissionLists.getReadPhoneStatePermission())
                    .interceptor(new PermissionInterceptor())//设置权限拦截器
                    .description(new PermissionDescription())
                    .request((grantedList, deniedList) -> {
                        // A single denied permission ends the flow here; nothing below runs.
                        if (!deniedList.isEmpty()) {
                            return;
                        }
                        api.init();
                        // Login state is read up front but only matters once certification passes.
                        boolean login = SPUtil.getInstance(getActivity()).isLogin();
                        // 判断是否已经完成认证
                        if (!api.hasCertification()) {
                            // 尚未认证，跳转到认证页面
                            Intent intent = new Intent(getActivity(), RegisterWarnActivity.class);
                            startActivity(intent);
                        } else {
                            if (login) {
                                selectionWay();
                            } else {
                                EventBus.getDefault().post(new MessageEvent(110,"进行登录请求"));
                            }
                        }
                    });

        });

        return inflate;
    }

    /**
     * 扫描二维码或者访问web端
     */
    private void selectionWay() {
        // The choice between scanning and the web side is left to whichever EventBus subscriber
        // handles code 600; the message text is empty.
        EventBus.getDefault().post(new MessageEvent(600,""));
    }
}
