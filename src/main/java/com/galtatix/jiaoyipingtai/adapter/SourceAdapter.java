/*
 * Shows each entry of an authorization history record as a row with its information type and its
 * source. Binding and counting both read the entries through data.getData() each time, so a record
 * swapped in with setData changes what later binds see. The record itself must be non-null, while
 * a null entry list gives zero rows.
 */
package com.galtatix.jiaoyipingtai.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.response.AuthHistoryInfoBean;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.MyViewHolder> {

    private AuthHistoryInfoBean data;
    private Context mContext;


    public SourceAdapter(Context mContext, AuthHistoryInfoBean data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_source, parent, false);
        return new MyViewHolder(view);
    }


    public void setData(AuthHistoryInfoBean data) {
        this.data = data;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each bind logs the entry's source under the ZBK tag before filling the two text views.
        AuthHistoryInfoBean.AuthHistoryDataBean bean = data.getData().get(position);
        Log.d("ZBK", bean.getSource());
        holder.typeTv.setText(bean.getDataInfoType());
        holder.sourceTv.setText(bean.getSource());

    }

    @Override
    public int getItemCount() {

        return data.getData() == null ? 0 : data.getData().size();
    }


    static public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView typeTv;   //信息类型
        private TextView sourceTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.tv_type);
            sourceTv = itemView.findViewById(R.id.tv_source);
        }
    }

}
