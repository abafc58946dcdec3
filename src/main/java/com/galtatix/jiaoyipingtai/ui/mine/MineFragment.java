/*
 * Shows the account panel: the user's display name and avatar, plus entries for editing the
 * profile, viewing the certificate, settings, the about page and logging out. Login state is read
 * from SPUtil when the view is created. After that it is driven by EventBus MessageEvent posts,
 * where type 100 means logged in and type 200 means logged out; both set nStep and redraw through
 * refreshUI. While logged in, getUserInfo fetches the nickname and avatar from the server, caches
 * them in SPUtil and redraws through setName. Profile, certificate and settings taps all pass
 * through haseRegister, which requests permissions and checks certification and login before
 * opening a screen.
 */
package com.galtatix.jiaoyipingtai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.MainActivity;
import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.bean.UserEvent;
import com.galtatix.jiaoyipingtai.ui.RegisterWarnActivity;
import com.galtatix.jiaoyipingtai.ui.ZhengShuActivity;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.util.Base64BitmapUtil;
import com.galtatix.jiaoyipingtai.util.PermissionDescription;
import com.galtatix.jiaoyipingtai.util.PermissionInterceptor;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment implements View.OnClickListener {

    private TextView mTv_Name;
    private RelativeLayout rl_person_info, mRl_GuanYu;
    private LinearLayout ll_login;
    private CustomDialog mDialog;
    /**
     * Login display state read by refreshUI: 0 shows the logged-out view and 1 the logged-in view;
     * any other value leaves the views as they are.
     */
    private int nStep = 0;
    private ImageView avatar;
    private TextView tvEdit, mTv_OutLogin;
    private RelativeLayout rl_setting;
    /**
     * Records which entry started haseRegister (编辑, 查看证书 or 设置). The permission callback reads it
     * later to pick the screen to open.
     */
    private String status;
    /**
     * Login SDK handle, created anew on each haseRegister call and initialized inside its
     * permission callback.
     */
    private IPFLoginAPI api;






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        mTv_Name = root.findViewById(R.id.tv_login);
        rl_person_info = root.findViewById(R.id.rl_person_info);
        mRl_GuanYu = root.findViewById(R.id.rl_guanyu_d);
        ll_login = root.findViewById(R.id.ll_login);
        avatar = root.findViewById(R.id.img_touxiang);// 头像
        tvEdit = root.findViewById(R.id.tv_edit);
        mTv_OutLogin = root.findViewById(R.id.tv_out_login);

        rl_setting = root.findViewById(R.id.rl_setting);// 设置

        // All five clickable views share this fragment's onClick, which dispatches on the view id.
        mRl_GuanYu.setOnClickListener(this);
        mTv_OutLogin.setOnClickListener(this);
        rl_person_info.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        rl_setting.setOnClickListener(this);

        // The guard keeps a second onCreateView on the same fragment instance from registering it
        // twice. Unregistering happens only in onDestroy, so events keep arriving until the
        // fragment itself is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //已经登陆，需要刷新UI
        if (SPUtil.getInstance(getActivity()).isLogin()) {
            setName();
            nStep = 1;
            tvEdit.setVisibility(View.VISIBLE);
            getUserInfo();
        }
    }

    /**
     * Fills the name and avatar from the SPUtil cache. Without a nickname, the name falls back to
     * the first six characters of the stored user id plus an ellipsis. For example, userid
     * "u1234567" gives "u12345...", while a short id "u12" is kept whole and gives "u12...".
     */
    private void setName() {
        String name = SPUtil.getInstance(getActivity()).getValue("nickName","").toString();
        if (name.length() > 0) {
            mTv_Name.setText(name);
        } else {
            //无昵称时取用户ID前6位
            String userId = (String) SPUtil.getInstance(getActivity()).getValue("userid", "");
            if (userId.length() > 6) {
                userId = userId.substring(0, 6);
            }
            mTv_Name.setText(userId + "...");

        }

        String nickAvatar = SPUtil.getInstance(getActivity()).getValue("avatar","").toString();
        // A stored literal "null" string is treated like an empty value, so the default icon is
        // shown instead of decoding it.
        if (nickAvatar.length()>0&&!"null".equals(nickAvatar)) {//头像
            avatar.setImageBitmap(Base64BitmapUtil.base64ToBitmap(nickAvatar));
        }else {
            avatar.setImageResource(R.mipmap.icon_touxiang_h);
        }

    }

    /**
     * Runs on the main thread, so view updates are allowed. Type 100 marks the user logged in,
     * starts the profile fetch and redraws at once from cached values; when the response arrives,
     * the screen is redrawn again. Type 200 shows the logged-out view, and other types are
     * ignored. This fragment's own logout posts type 200, so it ends up here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        if (100 == messageEvent.getType()) {
            nStep = 1;
            getUserInfo();
            refreshUI();
        } else if (200 == messageEvent.getType()) {
            nStep = 0;
            refreshUI();
        }
    }

    /**
     * A non-null Base64 avatar replaces only the picture; otherwise only the name changes, to the
     * event's nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserEvent userEvent){
        if (userEvent.getAvatar64()!=null){
            avatar.setImageBitmap(Base64BitmapUtil.base64ToBitmap(userEvent.getAvatar64()));
        }else {
            mTv_Name.setText(userEvent.getNickname());
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The request body is {"keyId": aaid + "#" + keyID}. For example, aaid "a1" and keyID "k9"
        // give "a1#k9"; if both are unset, the empty defaults give just "#".
        JSONObject object = new JSONObject();

        String aaid = SPUtil.getInstance(getActivity()).getValue("aaid", "").toString();
        String keyId = SPUtil.getInstance(getActivity()).getValue("keyID", "").toString();

        String keyid = aaid + "#" + keyId;//keyId
        try {
            object.put("keyId", keyid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map header = new HashMap<>();
        // The value stored under token1 is sent as the "token" header.
        String token = SPUtil.getInstance(getActivity()).getValue("token1", "").toString();
        header.put("token", token);
        RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/getUserInfo", object.toString(), header)
                .subscribe(response -> {

                    Log.e("车辆", "用户信息: " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");

                        JSONObject data = jsonObject.getJSONObject("data");
                        // Only code "200" updates the cache, and setName then redraws from SPUtil
                        // so the screen and later launches show the same values. The cast requires
                        // this fragment to be hosted by MainActivity. Other codes change nothing,
                        // and transport errors are only logged by the second callback.
                        if ("200".equals(code)) {
                            ((MainActivity) getActivity()).hideLoading();
                            String nickname = data.getString("nickname");
                            String avatar = data.getString("avatar");
                            Log.e("车辆", "用户信息头像: " + nickname);
                            if (nickname != null) SPUtil.getInstance(getActivity()).saveValue("nickName", nickname);
                            if (avatar != null) SPUtil.getInstance(getActivity()).saveValue("avatar", avatar);
                            setName();
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }, throwable -> Log.e("用户信息2", "" + throwable.getMessage()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.rl_zhuxiao == i) {

        } else if (R.id.ll_login == i) {
            // Tapping the name area leads to profile editing through the same permission and
            // certification checks as the other entries.
            haseRegister("编辑");

        } else if (R.id.rl_person_info == i) {//证书
                haseRegister("查看证书");
        } else if (R.id.tv_out_login == i) {//退出登录
            // The first listener only closes the dialog; the second one confirms the logout.
            mDialog = new CustomDialog(getActivity(), "提醒", "是否退出登录？", "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    }, view1 -> {
                        mDialog.dismiss();
                        // Removes only the tokens and the user name; the cached nickname, avatar
                        // and user id stay in SPUtil. The type 200 event reaches this fragment's
                        // getMessage, which shows the logged-out view, and also reaches any other
                        // subscribers.
                        SPUtil instance = SPUtil.getInstance(getActivity());
                        instance.deleteValue("token");
                        instance.deleteValue("token1");
                        instance.deleteValue("userName");
                        nStep = 0;
                        EventBus.getDefault().post(new MessageEvent(200, "退出登录"));
                        Toast.makeText(getActivity(), "退出登录成功", Toast.LENGTH_SHORT).show();

                    });
            mDialog.show();

        }
        else if (R.id.rl_guanyu_d == i) {
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        } else if (R.id.rl_setting == i) {//设置
            haseRegister("设置");

        }


    }



    /**
     * Requests camera, storage, manage-storage and phone-state permissions, then decides in the
     * callback. A certified, logged-in user gets the screen chosen by status. A certified user who
     * is logged out causes MessageEvent 110 to be posted, asking for a login. An uncertified user
     * is sent to RegisterWarnActivity.
     */
    private void haseRegister(String type) {
        status=type;
        api = PFLoginAPIFactory.createPFLoginAPI(getActivity());

        XXPermissions.with(requireContext())
                .permission(PermissionLists.getCameraPermission())
                .permission(PermissionLists.getReadExternalStoragePermission())
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .permission(PermissionLists.getManageExternalStoragePermission())
                .permission(PermissionLists.getReadPhoneStatePermission()).interceptor(new PermissionInterceptor()).

                description(new PermissionDescription()).request((permissions, all) -> {
                    // If the callback's second list has any entry, the request ends here and no
                    // screen opens.
                    if(!all.isEmpty()){
                        // 有权限被拒绝，不继续
                    }else {
                        // init runs before hasCertification on every pass, because api is replaced
                        // at the start of each haseRegister call.
                        api.init();
                        boolean isregsiter=api.hasCertification();//true已注册
                        if(isregsiter){//已注册
                            if (SPUtil.getInstance(getActivity()).isLogin()) {
                                if ("编辑".equals(status)) {
                                    String name = SPUtil.getInstance(getActivity()).getValue("nickName", "").toString();
                                    String userId = (String) SPUtil.getInstance(getActivity()).getValue("userid", "");
                                    if (userId.length() > 6) {
                                        userId = userId.substring(0, 6);
                                    }

                                    Intent intent = new Intent(getActivity(), UpdatePersonInfoActivity.class);
                                    // Passes the same display name setName would show, including
                                    // the six-character user id fallback.
                                    intent.putExtra("userName", name.length() > 0 ? name : userId + "...");
                                    startActivity(intent);
                                }else if("查看证书".equals(status)){
                                    startActivity(new Intent(getActivity(), ZhengShuActivity.class));

                                }else if ("设置".equals(status)) {
                                    startActivity(new Intent(getActivity(), SettingActivity.class));
                                }
                            }else {
                                EventBus.getDefault().post(new MessageEvent(110, "进行登录请求"));
                            }
                        }else {
                            startActivity(new Intent(getActivity(), RegisterWarnActivity.class));
                        }
                    }
                });



    }



    /**
     * Redraws from nStep. With 0, it hides logout and edit and shows the login prompt with the
     * default avatar. With 1, it shows edit and reloads the cached name and avatar.
     */
    private void refreshUI() {
        Log.e("refreshUI", ""+this.nStep);

        if (nStep == 0) {
            mTv_OutLogin.setVisibility(View.GONE);
            mTv_Name.setText("立即登录");
            tvEdit.setVisibility(View.GONE);
            avatar.setImageResource(R.mipmap.icon_touxiang_h);
        } else if (nStep == 1) {
            tvEdit.setVisibility(View.VISIBLE);
            setName();
        }
    }
}
