/*
 * Shows SelectTypeBean items as rows of type names in a RecyclerView and reports row taps to the
 * listener set through onItemClick. The adapter owns the backing list, which grows through
 * addData, empties through clear and is edited in place through setPositionData; each of these
 * calls notifyDataSetChanged so all rows redraw. setList swaps the list without notifying, so the
 * caller must trigger a refresh. A divider line is shown under every row except the last.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseAgentTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SelectTypeBean> list = new ArrayList<SelectTypeBean>();

    public void addData(List<SelectTypeBean> list) {
        // Appends rather than replaces; call clear first to show a fresh list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setPositionData(SelectTypeBean bean, int position) {
        // position must be an existing index, since List.set throws IndexOutOfBoundsException and
        // cannot grow the list.
        list.set(position,bean);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, so changes made through it show only after something notifies the
     * adapter.
     */
    public List<SelectTypeBean> getList() {
        return list;
    }

    public void setList(List<SelectTypeBean> list) {
        this.list = list;
    }

    private ItemOnClickListener itemOnClickListener;

    public void onItemClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void itemOnClick(SelectAreaViewHolder holder, int position);
    }

    public ChooseAgentTypeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_type,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final SelectAreaViewHolder holder = (SelectAreaViewHolder) holders;
        holder.typeNameTv.setText(list.get(position).getTypeName());
        // With three items only position 2 hides its divider; the else branch is needed because a
        // recycled row may arrive with the divider hidden.
        if (position==list.size() - 1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the rebinding that follows each
                // notifyDataSetChanged keeps it current. onItemClick must have been called before
                // any row is tapped.
                itemOnClickListener.itemOnClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SelectAreaViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLL;
        public TextView typeNameTv;
        public View lineView;

        public SelectAreaViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            typeNameTv = (TextView) itemView.findViewById(R.id.tv_area_name);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }

}
