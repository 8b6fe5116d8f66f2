/*
 * Builds the home page as three fixed sections, each a header row with a title, a right-hand
 * action and a nested grid. Rows 0 and 1 show the rent and second-hand label grids through a
 * MainHomeAdapterTwo that is built on each bind and given the label data from setAllData. Row 2
 * shows agents through a MainHomeAdapterTwoTwo fed from setAgentData. The action on rows 0 and 1
 * opens the personal-listing publish screen, but for a logged-in user it first fetches the profile
 * and turns agents away. The action on row 2 posts a ScreenAgentEvent.
 */
package com.obveren.zworld.views.activitys.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tumblr.remember.Remember;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.ScreenAgentEvent;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.home.IndexPicShowResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.publish.PublishPersonalHouseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页面＝适配器
 */

public class MainHomeAdapter extends RecyclerView.Adapter{
    private Context context;
    private MainHomeAdapterTwo mainHomeAdapterTwo;
    private List<String> list;
    /**
     * Session token sent with the profile request in initPeopleData.
     */
    private String token;
    private Activity activity;
    /**
     * Label data for both house rows, handed to each nested adapter while it is bound, so a new
     * value reaches the grids only through the rebind that notifyDataSetChanged triggers.
     */
    private IndexPicShowResult.DataBean data;
    /**
     * Held by reference, not copied, so clear() empties the caller's own list; binding row 2
     * copies its entries into a new child adapter.
     */
    private List<IndexAgentListResult.DataBean> agentData;
    public MainHomeAdapter(Context context,Activity activity,String token){
        this.context = context;
        this.activity = activity;
        this.token = token;
        this.list = new ArrayList<>();
    }

    public void addData(List<String> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Only the nested house adapter bound most recently is reached here, because binding row 0 and
     * row 1 each overwrite mainHomeAdapterTwo.
     */
    public void clear(){
        if (this.list!=null) {
            this.list.clear();
        }
        // Null until row 0 or row 1 has been bound at least once; agentData is null until
        // setAgentData is called.
        if (this.mainHomeAdapterTwo!=null) {
            mainHomeAdapterTwo.clear();
        }
        if (agentData!=null) {
            agentData.clear();
        }
        notifyDataSetChanged();
    }
    public void setAllData(IndexPicShowResult.DataBean data){
        this.data=data;
        notifyDataSetChanged();
    }
    public void setAgentData(List<IndexAgentListResult.DataBean> data){
        this.agentData=data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_main_home, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        Remember.getBoolean("login_status",false);
        if(position==0){
            holder.bottom_view.setVisibility(View.GONE);
            holder.textLeftTv.setText("租房");
            holder.textRightTv.setText("我要出租");
            holder.textRightLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-in user goes through the agent check in initPeopleData with
                    // managestate "1"; anyone else gets the publish screen at once with the same
                    // state.
                    if(Remember.getBoolean("login_status",false)){
                        initPeopleData("1");
                        return;
                    }
                    Intent intent =  new Intent(context,PublishPersonalHouseActivity.class);
                    intent.putExtra("managestate","1");
                    context.startActivity(intent);
                }
            });

            // Two-column grid; the child adapter created here is also stored in
            // mainHomeAdapterTwo, which is what clear() later empties.
            holder.recylerView.setLayoutManager(new GridLayoutManager(context,2));
            mainHomeAdapterTwo = new MainHomeAdapterTwo(context,"1");
            holder.recylerView.setAdapter(mainHomeAdapterTwo);
            mainHomeAdapterTwo.setAllData(data);
        }else if(position==1){
            holder.bottom_view.setVisibility(View.GONE);
            holder.textLeftTv.setText("二手房");
            holder.textRightTv.setText("我要出售");
            holder.textRightLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Remember.getBoolean("login_status",false)){
                        initPeopleData("2");
                        return;
                    }
                    Intent intent =  new Intent(context,PublishPersonalHouseActivity.class);
                    intent.putExtra("managestate","2");
                    context.startActivity(intent);
                }
            });

            holder.recylerView.setLayoutManager(new GridLayoutManager(context,2));
            mainHomeAdapterTwo = new MainHomeAdapterTwo(context,"2");
            holder.recylerView.setAdapter(mainHomeAdapterTwo);
            mainHomeAdapterTwo.setAllData(data);
        }else{
            holder.bottom_view.setVisibility(View.VISIBLE);
            holder.textLeftTv.setText("为您推荐优秀经纪人");
            holder.textRightTv.setText("筛选");
            holder.textRightLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The filter action is only posted on the default bus; this adapter does
                    // nothing more with it.
                    EventBus.getDefault().post(new ScreenAgentEvent());
                }
            });

            // Three-column grid; the child shows at most six agents, and it stays empty when no
            // agent data has been set.
            holder.recylerView.setLayoutManager(new GridLayoutManager(context,3));
            MainHomeAdapterTwoTwo mainHomeAdapterTwoTwo = new MainHomeAdapterTwoTwo(context);
            holder.recylerView.setAdapter(mainHomeAdapterTwoTwo);
            if(agentData!=null)
            mainHomeAdapterTwoTwo.addData(agentData);

        }
    }
    @Override
    public int getItemCount() {
        // Always three sections, whatever data is present; with null label data rows 0 and 1 keep
        // empty grids, because MainHomeAdapterTwo then reports zero items.
        return 3;
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLL,textRightLL;
        RecyclerView recylerView;
        TextView textRightTv,textLeftTv;
        View bottom_view;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            textRightLL = (LinearLayout) itemView.findViewById(R.id.ll_text_right);
            recylerView = (RecyclerView) itemView.findViewById(R.id.easyRecyclerView);
            textRightTv = (TextView) itemView.findViewById(R.id.tv_text_tight);
            textLeftTv = (TextView) itemView.findViewById(R.id.tv_text_left);
            bottom_view = itemView.findViewById(R.id.bottom_view);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the current user's profile with the stored token while a loading dialog is shown,
     * and opens the publish screen with the given managestate only for a user who passes the agent
     * checks. The dialog is dismissed on both response and failure; a failure or a null body shows
     * nothing more.
     */
    private void initPeopleData(final String managestate) {

        DialogManager.showLoading(context);
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.setToken(token);
        MeReposition me = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<UserInfoResult> model =  me.getUserInfo(userInfoParams);
        model.enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // An agent whose agent state is "1" is stored as is_agent=true and
                        // refused.
                        if(result.getData().getAgentInfo()!=null&&result.getData().getAgentInfo().getAgentMan()!=null&&"1".equals(result.getData().getAgentInfo().getAgentMan().getAgentManState())){
                            Remember.putBoolean("is_agent",true);
                            showToast("经纪人无法发布个人房源");
                        }else{
                            Remember.putBoolean("is_agent",false);
                            // Otherwise is_agent is stored as false, but a user with agent info
                            // whose deal state is anything other than "2" is still refused with
                            // the same message; no agent info, or deal state "2", opens the
                            // publish screen.
                            if(result.getData().getAgentInfo()!=null&&result.getData().getAgentInfo().getAgentMan()!=null&&!result.getData().getAgentInfo().getAgentMan().getDealState().equals("2")){
                                showToast("经纪人无法发布个人房源");
                            }else{
                                Intent intent =  new Intent(context,PublishPersonalHouseActivity.class);
                                intent.putExtra("managestate",managestate);
                                context.startActivity(intent);
                            }
                        }
                    } else {
                        // A flag other than 1 shows the server's message.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });

    }
}
