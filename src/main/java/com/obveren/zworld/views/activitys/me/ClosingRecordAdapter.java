/*
 * Binds a list of closing-record beans to rows that show the house name, a combined
 * layout/size/price line, the customer, the deal agent and the deal time. Rows change only through
 * addData, clear and removePositionData, and each of these calls notifyDataSetChanged so the whole
 * list redraws. A tap on a row's edit area starts AddClosingRecordActivity for that record's tid.
 * A tap on its delete area goes to the OnDeleteListener with the row position, so a listener must
 * be set before rows can be tapped.
 */
package com.obveren.zworld.views.activitys.me;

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
import com.obveren.zworld.domain.result.me.ClosingRecordListResult;

import java.util.ArrayList;
import java.util.List;

public class ClosingRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty and is the same instance that getList returns, so changes a caller makes
     * through getList show up in the rows.
     */
    private List<ClosingRecordListResult.DataBean> list;
    private OnDeleteListener onDeleteListener;
    public ClosingRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the rows already held rather than replacing them; paging callers clear first when
     * they want a fresh first page.
     */
    public void addData(List<ClosingRecordListResult.DataBean> datas){
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The position is an index into the list, so a value outside 0..size-1 throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void removePositionData(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    public List<ClosingRecordListResult.DataBean> getList() {
        return list;
    }

    /**
     * Swaps in the list without a notify call, so the view keeps its old rows until the next
     * notify.
     */
    public void setList(List<ClosingRecordListResult.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) so the row takes layout params from the parent while
        // RecyclerView does the attaching.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_closing_record,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClosingRecordViewHolder viewHolder = (ClosingRecordViewHolder) holder;
        final ClosingRecordListResult.DataBean dataBean = list.get(position);
        viewHolder.tv_house_name.setText(dataBean.getFloorname());
        // Both parts start empty so a missing part drops out of the summary line instead of
        // printing null.
        String house_style = "";
        String house_size = "";
        // All three counts must be non-null and non-empty, else the whole layout part is left out;
        // room "3", hall "2", toilet "1" gives "3室2厅1卫|".
        if (dataBean.getRoom() != null && !dataBean.getRoom().equals("") && dataBean.getHall() != null
                && !dataBean.getHall().equals("") && dataBean.getToilet() != null && !dataBean.getToilet().equals("")) {
            house_style = dataBean.getRoom() + "室" + dataBean.getHall() + "厅"
                    + dataBean.getToilet() + "卫" +"|";
        }
        // A size of "0" counts as absent like an empty one; size "89" gives "89平|".
        if ( dataBean.getSize() != null && !dataBean.getSize().equals("") && !dataBean.getSize().equals("0")) {
            house_size = dataBean.getSize() + "平|";
        }

        // The trade type picks the price unit: "1" appends 元 and "2" appends 万元. For example
        // "3室2厅1卫|" + "89平|" + price 120 with type "2" gives "3室2厅1卫|89平|120万元". Any other type
        // sets no text here.
        if(dataBean.getTradeType().equals("1")){
            viewHolder.tv_house_style.setText(house_style + house_size + dataBean.getPrice() + "元");
        }else if(dataBean.getTradeType().equals("2")){
            viewHolder.tv_house_style.setText(house_style + house_size + dataBean.getPrice() + "万元");
        }
        viewHolder.tv_customer_info.setText("客户姓名："+dataBean.getCusName()+" 手机："+dataBean.getCusTel());
        viewHolder.tv_agent_info.setText("成交经纪人："+dataBean.getDealAgent()+" 手机："+dataBean.getDealAgentTel());
        // The holder may be reused from another row, so a null date clears the text rather than
        // leaving the earlier row's time.
        if(dataBean.getCreateDate() != null){
            viewHolder.tv_deal_time.setText("成交时间："+ (String) dataBean.getCreateDate());
        }else{
            viewHolder.tv_deal_time.setText("");
        }
        viewHolder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "edit" extra plus the record's tid open the form in edit mode for this
                // record.
                Intent intent = new Intent(context, AddClosingRecordActivity.class);
                intent.putExtra("edit","edit");
                intent.putExtra("tid",dataBean.getTid());
                context.startActivity(intent);
            }
        });
        viewHolder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                onDeleteListener.delete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once per holder so that binding only sets text and listeners.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemLL;
        LinearLayout editLL;
        LinearLayout deleteLL;
        TextView tv_house_name;
        TextView tv_house_style;
        TextView tv_customer_info;
        TextView tv_agent_info;
        TextView tv_deal_time;
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            editLL = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            deleteLL = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            tv_house_name = (TextView) itemView.findViewById(R.id.tv_house_name);
            tv_house_style = (TextView) itemView.findViewById(R.id.tv_house_style);
            tv_customer_info = (TextView) itemView.findViewById(R.id.tv_customer_info);
            tv_agent_info = (TextView) itemView.findViewById(R.id.tv_agent_info);
            tv_deal_time = (TextView) itemView.findViewById(R.id.tv_deal_time);
        }
    }


    /**
     * Receives the adapter position of the row whose delete area was tapped.
     */
    public interface OnDeleteListener{
        void delete(int position);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
