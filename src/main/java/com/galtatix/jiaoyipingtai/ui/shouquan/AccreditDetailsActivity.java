/*
 * Shows one vehicle data-authorization record and lets the user view its certificate, confirm
 * rights, or cancel the authorization. The record arrives as the serializable intent extra "data"
 * and is drawn at once by initView. It is then refreshed from the server by its oneId: getInfo
 * replaces mData and redraws, and getCarHistory fills the report fields and keeps the raw report
 * JSON. Click handlers read mData and report when they fire, so they use the latest server copy. A
 * 401 event on EventBus shows a dialog that sends the user to MainActivity, and returning from
 * QueQuanActivity with result 25 reloads both requests.
 */
package com.galtatix.jiaoyipingtai.ui.shouquan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtatix.jiaoyipingtai.MainActivity;
import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.adapter.SourceAdapter;
import com.galtatix.jiaoyipingtai.bean.MessageFaceEvent;
import com.galtatix.jiaoyipingtai.response.AuthHistoryInfoBean;
import com.galtatix.jiaoyipingtai.response.RetListBean;
import com.galtatix.jiaoyipingtai.ui.CunZhengResultAcitivity;
import com.galtatix.jiaoyipingtai.ui.QueQuanActivity;
import com.galtatix.jiaoyipingtai.ui.WebViewActivity;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccreditDetailsActivity extends AppCompatActivity {
    private TextView mTv_CheJia;
    private TextView mTv_STime, mTv_ETime;
    private TextView mTv_ZhuangTai, mTv_QueQuan_Status;
    private TextView mTv_CunZheng;
    private TextView mTv_QuXiao;
    private TextView mTv_QueQuan;

    private LinearLayout ll_quequan;
    private LinearLayout ll_quequan_result;
    private LinearLayout ll_agreement;
    private RecyclerView rv;
    private ImageView mImg_JianTou;

    private TextView brandTv;
    private TextView modelTv;
    private TextView dataTypeTv;
    private TextView diagnosticTimeTv;
    private TextView useTv;

    /**
     * mDialog is the cancel-confirmation dialog, built on the first tap and then reused.
     * mCustomDialog is built anew for each 401 event.
     */
    private CustomDialog mDialog, mCustomDialog;

    /**
     * Raw JSON of the car-history "data" object. It stays empty until getCarHistory succeeds. The
     * rights button uses this emptiness to choose between opening QueQuanActivity and fetching the
     * history again.
     */
    private String report = "";
    private String dataType = "";
    private TextView dataTitleTv;
    private TextView thirdPartyTv;

    private ImageView mImg_Back;

    /**
     * Starts as the intent extra and is replaced whole by getInfo's parsed response. Every handler
     * reads this field rather than a captured copy, so a refresh changes what later clicks send.
     */
    private RetListBean mData;

    /**
     * A single loading popup shared by all requests. The guards in showLoading and hideLoading
     * make repeated show or hide calls do nothing.
     */
    private LoadingPopupView loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accredit_details);
        getSupportActionBar().hide();
        // Registers so getMessage receives events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        loadingPopup = new XPopup.Builder(this)
                .hasShadowBg(false)
                .asLoading("加载中...");
        mTv_ZhuangTai = findViewById(R.id.tv_shouquanzhuangtai);
        mTv_QueQuan_Status = findViewById(R.id.tv_quequan_status);
        mTv_CheJia = findViewById(R.id.tv_chejiahao);
        mTv_STime = findViewById(R.id.tv_kaishishijian);
        mTv_ETime = findViewById(R.id.tv_jieshu);
        mTv_CunZheng = findViewById(R.id.tv_cunzheng);
        mTv_QuXiao = findViewById(R.id.tv_quxiao);
        mTv_QueQuan = findViewById(R.id.tv_quequan);
        ll_quequan = findViewById(R.id.ll_quequan);
        ll_quequan_result = findViewById(R.id.ll_quequan_result);
        ll_agreement = findViewById(R.id.ll_agreement);
        mImg_JianTou = findViewById(R.id.img_jiantou);
        brandTv = findViewById(R.id.tv_brand);
        modelTv = findViewById(R.id.tv_model);
        dataTypeTv = findViewById(R.id.tv_data_type);
        diagnosticTimeTv = findViewById(R.id.tv_diagnostic_time);
        useTv = findViewById(R.id.tv_use);
        rv = findViewById(R.id.rv);
        dataTitleTv = findViewById(R.id.data_title_tv);
        thirdPartyTv = findViewById(R.id.tv_third_party);

        mImg_Back = findViewById(R.id.img_back);
        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();

        if (intent != null) {
            // The passed-in record is used first to render the screen before the server copy
            // arrives.
            mData = (RetListBean) intent.getSerializableExtra("data");
            Log.e("mData", "数据是" + mData.getStatus() + "---" + mData.getRightStatus() + "----ConfirmId" + mData.getConfirmId());
            // Both requests start together. getInfo opens the loading popup, but its success path
            // only redraws. The popup is closed by getCarHistory's success handler or by any
            // toast.
            getInfo(mData.getOneId());
            getCarHistory(mData.getOneId());
        }

        // 存证
        mTv_CunZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored user name, with an empty string as the default. It goes into
                // the certificate screen as "name".
                String username = (String) SPUtil.getInstance(AccreditDetailsActivity.this).getValue("userName", "");
                if (mData != null) {
                    String vin = mData.getVin();
                    String authTime = mData.getAuthTime();
                    Intent intent = new Intent(AccreditDetailsActivity.this, CunZhengResultAcitivity.class);
                    // The two certificate launchers each fill one of authTime and rightTime and
                    // pass an empty string for the other. This one sends the authorization time;
                    // the result row at the rights area sends the rights time and no name.
                    intent.putExtra("authTime", authTime);
                    intent.putExtra("rightTime", "");
                    intent.putExtra("vin", vin);
                    intent.putExtra("name", username);
                    startActivity(intent);
                }
            }
        });

        // 存证结果查看
        ll_quequan_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData != null) {
                    String vin = mData.getVin();
                    String rightTime = mData.getRightTime();
                    Intent intent = new Intent(AccreditDetailsActivity.this, CunZhengResultAcitivity.class);
                    intent.putExtra("authTime", "");
                    intent.putExtra("rightTime", rightTime);
                    intent.putExtra("vin", vin);
                    startActivity(intent);
                }

            }
        });

        // 确权
        mTv_QueQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty report means the car history has loaded, and it is forwarded as a
                // string extra.
                if (!"".equals(report)) {
                    Intent intent = new Intent(AccreditDetailsActivity.this, QueQuanActivity.class);
                    intent.putExtra("oneId", mData.getOneId() != null ? mData.getOneId() : "");
                    intent.putExtra("verifyResult", mData.getAuthentication());
                    intent.putExtra("report", report);
                    // Request code 200 is matched in onActivityResult, which reloads only when the
                    // result code is 25.
                    startActivityForResult(intent, 200);
                } else {
                    showLoading();
                    // Without a report, the tap only starts a new history fetch behind the loading
                    // popup. The user must tap again after it succeeds to open the rights screen.
                    getCarHistory(mData.getOneId() != null ? mData.getOneId() : "");
                }
            }
        });

        // 取消授权
        mTv_QuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog == null) {
                    // The first listener passed only closes the dialog. The second closes it,
                    // shows loading and starts cancelAuth.
                    mDialog = new CustomDialog(AccreditDetailsActivity.this, "确认取消授权？", "取消授权是一项不可逆操作，请确保您已经仔细考虑了这一决定。您是否仍然希望继续？", "", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            showLoading();
                            cancelAuth();
                        }
                    });

                }
                mDialog.show();
            }
        });

        // 授权协议
        ll_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccreditDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("title", "授权协议");
                intent.putExtra("webUrl", "https://file.carsystem.example/site/carsystem/agreement/data_authorization_agreement.html");
                startActivity(intent);
            }
        });

        // Draws the intent data now. getInfo calls initView again once the server record arrives.
        initView();

        // An isRed record is marked read on the server by readNote. On success the local flag is
        // also cleared.
        if (mData.isRed()) {
            readNote(mData);
        }
    }

    /**
     * Delivered on the main thread, so the dialog can be built directly. Type 401 is the
     * account-logged-in-elsewhere notice. Confirming opens MainActivity without finishing this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageFaceEvent event) {
        if (401 == event.getType()) {
            mCustomDialog = new CustomDialog(this, "提示", "系统检测到您的账号已在其他设备登录", "确认", false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCustomDialog.dismiss();
                    Intent intent = new Intent(AccreditDetailsActivity.this, MainActivity.class);
                    startActivity(intent);

                }
            });
            mCustomDialog.show();
        }
    }

    // 将未读变已读
    private void readNote(RetListBean data) {
        // The request body is {"oneId": ...}, the same shape getCarHistory and getInfo send.
        JSONObject object = new JSONObject();
        try {
            object.put("oneId", data.getOneId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new HashMap<>();
        // The auth token is read from preferences key "token1" and sent as the "token" header. A
        // missing value becomes an empty string.
        headers.put("token", SPUtil.getInstance(AccreditDetailsActivity.this).getValue("token1", "").toString());
        Log.e("ZBK", object.toString());
        showLoading();
        RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/redNote", object.toString(), headers)
                .subscribe(response -> {
                    Log.e("车辆", "车况历史记录: " + response);
                    JSONObject object1 = null;
                    try {
                        object1 = new JSONObject(response);
                        String code = object1.getString("code");
                        if ("200".equals(code)) {
                            // The response may arrive off the main thread, so popup and model
                            // changes are posted with runOnUiThread.
                            AccreditDetailsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    // Clears the unread flag only on this activity's copy of the
                                    // record.
                                    mData.setRed(false);
                                }
                            });

                        } else {
                            AccreditDetailsActivity.this.runOnUiThread(AccreditDetailsActivity.this::hideLoading);
                        }
                    } catch (JSONException e) {
                        // Malformed response JSON is rethrown unchecked inside the subscriber.
                        throw new RuntimeException(e);
                    }


                }, error -> {

                });
    }

    /**
     * Maps the record's status, rights status, order type, VIN and times onto the views. It can
     * run more than once, so it hides the three action buttons and the arrow first. Otherwise a
     * redraw after a refresh would leave buttons from the earlier state showing.
     */
    private void initView() {
        String status = mData.getStatus();
        int rightStatus = mData.getRightStatus();
        // 隐藏按钮
        mTv_QueQuan.setVisibility(View.GONE);
        mTv_QuXiao.setVisibility(View.GONE);
        mTv_CunZheng.setVisibility(View.GONE);
        mImg_JianTou.setVisibility(View.GONE);
        // Status "1" is granted and shows the cancel and certificate buttons. "-1" is cancelled,
        // "-2" expired and "-3" refused. Any other value changes no label and leaves all buttons
        // hidden.
        if ("1".equals(status)) {
            mTv_ZhuangTai.setText("已授权");
            mTv_ZhuangTai.setTextColor(0xFF02B449);
            mTv_QuXiao.setVisibility(View.VISIBLE);
            mTv_CunZheng.setVisibility(View.VISIBLE);
            mImg_JianTou.setVisibility(View.VISIBLE);
        } else if ("-1".equals(status)) {
            mTv_ZhuangTai.setText("取消授权");
            mTv_ZhuangTai.setTextColor(0xFF999999);
            // A cancelled record shows the certificate button only when confirmId is not "0".
            if (!"0".equals(mData.getConfirmId())) {
                mTv_CunZheng.setVisibility(View.VISIBLE);
                mImg_JianTou.setVisibility(View.VISIBLE);
            }
        } else if ("-2".equals(status)) {
            mTv_ZhuangTai.setText("授权过期");
            mTv_ZhuangTai.setTextColor(0xFF999999);
            mTv_CunZheng.setVisibility(View.VISIBLE);
            mImg_JianTou.setVisibility(View.VISIBLE);
        } else if ("-3".equals(status)) {
            mTv_ZhuangTai.setText("拒绝授权");
            mTv_ZhuangTai.setTextColor(0xFF999999);
            mTv_CunZheng.setVisibility(View.VISIBLE);
            mImg_JianTou.setVisibility(View.VISIBLE);
        }

        // 确权区域
        if ("1".equals(mData.getOrderType())) {
            ll_quequan.setVisibility(View.GONE);
        } else {
            // && binds tighter than ||. The area is hidden when the record is cancelled with
            // confirmId "0" or rightStatus 0, or when the status is "-2" or "-3". Example: status
            // "-1", confirmId "7", rightStatus 1 takes the else branch and shows "已确权".
            if ("-1".equals(status) && ("0".equals(mData.getConfirmId()) || rightStatus == 0) || "-2".equals(status) || "-3".equals(status)) {
                ll_quequan.setVisibility(View.GONE);
            } else {
                ll_quequan.setVisibility(View.VISIBLE);
                // rightStatus 0 shows the rights button. Values 1, -2 and -1 show a status label
                // and the result row. Any other value leaves the area visible with neither.
                if (rightStatus == 0) {
                    mTv_QueQuan.setVisibility(View.VISIBLE);
                } else if (rightStatus == 1) {
                    mTv_QueQuan.setVisibility(View.GONE);
                    mTv_QueQuan_Status.setVisibility(View.VISIBLE);
                    ll_quequan_result.setVisibility(View.VISIBLE);
                    mTv_QueQuan_Status.setText("已确权");
                    mTv_QueQuan_Status.setTextColor(0xFF02B449);
                } else if (rightStatus == -2) {
                    mTv_QueQuan.setVisibility(View.GONE);
                    ll_quequan_result.setVisibility(View.VISIBLE);
                    mTv_QueQuan_Status.setVisibility(View.VISIBLE);
                    mTv_QueQuan_Status.setText("确权过期");
                    mTv_QueQuan_Status.setTextColor(0xFF999999);
                } else if (rightStatus == -1) {
                    mTv_QueQuan.setVisibility(View.GONE);
                    ll_quequan_result.setVisibility(View.VISIBLE);
                    mTv_QueQuan_Status.setVisibility(View.VISIBLE);
                    mTv_QueQuan_Status.setText("拒绝确权");
                    mTv_QueQuan_Status.setTextColor(0xFF999999);
                }
            }
        }

        String vin = mData.getVin();
        // Masks the VIN as its first four characters, six asterisks and its last four characters.
        // Example: "ABCD123456789WXYZ" gives "ABCD******WXYZ". A VIN shorter than four characters
        // makes substring throw.
        String vin_start = vin.substring(0, 4);
        String vin_end = vin.substring(vin.length() - 4, vin.length());
        mTv_CheJia.setText(vin_start + "******" + vin_end);

        mTv_STime.setText(mData.getAuthTime());
        mTv_ETime.setText(mData.getEndTime());

    }

    // 车况历史报告
    private void getCarHistory(String oneId) {
        // Loads the car-history report and fills the brand, model, data type, time, use and source
        // list. It also redraws the masked VIN from the report's own VIN.
        JSONObject object = new JSONObject();
        try {
            object.put("oneId", oneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", SPUtil.getInstance(AccreditDetailsActivity.this).getValue("token1", "").toString());
        RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/getCarHistory", object.toString(), headers)
                .subscribe(response -> {
                    Log.e("车辆", "车况历史记录: " + response);
                    JSONObject object1 = null;
                    try {
                        object1 = new JSONObject(response);
                        String code = object1.getString("code");
                        if ("200".equals(code)) {
                            JSONObject data = object1.getJSONObject("data");
                            // Stored before switching threads, so the rights button can see the
                            // report as soon as parsing ends.
                            report = data.toString();
                            Gson gson = new Gson();
                            AuthHistoryInfoBean bean = gson.fromJson(data.toString(), AuthHistoryInfoBean.class);
                            AccreditDetailsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    // dataType is set here from the report on every successful
                                    // load.
                                    dataType = bean.getDataType();
                                    brandTv.setText(bean.getBrand());
                                    modelTv.setText(bean.getModel());
                                    String vin = bean.getVin();
                                    String vin_start = vin.substring(0, 4);
                                    String vin_end = vin.substring(vin.length() - 4, vin.length());
                                    mTv_CheJia.setText(vin_start + "******" + vin_end);
                                    // Data type "1" shows the authorization text and the list of
                                    // data info types. Any other type shows the fixed
                                    // diagnostic-data label with the update time.
                                    if ("1".equals(bean.getDataType())) {
                                        dataTypeTv.setText(bean.getDataAuthorization());
                                        thirdPartyTv.setText("数据授权使用方：");
                                        // Several entries are joined with "、", so ["A","B"]
                                        // becomes "A、B". A single entry is shown as is, so the
                                        // list is expected to hold at least one item.
                                        if (bean.getDataInfoType().size() > 1) {
                                            String join = String.join("、", bean.getDataInfoType());
                                            diagnosticTimeTv.setText(join);
                                        } else {
                                            diagnosticTimeTv.setText(bean.getDataInfoType().get(0));
                                        }
                                    } else {
                                        dataTypeTv.setText("车辆诊断数据");
                                        diagnosticTimeTv.setText(bean.getUpdateTime());
                                    }
                                    useTv.setText(bean.getDataUse());
                                    // Each successful load builds a new layout manager and
                                    // adapter. The adapter gets the bean through both its
                                    // constructor and setData.
                                    rv.setLayoutManager(new LinearLayoutManager(AccreditDetailsActivity.this));
                                    SourceAdapter adapter = new SourceAdapter(AccreditDetailsActivity.this, bean);
                                    rv.setAdapter(adapter);
                                    adapter.setData(bean);
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            // toast also closes the loading popup, so a non-200 code does not
                            // leave it spinning.
                            toast("获取车况历史失败");
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }


                }, error -> {
                    // 处理错误
                    Log.e("车辆", "取消授权: 请求失败: " + error.getMessage());
                    toast("网络异常，请检查网络状态后重试");
                });
    }

    // 授权详细信息
    private void getInfo(String oneId) {
        // Fetches the full authorization record for oneId and redraws the screen from it. It opens
        // the loading popup that getCarHistory or a failure toast later closes.
        showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("oneId", oneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/authInfo", object.toString())
                .subscribe(response -> {
                    Log.e("车辆", "详情信息: " + response);
                    JSONObject object1 = null;
                    try {
                        object1 = new JSONObject(response);
                        String code = object1.getString("code");
                        if ("200".equals(code)) {
                            JSONObject data = object1.getJSONObject("data");
                            Gson gson = new Gson();
                            // Replaces the whole record, including the unread flag and the status
                            // that initView and the click handlers read.
                            mData = gson.fromJson(data.toString(), RetListBean.class);
                            AccreditDetailsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 初始化数据
                                    initView();
                                }
                            });

                        } else {
                            toast("获取详细信息失败");
                        }
                    } catch (JSONException e) {
                        // Shows the failure toast before rethrowing, so the popup is closed even
                        // on malformed JSON.
                        toast("获取详细信息失败");
                        throw new RuntimeException(e);
                    }


                }, error -> {
                    // 处理错误
                    Log.e("车辆", "请求失败: " + error.getMessage());
                    toast("网络异常，请检查网络状态后重试");
                });
    }

    // 取消授权
    private void cancelAuth() {
        // The cancel request identifies the authorization by VIN plus authorization time, not by
        // oneId.
        JSONObject object = new JSONObject();
        try {
            object.put("vin", mData.getVin());
            object.put("authTime", mData.getAuthTime());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = object.toString();
        Map<String, String> headers = new HashMap<>();
        headers.put("token", SPUtil.getInstance(AccreditDetailsActivity.this).getValue("token1", "").toString());
        showLoading();
        RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/cancelAuth", jsonString, headers)
                .subscribe(response -> {
                    Log.e("车辆", "取消授权: " + response);
                    JSONObject object1 = new JSONObject(response);
                    String code = object1.getString("code");
                    // Only code "200" counts as success. Any other code logs the full response and
                    // toasts a failure.
                    if ("200".equals(code)) {
                        AccreditDetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // Marks the local record cancelled, then finishes the activity
                                // without setting a result for the caller.
                                mData.setStatus("-1");
                                Toast.makeText(AccreditDetailsActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                                AccreditDetailsActivity.this.finish();

                            }
                        });
                    } else {
                        Log.e("车辆", "取消授权: 请求失败: " + object1.toString());
                        toast("取消授权失败");
                    }

                }, error -> {
                    // 处理错误
                    Log.e("车辆", "请求失败: " + error.getMessage());
                    toast("网络异常，请检查网络状态后重试");
                });
    }

    /**
     * Every failure path goes through here. It closes the loading popup before showing the
     * message, and posts to the UI thread so it can be called from response callbacks.
     */
    private void toast(String str) {
        AccreditDetailsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Toast.makeText(AccreditDetailsActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the popup only if it exists and is not already showing.
     */
    public void showLoading() {
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    /**
     * Dismisses the popup only while it is showing, so extra calls are harmless.
     */
    public void hideLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open popup before the activity goes away, then stops EventBus delivery
        // registered in onCreate.
        hideLoading();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rights screen's request code 200 with result code 25 triggers a refresh. It
        // reruns both requests for the current record's oneId.
        if (requestCode == 200) {
            if (resultCode == 25) {
                // 刷新
                getInfo(mData.getOneId());
                getCarHistory(mData.getOneId());
            }
        }
    }
}
