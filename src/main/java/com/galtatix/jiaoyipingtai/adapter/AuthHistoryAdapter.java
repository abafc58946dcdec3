/*
 * Binds a list of authorization records to RecyclerView rows. Each row shows a status label
 * colored by its status code, a masked VIN, the authorization time and an optional red dot. The
 * list is held by reference and replaced through setData, and the row count is zero while no list
 * is set. Row clicks go to the listener given to setOnItemClickListener, with the holder's current
 * layout position, so that listener must be set before any row is tapped.
 */
package com.galtatix.jiaoyipingtai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.response.RetListBean;

import java.util.ArrayList;

/**
 * 授权记录列表
 */
public class AuthHistoryAdapter extends RecyclerView.Adapter<AuthHistoryAdapter.MyViewHolder> {

    private ArrayList<RetListBean> data;
    private Activity mContext;


    public AuthHistoryAdapter(Activity mContext, ArrayList<RetListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auth_history, parent, false);
        return new MyViewHolder(view);
    }


    public void setData(ArrayList<RetListBean> data) {
        this.data = data;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Status codes map to labels as follows: "1" is authorized in green, while "-1" cancelled,
        // "-3" refused and "-2" expired are grey.
        String status = data.get(position).getStatus();   //授权状态
        if ("1".equals(status)) {
            holder.mTv_ZhuangTai.setText("已授权");
            holder.mTv_ZhuangTai.setTextColor(Color.parseColor("#02B449"));
        } else if ("-1".equals(status)) {
            holder.mTv_ZhuangTai.setText("取消授权");
            holder.mTv_ZhuangTai.setTextColor(Color.parseColor("#999999"));

        } else if ("-3".equals(status)) {
            holder.mTv_ZhuangTai.setText("拒绝授权");
            holder.mTv_ZhuangTai.setTextColor(Color.parseColor("#999999"));
        } else if ("-2".equals(status)) {
            holder.mTv_ZhuangTai.setText("授权过期");
            holder.mTv_ZhuangTai.setTextColor(Color.parseColor("#999999"));
        }


        // Keeps the first and last four characters and puts six asterisks between them, so
        // LSVAB12345678901 becomes LSVA******8901. The VIN must be non-null and have at least four
        // characters for both substrings.
        String vin = data.get(position).getVin();   //授权车架号
        String vinFront = vin.substring(0, 4);
        String vinBack = vin.substring(vin.length() - 4, vin.length());
        holder.mTv_CheJia.setText(vinFront + "******" + vinBack);


        holder.mTv_STime.setText(data.get(position).getAuthTime());               //授权时间

        // GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
        holder.mTv_News.setVisibility(data.get(position).isRed() ? View.VISIBLE : View.GONE);  //是否显示小圆点

        /**
         * recyclerView的点击事件
         */
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a row
                // that has moved since binding reports where it is now.
                mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        });


    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }



    static public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTv_ZhuangTai;   //授权状态
        private TextView mTv_CheJia;      //车架号
        private TextView mTv_STime;       //授权时间
        private TextView mTv_News;        //小红点
        private LinearLayout mItem;


        public MyViewHolder(View itemView) {
            super(itemView);
            mTv_ZhuangTai = itemView.findViewById(R.id.tv_shouquanzhuangtai);
            mTv_CheJia = itemView.findViewById(R.id.tv_chejiahao);
            mTv_STime = itemView.findViewById(R.id.tv_kaishishijian);
            mTv_News = itemView.findViewById(R.id.tv_dot);
            mItem = itemView.findViewById(R.id.ll_item);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
