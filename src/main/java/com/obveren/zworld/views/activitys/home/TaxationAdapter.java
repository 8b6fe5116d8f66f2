/*
 * Adapter for the taxation list: addData appends a page of entries, clear empties it, and each row
 * shows an entry's name and creation date. Tapping a row builds the entry's detail page address
 * from its id. In "choose" mode that address goes back to the calling activity as the result;
 * otherwise it opens in WebActivity.
 */
package com.obveren.zworld.views.activitys.home;

import android.app.Activity;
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
import com.obveren.zworld.domain.result.home.TaxationListResult;
import com.obveren.zworld.views.activitys.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class TaxationAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<TaxationListResult.DataBean> list;
    private Activity activity;
    private String type;
    /**
     * type decides the tap behaviour: "choose" returns a result, and any other value, null
     * included, opens a detail page.
     */
    public TaxationAdapter(Context context,Activity activity,String type){
        this.context=context;
        this.activity=activity;
        this.type=type;
        list=new ArrayList<>();
    }
    /**
     * Appends and redraws the whole list; a null list makes addAll throw.
     */
    public void addData( List<TaxationListResult.DataBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_taxation,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // Each row reads its entry by position, so positions follow the order in which pages were
        // appended.
        final TaxationListResult.DataBean dataBean = list.get(position);
        holder.tv_title.setText(dataBean.getName());
        holder.tv_time.setText(dataBean.getCreateDate());
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choose mode puts the detail address in the "taxationInfo" extra with RESULT_OK,
                // then finishes the activity, which returns the result to its caller.
                if (type!=null&&type.equals("choose")) {
                    Intent intent= new Intent();
                    intent.putExtra("taxationInfo","http://www.house-site.example/app/appView/page/tax/taxDetail.html?id="+dataBean.getId());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }else {
                    // Otherwise the same address opens in WebActivity, with a title and share
                    // texts that use the entry's name.
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", "查看详情");
                    intent.putExtra("shareTitle", "税费");
                    intent.putExtra("shareContent", dataBean.getName());
                    intent.putExtra("url","http://www.house-site.example/app/appView/page/tax/taxDetail.html?id="+dataBean.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * The only holder type: onCreateViewHolder always creates it, which lets onBindViewHolder cast
     * without checking.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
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
}
