/*
 * Shows news items from NewsListResult as rows with an image, title, content, category name, read
 * count and date. Tapping a row opens that item's detail page in WebActivity. NewsActivity fills
 * it through addData, which appends one page, and clear, which empties the list before a reload;
 * both tell the RecyclerView to redraw every row.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.NewsListResult;
import com.obveren.zworld.views.activitys.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Grows one page at a time, and adapter positions index into it directly.
     */
    private List<NewsListResult.DataBean> list;


    public NewsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so pages build up in the order their responses arrive; a null
     * list throws from addAll.
     */
    public void addData(List<NewsListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final NewsListResult.DataBean news = list.get(position);
        Glide.with(context).load(news.getPhotoUrl()).into(holder.iv_img);
        holder.tv_title.setText(news.getTitle());
        holder.tv_content.setText(news.getContent());
        // Every item must carry a news category, because its name is read without a check; an item
        // without one throws here during binding.
        holder.tv_category_name.setText(news.getNewsCategory().getCategoryName());
        // The count is followed by a fixed suffix; for example, a count of 12 shows as 12人看过.
        holder.tv_read_count.setText(news.getCount() + "人看过");
        holder.tv_time.setText(news.getCreateDate());
        // The listener captures this row's own DataBean, so a tap opens the item that was shown
        // when the row was bound.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity receives a fixed page title and the item's title, content and image
                // as share data. The url extra is a fixed detail-page address with the item's tid
                // appended as the id query value.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "查看详情");
                intent.putExtra("shareTitle", news.getTitle());
                intent.putExtra("shareContent", news.getContent());
                intent.putExtra("url", "http://www.zworld.example/Yb_ZeroWorld/appView/page/information/informationDetail.html?id=" + news.getTid());
                intent.putExtra("shareImgUrl", news.getPhotoUrl());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        ImageView iv_img;
        TextView tv_title, tv_content, tv_category_name, tv_read_count, tv_time;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
            tv_read_count = (TextView) itemView.findViewById(R.id.tv_read_count);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
