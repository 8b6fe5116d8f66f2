/*
 * Shows DeriveListResult records as rows with a title and a start date, and opens WebActivity on a
 * detail page for the tapped record. Rows arrive only through addData and leave only through
 * clear, and both redraw every row. The title given to the constructor becomes the share title of
 * every detail page opened from this list.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.DeriveListResult;
import com.obveren.zworld.views.activitys.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class MortgageBankAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Backing rows in display order. The adapter creates this list empty and only appends to it or
     * clears it.
     */
    private List<DeriveListResult.DataBean> list;
    private String titleName;

    public MortgageBankAdapter(Context context, String titleName) {
        this.context = context;
        this.titleName=titleName;
        list = new ArrayList<>();
    }

    /**
     * Appends a page of rows after those already shown and keeps any duplicates. The argument must
     * not be null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void addData(List<DeriveListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_taxation, parent, false));
    }

    /**
     * Fills the row at position and attaches a new click listener on every bind, so a recycled row
     * view always opens the record it now shows rather than one it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final DeriveListResult.DataBean dataBean = list.get(position);
        holder.tv_title.setText(dataBean.getTitle());
        holder.tv_time.setText(dataBean.getStartDate());
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record's tid goes into the query string of the detail URL and also into its
                // own tid extra. shareContent carries the record title, and the page title is a
                // fixed text.
                Intent intent=new Intent(context, WebActivity.class);
                intent.putExtra("title","查看详情");
                intent.putExtra("shareTitle",titleName);
                intent.putExtra("shareContent",dataBean.getTitle());
                intent.putExtra("url","http://www.house-app.example/Yb_ZeroWorld/appView/page/derivative/derivativeDetail.html?id="+dataBean.getTid());
                intent.putExtra("tid",dataBean.getTid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated, so binding does no lookups.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_time;
        LinearLayout itemLL;
        View lineView;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
