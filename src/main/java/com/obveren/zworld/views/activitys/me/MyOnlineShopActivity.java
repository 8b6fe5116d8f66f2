/*
 * Shows an online shop page. It is another agent's shop when an agentId comes in the intent, and
 * the logged-in user's own shop when agentId is null or empty. initVariables reads the intent
 * extras, and initViews picks which request to send. The matching callback fills the header
 * (avatar, name, level) and only then builds the tabs for rentals, second-hand and new houses
 * through initTabLayout. If the request fails or returns a non-success flag, no tabs are created.
 * adjustTabLayoutLine reshapes the row of tab views through reflection.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.agent.AgentDetailParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.agent.AgentDetailResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.TabLayoutViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOnlineShopActivity extends CustomBaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The order must match the order in which initTabLayout adds the fragments, because tab titles
     * are set by index.
     */
    private String[] titles = new String[]{"租房", "二手房", "新房"};
    private TabLayoutViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.iv_agent_avatar)
    ImageView iv_agent_avatar;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    private String agentId;//代理人id，如果为空，则是自己的网店
    private String userId;
    /**
     * Filled by setData from the agent detail reply and passed to the third fragment; it stays
     * null in own-shop mode.
     */
    private String agentName;

    @Override
    public void initVariables() {
        // Either extra may be missing, which leaves the field null; a null agentId selects the
        // own-shop path.
        agentId = getIntent().getStringExtra("agentId");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_online_shop;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (agentId != null && !agentId.equals("")) {
            initData();
        } else {
            initPeopleData();
        }

    }

    private void initTabLayout() {
        ArrayList<Fragment> fragmentList = null;
        if (agentId != null && !agentId.equals("")) {
            // Agent mode: the first two fragments get the intent's userId, and the third also gets
            // the agent id and the name read by setData.
            MyOnlineShopFragmentOne fragment = MyOnlineShopFragmentOne.createFragment(userId);
            MyOnlineShopFragmentTwo fragmentTwo = MyOnlineShopFragmentTwo.createFragment(userId);
            MyOnlineShopFragmentThree fragmentThree = MyOnlineShopFragmentThree.createFragment(userId, agentId, agentName);
            fragmentList = new ArrayList<>();
            fragmentList.add(fragment);
            fragmentList.add(fragmentTwo);
            fragmentList.add(fragmentThree);

        } else {
            // Own-shop mode: the first two fragments get an empty id, and the third gets the
            // intent's userId (possibly null) with an empty agent id and name.
            MyOnlineShopFragmentOne fragment = MyOnlineShopFragmentOne.createFragment("");
            MyOnlineShopFragmentTwo fragmentTwo = MyOnlineShopFragmentTwo.createFragment("");
            MyOnlineShopFragmentThree fragmentThree = MyOnlineShopFragmentThree.createFragment(userId, "", "");
            fragmentList = new ArrayList<>();
            fragmentList.add(fragment);
            fragmentList.add(fragmentTwo);
            fragmentList.add(fragmentThree);
        }

        // These tabs are replaced when setupWithViewPager fills tabLayout again from the adapter
        // below.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        viewPagerAdapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(), titles);
        //清空数据,防止重复添加数据。
        viewPagerAdapter.cleatData();
        viewPagerAdapter.addData(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are written again
        // by index; getTabAt would return null if the adapter held fewer pages than titles.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection. Each tab view then gets zero
     * padding, a weight of 1 and start and end margins of 155 px, so the tabs share the width
     * evenly inside those margins. If the field is absent or isn't a LinearLayout, the exception
     * is printed and the tabs keep their layout.
     */
    private void adjustTabLayoutLine() {
        // 获取到tabLayout的mTabStrip属性
        Class tabLayoutClass = tabLayout.getClass();
        try {
            Field tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(155);
                params.setMarginEnd(155);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the agent's detail by agentId. On a success flag, setData fills the header and
     * builds the tabs; otherwise the server message is shown. onFailure does nothing, so a network
     * error leaves the page without tabs.
     */
    private void initData() {
        AgentDetailParams params = new AgentDetailParams();
        params.setId(agentId);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.getAgentDetail(params).enqueue(new Callback<AgentDetailResult>() {
            @Override
            public void onResponse(Call<AgentDetailResult> call, Response<AgentDetailResult> response) {
                AgentDetailResult body = response.body();
                // A screen the user has left builds no tabs and loads no image.
                if (body != null && !isFinishing()) {
                    if (body.getFlag() == 1) {
                        setData(body.getData());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentDetailResult> call, Throwable t) {

            }
        });
    }

    //请求代理人信息后，用来赋值
    private void setData(AgentDetailResult.DataBean result) {
        // Each level is null-checked. When the agent user is missing, the header keeps its layout
        // defaults and agentName stays null, and that null reaches the third fragment.
        if (result.getAgentMan() != null) {
            if (result.getAgentMan().getUser() != null) {
                // If the image fails to load, Glide shows the smallhead fallback.
                Glide.with(this).load(result.getAgentMan().getUser().getIcon())
                        .error(R.mipmap.smallhead)
                        .into(iv_agent_avatar);
                // The title is the username followed by 的网店.
                tv_agent_name.setText(result.getAgentMan().getUser().getUsername() + "的网店");
                agentName = result.getAgentMan().getUser().getUsername();
            }
        }
        // The level label is shown only when a grade is returned; otherwise it keeps its layout
        // visibility.
        if (result.getAgentGrade() != null) {
            tv_user_level.setText(result.getAgentGrade());
            tv_user_level.setVisibility(View.VISIBLE);
        }
        // Runs last so that agentName is set before the third fragment is created.
        initTabLayout();
    }

    /**
     * 根据token请求个人信息。只请求已登录了的用户信息。
     */
    private void initPeopleData() {
        // The loading dialog is dismissed in both callbacks, before the isFinishing check, so it
        // closes even when the screen is leaving.
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<UserInfoResult> call = meReposition.getUserInfo(params);
        call.enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                if (body != null && !isFinishing()) {
                    if (body.getFlag() == 1) {
                        // The avatar and the title are each applied only when userdata and that
                        // field are present; the title is the fixed 我的网店 rather than the username.
                        if (body.getData().getUserdata() != null && body.getData().getUserdata().getIcon() != null) {
                            String userAvatar = body.getData().getUserdata().getIcon();
                            Glide.with(MyOnlineShopActivity.this).load(userAvatar)
                                    .error(R.mipmap.smallhead)
                                    .into(iv_agent_avatar);
                        }
                        if (body.getData().getUserdata() != null && body.getData().getUserdata().getUsername() != null) {
                            tv_agent_name.setText("我的网店");
                        }
                        if (body.getData().getAgentGrade() != null) {
                            tv_user_level.setText(body.getData().getAgentGrade());
                            tv_user_level.setVisibility(View.VISIBLE);
                        }
                        // The tabs are built only after a success flag; a failed call or an error
                        // flag leaves the pager empty.
                        initTabLayout();
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }
}
