/*
 * Shows a paged list of authorization history records and lets each record start a paid order.
 * Lists load from onResume, EventBus messages, pull-to-refresh, load-more and an activity result.
 * Each load goes through getData, which passes the parsed data object to initUI on the UI thread,
 * or calls showError when it fails. currentPage and mData are shared by all these paths: page 1
 * replaces the list and later pages append to it. Gestures only load when the SDK reports
 * certification and isLogin is true.
 */
package com.galtatix.jiaoyipingtai.ui.shouquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.adapter.AuthHistoryAdapter;
import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.request.AuthHistoryRequest;
import com.galtatix.jiaoyipingtai.response.AuthHistoryResponse;
import com.galtatix.jiaoyipingtai.response.RetListBean;
import com.galtatix.jiaoyipingtai.ui.dialog.CustomDialog;
import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;
import com.galtatix.jiaoyipingtai.util.SPUtil;
import com.galtatix.jiaoyipingtai.wxapi.PaymentConfirmActivity;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// 授权管理列表
public class AccreditListFragment extends Fragment {
    private TextView read;
    private CustomDialog mDialog;
    private AuthHistoryAdapter mAdapter;
    /**
     * Page most recently requested. It is reset to 1 before a full reload, and initUI reads it to
     * choose between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Backing list for the adapter. The record handed to the payment screen is looked up here by
     * the clicked position.
     */
    private ArrayList<RetListBean> mData = new ArrayList<>();
    private IPFLoginAPI api;
    private String anmiID;
    private RecyclerView recyclerView;
    private AuthHistoryRequest request;
    private RefreshLayout refreshLayout;
    private ImageView mImg_Back;
    private AuthHistoryResponse mResponse;
    private int pageSize = 10;
    /**
     * Cached login flag from SPUtil. It stays false until onResume or an EventBus message reads
     * it, so gestures before then only show the error view.
     */
    private boolean isLogin = false;
    private ConstraintLayout mCl_Errror;
    private LoadingPopupView loadingPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created and initialized before its anmi id is read, and that id is reused for
        // every list request.
        api = PFLoginAPIFactory.createPFLoginAPI(getActivity());
        api.init();
        anmiID = api.getAnmiId();
        request = new AuthHistoryRequest();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shou_quan_guan_li, container, false);
        // The guard matters because onCreateView can run again for the same instance, which stays
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The popup is created for each view. showLoading and hideLoading do nothing while it is
        // null.
        loadingPopup = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading("加载中...");
        recyclerView = view.findViewById(R.id.rv_shouquanguanli);
        mCl_Errror = view.findViewById(R.id.error);
        mImg_Back = view.findViewById(R.id.img_back);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The back button is hidden, so its click listener below gets no clicks while it stays
        // GONE.
        mImg_Back.setVisibility(View.GONE);

        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));// 设置线性布局
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new AuthHistoryAdapter(getActivity(), mData);
        // Load-more advances the page before fetching. For example, after page 2 it requests page
        // 3, and initUI appends those rows.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (api.hasCertification() && isLogin) {
                currentPage++;
                getData(currentPage, pageSize);
            } else {
                showError(true);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 判断是否登录
            if (api.hasCertification() && isLogin) {
                // Refresh empties the visible list at once and then reloads from page 1.
                currentPage = 1;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                getData(currentPage, pageSize);
            } else {
                showError(true);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // 点击条目后下单，成功则进入支付确认页面
        mAdapter.setOnItemClickListener(new AuthHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                read = itemView.findViewById(R.id.tv_dot);


                // The order parameters are the same for every item. The clicked record only
                // reaches the confirmation screen opened on success.
                Map<String, String> data = new HashMap<>();
                data.put("amount", "1.99");
                data.put("tradeType", "app");
                data.put("remark", "授权报告一次性查询服务");
                data.put("code", "1");
                // The popup is dismissed in every outcome below: a 200 code, any other code, and
                // an error.
                showLoading();
                RxOkHttpUtils.get("https://pay.payment-service.example/portal/trade/recharge/alipay", data).subscribe(baseResp -> {
                    // All four payment fields are read before the code is checked, so each
                    // response is expected to carry a data object holding them.
                    JSONObject jsonObject = new JSONObject(baseResp);
                    String code = jsonObject.getString("code");
                    JSONObject obj = new JSONObject(jsonObject.getString("data"));

                    String prepayId = obj.getString("prepayId");
                    String nonceStr = obj.getString("nonceStr");
                    String timeStamp = obj.getString("timestamp");
                    String sign = obj.getString("sign");


                    if ("200".equals(code)) {
                        ThreadUtils.runOnUiThread(() -> {
                            // success OK
                            hideLoading();

                            // Casts the host context to AppCompatActivity and passes the payment
                            // fields together with the record at the clicked position.
                            PaymentConfirmActivity.startActivity((AppCompatActivity) requireContext(), prepayId, nonceStr, timeStamp, sign, mData.get(position));
                        });
                    } else {
                        ThreadUtils.runOnUiThread(() -> {
                            hideLoading();
                            Toast.makeText(getActivity(), "下单失败", Toast.LENGTH_SHORT).show();
                        });
                    }

                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        hideLoading();
                        Toast.makeText(getActivity(), "下单失败", Toast.LENGTH_SHORT).show();
                    });
                });

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * EventBus 登录事件数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        // Re-reads the login flag on every event, so later gestures use the current state.
        isLogin = SPUtil.getInstance(getActivity()).isLogin();
        // Types 100 and 12 both reload from page 1, and type 200 empties the list and shows the
        // error view. Any other type only refreshes isLogin.
        if (100 == event.getType()) {
            currentPage = 1;
            getData(currentPage, pageSize);
        } else if (200 == event.getType()) {
            // 清空数据
            if (mAdapter != null) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            showError(true);
        } else if (12 == event.getType()) {
            // 重新拉取列表
            currentPage = 1;
            getData(currentPage, pageSize);
        }

    }


    //list 列表数据
    private void getData(int pageNum, int pageSize) {
        // The single request object is updated in place, so each call overwrites the previous
        // paging values before it is serialized.
        request.setAnMiId(anmiID);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
        String body = new Gson().toJson(request);
        Log.e("车辆", "参数 " + body);
        showLoading();
        Map<String, String> header = new HashMap<>();
        // The token header is the value stored under token1.
        header.put("token", SPUtil.getInstance(getContext()).getValue("token1", "").toString());
        RxOkHttpUtils.post("https://203.0.113.10:18081/carsystem-car/user/authHistory", body, header).subscribe(baseResp -> {
            Log.e("车辆", "授权管理列表数据: " + baseResp);
            JSONObject jsonObject = new JSONObject(baseResp);
            String code = jsonObject.getString("code");
            // A 200 code without a data field goes to the error view, the same as any other code.
            if ("200".equals(code) && jsonObject.has("data")) {
                JSONObject object = jsonObject.getJSONObject("data");
                // initUI touches views, so it is posted to the UI thread. showError posts its own
                // work.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initUI(object);
                    }
                });
            } else {
                showError(true);
                Log.e("车辆", "列表数据: " + jsonObject.toString());
            }
        }, throwable -> {
            showError(true);
            Log.e("车辆", "列表数据: " + throwable.getMessage());
        });
    }


    /**
     * Applies one page of results. It hides the popup and ends the refresh animation. On page 1 it
     * replaces mData with the returned list, or with an empty one; on later pages it appends. For
     * a non-empty page it ends load-more when hasNextPage is set, or marks no more data, and then
     * pushes mData into the adapter. An empty or missing page shows the error view instead, and
     * mData keeps any rows it already held.
     */
    private void initUI(JSONObject object) {
        hideLoading();
        recyclerView.setVisibility(View.VISIBLE);
        mResponse = new Gson().fromJson(object.toString(), AuthHistoryResponse.class);
        refreshLayout.finishRefresh();
        if (currentPage == 1) {
            mData = mResponse.getRetList() != null ? mResponse.getRetList() : new ArrayList<>();
        } else if (mResponse.getRetList() != null) {
            mData.addAll(mResponse.getRetList());
        }
        if (mResponse.getRetList() != null && mResponse.getRetList().size() > 0) {
            if (mResponse.isHasNextPage()) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefreshWithNoMoreData();
            }
            showError(false);
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        } else {
            // 展示无数据的页面
            showError(true);
        }
    }

    /**
     * Switches between the error layout and the list on the UI thread. Showing the error also
     * hides the popup and stops both refresh animations, so a failed or blocked load does not
     * leave a spinner running.
     */
    private void showError(boolean isShow) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    hideLoading();
                    mCl_Errror.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    mCl_Errror.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * 显示加载窗口
     */
    public void showLoading() {
        // The isShow check stops repeated calls from showing the popup twice, for example when a
        // list load starts while an order is pending.
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    /**
     * 隐藏窗口
     */
    public void hideLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while logged in reloads page 1, so returning from the payment screen brings
        // a fresh list.
        isLogin = SPUtil.getInstance(getActivity()).isLogin();
        if (isLogin) {
            //加载网络json 数据
            currentPage = 1;
            getData(currentPage, pageSize);
        } else {
            showError(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register call in onCreateView.
        EventBus.getDefault().unregister(this);
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 25 together with RESULT_OK reloads the first page.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            // 获取数据
            getData(1, pageSize);
        }
    }
}
