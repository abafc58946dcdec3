/*
 * Settings screen with a logout button and an entry to the deregistration screen,
 * Setting1Activity. Logout is shown only when SPUtil reports a login and the SDK reports
 * certification. That check runs in onCreate and again in onResume, so changes made while another
 * screen was on top show up on return. Confirming logout removes stored tokens and the user name,
 * broadcasts MessageEvent 200 and closes the screen.
 */
package com.galtatix.jiaoyipingtai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private CustomDialog mDialog;
    private ImageView mImg_Back;
    private IPFLoginAPI api;
    private TextView mTv_OutLogin;
    private RelativeLayout rl_login_password;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置当前的布局
        setContentView(R.layout.activity_setting_layout);
        getSupportActionBar().hide();

        // Created and initialized once; hasCertification is queried on it in onCreate, onResume
        // and onClick.
        api = PFLoginAPIFactory.createPFLoginAPI(SettingActivity.this);
        api.init();
        mImg_Back = findViewById(R.id.img_back);
        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 退出登录
        mTv_OutLogin = findViewById(R.id.tv_out_login);
        mTv_OutLogin.setOnClickListener(this);
        rl_login_password = findViewById(R.id.rl_login_password);
        rl_login_password.setOnClickListener(this);


        if(SPUtil.getInstance(this).isLogin()&&api.hasCertification()){
            mTv_OutLogin.setVisibility(View.VISIBLE);
        }else {
            mTv_OutLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.tv_out_login == i) {//退出登录
            // The first listener cancels. The second logs out the same way MineFragment does,
            // removing token, token1 and userName and posting type 200, then finishes this screen.
            mDialog = new CustomDialog(this, "提醒", "是否退出登录？", "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    }, view ->

                    {
                        mDialog.dismiss();
                        SPUtil instance = SPUtil.getInstance(SettingActivity.this);
                        instance.deleteValue("token");
                        instance.deleteValue("token1");
                        instance.deleteValue("userName");
                        EventBus.getDefault().post(new MessageEvent(200, "退出登录"));
                        Toast.makeText(SettingActivity.this, "退出登录成功", Toast.LENGTH_SHORT).show();
                        finish();
                    });
            mDialog.show();
        } else if (R.id.rl_login_password == i) {

            // The deregistration screen opens only for a certified account; otherwise a toast asks
            // the user to go back to the home screen to register.
            if (api.hasCertification()) {
                startActivity(new Intent(SettingActivity.this, Setting1Activity.class));
            }else {
                Toast.makeText(this, "账号未注册或者已注销,请返回首页注册", Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the onCreate visibility check, so the logout button reflects login or
        // certification changes made while this screen was hidden.
        if(SPUtil.getInstance(this).isLogin()&&api.hasCertification()){
            mTv_OutLogin.setVisibility(View.VISIBLE);
        }else {
            mTv_OutLogin.setVisibility(View.GONE);

        }


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
