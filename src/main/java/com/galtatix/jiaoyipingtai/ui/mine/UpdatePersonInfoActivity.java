/*
 * Lets the user edit their nickname: the field is prefilled from the value stored under
 * "nickName", checked on submit, then sent to the server. A success reply stores the new name,
 * posts a UserEvent on EventBus and returns the name to the caller as the activity result before
 * closing. Any other reply code, or a request error, hides the loading popup and shows a toast.
 * The activity is also an EventBus subscriber from onCreate to onDestroy so that a type-401
 * MessageFaceEvent can raise the dialog about a login on another device.
 */
package com.galtatix.jiaoyipingtai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtatix.jiaoyipingtai.MainActivity;
import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.bean.MessageFaceEvent;
import com.galtatix.jiaoyipingtai.bean.UserEvent;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonInfoActivity extends AppCompatActivity {

    private EditText et_user_name;
    private TextView updateBtn;
    private ImageView mImg_Back;
    private LoadingPopupView loadingPopup;
    /**
     * Created only when a 401 event arrives; the dialog's button listener reads this field to
     * dismiss itself.
     */
    private CustomDialog mCustomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_personal_info);
        getSupportActionBar().hide();
        //注册EventBus订阅者
        EventBus.getDefault().register(this);

        loadingPopup = new XPopup.Builder(this)
                .asLoading("加载中...");

        mImg_Back = findViewById(R.id.img_back);

        et_user_name = findViewById(R.id.et_user_name);
        updateBtn = findViewById(R.id.tv_submit);

        // The stored value defaults to an empty string, so a first-time user sees an empty field
        // rather than a null.
        String nickName = SPUtil.getInstance(UpdatePersonInfoActivity.this).getValue("nickName", "").toString();
        et_user_name.setText(nickName);

        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = et_user_name.getText().toString();
                // Only a zero-length name is rejected here; a name of spaces passes and is sent as
                // typed.
                if (userName.isEmpty()) {
                    Toast.makeText(UpdatePersonInfoActivity.this, "请填写昵称", Toast.LENGTH_SHORT).show();
                } else {
                    // The limit counts Java chars, so an 8-character name is accepted and a
                    // 9-character one is rejected before any request is made.
                    if (userName.length() > 8) {
                        Toast.makeText(UpdatePersonInfoActivity.this, "所填写的昵称长度不能超过8个字符", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateUserName(userName);
                }
            }
        });

    }

    public void showLoading() {
        // The isShow checks make both methods safe to call repeatedly, since every exit path of
        // the request calls hideLoading.
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    public void hideLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    private void updateUserName(String userName) {
        // The "aaid" and "keyID" values are joined as aaid#keyId and passed with the name; if
        // either is unset, its empty default is used.
        String aaid = SPUtil.getInstance(this).getValue("aaid", "").toString();
        String keyId = SPUtil.getInstance(this).getValue("keyID", "").toString();
        showLoading();
        Map<String, String> header = new HashMap<>();
        header.put("token", SPUtil.getInstance(UpdatePersonInfoActivity.this).getValue("token1", "").toString());
        RxOkHttpUtils.postTxt("https://203.0.113.10:18081/carsystem-car/user/update", userName, aaid + "#" + keyId, header)
                .subscribe(body -> {
                    Log.e("车辆", "响应数据: " + body);
                    JSONObject responseJson = new JSONObject(body);
                    String code = responseJson.getString("code");
                    // getString returns the code as text whether the server sends it as a string
                    // or a number, so both compare equal to "200".
                    if ("200".equals(code)) {
                        // Saving before posting the event means any subscriber that rereads the
                        // stored nickname already sees the new value.
                        SPUtil.getInstance(this).saveValue("nickName", userName);
                        EventBus.getDefault().post(new UserEvent(null, userName));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                Toast.makeText(UpdatePersonInfoActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                                Intent resultIntent = new Intent();
                                // The caller receives the new nickname under the "result" key
                                // together with RESULT_OK.
                                resultIntent.putExtra("result", userName);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    hideLoading();
                                    // Shows the server's "message" text; if that key is missing,
                                    // the exception is caught and the loading popup is already
                                    // hidden.
                                    Toast.makeText(UpdatePersonInfoActivity.this, responseJson.getString("message"), Toast.LENGTH_SHORT).show();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, throwable -> {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(UpdatePersonInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    });
                });
    }

    /**
     * 收到类型为401的事件时，提示账号已在其他设备登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageFaceEvent faceEvent) {
        // Only type 401 is handled; other event types are ignored. Confirming opens MainActivity
        // but does not finish this activity.
        if (401 == faceEvent.getType()) {
            mCustomDialog = new CustomDialog(UpdatePersonInfoActivity.this, "提示", "系统检测到您的账号已在其他设备登录", "确认", false,
                    (view) -> {
                        mCustomDialog.dismiss();
                        Intent intent = new Intent(UpdatePersonInfoActivity.this, MainActivity.class);
                        startActivity(intent);
                    });
            mCustomDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup still showing when the activity is destroyed mid-request.
        hideLoading();
        //注销EventBus订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
