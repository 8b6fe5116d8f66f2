/*
 * Lists the agents carried by a NewHouseDetailResult.DataBean passed in the intent extras and
 * returns the tapped agent to the caller. initVariables reads the bean, and initViews binds the
 * views, sets the title and calls initView. initView inflates one row per non-null agent into a
 * vertical container. Tapping a row sends back "agentId" and "agentName" with RESULT_OK and closes
 * the screen. The back control closes it without a result.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.NewHouseDetailResult;

public class ChooseAgentActivity extends CustomBaseActivity {
    @BindView(R.id.ll_add_agent_container)
    LinearLayout ll_add_agent_container;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private NewHouseDetailResult.DataBean result;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_agent;
    }

    @Override
    public void initVariables() {
        Bundle bundle = getIntent().getExtras();
        // The caller must put the bean into the extras under the key "bundle". If result stays
        // null, initView adds no rows.
        result = (NewHouseDetailResult.DataBean) bundle.getSerializable("bundle");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("经纪人");
        initView();
    }

    private void initView(){
        // A null bean or a null agent list leaves the container empty, and null entries inside the
        // list are skipped one by one.
        if (result!=null&&result.getListAgent()!=null) {
            for (int i = 0; i < result.getListAgent().size(); i++) {
                if (result.getListAgent().get(i) != null) {

                    // Each row is inflated with no parent and then added to ll_add_agent_container
                    // at the end of the loop, so rows appear in list order.
                    View view_agent = LayoutInflater.from(this).inflate(R.layout.item_choose_agent_all, null);
                    LinearLayout ll_item = (LinearLayout) view_agent.findViewById(R.id.ll_item);


                    ImageView iv_agent_avatar = (ImageView) view_agent.findViewById(R.id.iv_agent_avatar);
                    TextView tv_agent_name = (TextView) view_agent.findViewById(R.id.tv_agent_name);
                    TextView tv_agent_phone = (TextView) view_agent.findViewById(R.id.tv_agent_phone);

                    // A missing id or name falls back to "", so the extras returned on tap are
                    // never null.
                    String userId = "";
                    if (result.getListAgent().get(i).getId() != null) {
                        userId = result.getListAgent().get(i).getId();
                    }

                    // Without an icon URL the avatar ImageView keeps whatever the item layout
                    // gives it.
                    if (result.getListAgent().get(i).getIcon() != null) {
                        Glide.with(this).load(result.getListAgent().get(i).getIcon()).into(iv_agent_avatar);
                    }

                    String userName = "";
                    if (result.getListAgent().get(i).getUsername() != null) {
                        tv_agent_name.setText(result.getListAgent().get(i).getUsername());
                        userName = result.getListAgent().get(i).getUsername();
                    }
                    if (result.getListAgent().get(i).getMobilephone() != null) {
                        tv_agent_phone.setText(result.getListAgent().get(i).getMobilephone());
                    }
                    // The values are copied into final locals so that the anonymous click listener
                    // can capture them.
                    final String finalUserId = userId;
                    final String finalUserName = userName;
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("agentId", finalUserId);
                            intent.putExtra("agentName", finalUserName);
                            // The intent carrying the agent id and name reaches the caller's
                            // onActivityResult together with RESULT_OK.
                            ChooseAgentActivity.this.setResult(RESULT_OK, intent);
                            ChooseAgentActivity.this.finish();
                        }
                    });
                    this.ll_add_agent_container.addView(view_agent);
                }
            }
        }
    }
    /**
     * Finishing without setResult leaves the default RESULT_CANCELED, which the caller can tell
     * apart from a real choice.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
