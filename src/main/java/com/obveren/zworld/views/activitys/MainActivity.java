/*
 * Hosts the app's five bottom tabs, each backed by a fragment swapped in a single container. The
 * tab bar's listener and the publish button both call showTargetFragment, which hides the current
 * fragment and shows the target one, creating it on first use. A login flag read from Remember
 * blocks the message, publish and me tabs while logged out and opens login instead. For a
 * logged-in user, the publish button first asks the server whether the user is an approved agent.
 * EventBus registration in initViews is paired with unregistration in onDestroy, and the back key
 * only quits on a second press within three seconds.
 */
package com.obveren.zworld.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.UpdateManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.ScreenAgentEvent;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.AgentDialogUtils;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.fragments.AgentFragment;
import com.obveren.zworld.views.fragments.MainFragment;
import com.obveren.zworld.views.fragments.MeFragment;
import com.obveren.zworld.views.fragments.MsgFragment;
import com.obveren.zworld.views.fragments.PublishFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends CustomBaseActivity {
    /**
     * These indexes also index tab, both icon arrays and fragments, so all of them must keep the
     * same order.
     */
    public static final int TAB_MAININDEX = 0;
    public static final int TAB_MSG = 1;
    public static final int TAB_PUBLISH = 2;
    public static final int TAB_AGENT = 3;
    public static final int TAB_ME = 4;

    /**
     * The publish slot has an empty title, and both of its icons are the launcher mipmap.
     */
    public static final String[] tab = {"首页", "消息", "", "经纪人", "我的"};
    /**
     * 标识退出的标记
     */
    private static Boolean isExit = false;

    /**
     * Set from the "type" extra; only the value "exit" opens the re-login dialog.
     */
    private String loginOffType;

    /**
     * Parallel to tab: initFragment loops over this array's length and reads tab and
     * mIconSelectIds at the same index, so all three arrays must hold five entries.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.home_tab_n3x, R.mipmap.news_tab_n3x,
            R.mipmap.ic_launcher, R.mipmap.broker_tab_n3x, R.mipmap.my_tab_n3x
    };
    private int[] mIconSelectIds = {
            R.mipmap.home_tab_y3x, R.mipmap.news_tab_y3x,
            R.mipmap.ic_launcher, R.mipmap.broker_tab_y3x,
            R.mipmap.my_tab_y3x
    };
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    @BindView(R.id.btn_floating)
    ImageView publishBtn;

    /**
     * Filled by initFragment and handed to the tab bar by initBottomTabBar.
     */
    ArrayList<CustomTabEntity> list = new ArrayList<>();
    private Fragment[] fragments;

    private String device;
    private String time;
    private String exitContent;
    /**
     * Index of the fragment now shown; showTargetFragment hides it and then stores the new target
     * here.
     */
    private int currentFragment = 0;
    /**
     * Set once in initViews from the "login_status" value.
     */
    private boolean isLogin = false;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initVariables() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        loginOffType = getIntent().getStringExtra("type");
        exitContent = getIntent().getStringExtra("content");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bus does not keep this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
        // Both stored codes default to 0, which suppresses the upgrade prompt. It shows only when
        // both codes are set, the stored url is not empty and service_code is higher, e.g. 12
        // against 11 prompts but 11 against 11 does not.
        int servicecode = Remember.getInt("service_code", 0);
        int packagecode = Remember.getInt("package_code", 0);
        String url = Remember.getString("", "");
        //弹出升级提示
        if (servicecode != 0 && packagecode != 0 && !url.equals("") && servicecode > packagecode) {
            showUpDataDialog(url);
        }
        isLogin = Remember.getBoolean("login_status", false);
        initData();
        // initFragment must run before initBottomTabBar because it builds the list that setTabData
        // consumes, and before any tab switch because showTargetFragment indexes fragments.
        initFragment();
        initBottomTabBar();
        // The dialog text comes from the "content" extra, and the dialog offers to log in again.
        if (loginOffType != null && !loginOffType.equals("") && loginOffType.equals("exit")) {
            showExitDialog(time, device, this, exitContent);
        }
        //发布按钮点击事件
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user is checked on the server before the publish tab opens; anyone
                // else is sent to login with the show/hide animation.
                if (isLogin) {
                    initPeopleData();
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.show, R.anim.hide);
                }
            }
        });


    }


    /**
     * Confirming starts LoginActivity through the passed context, and dismissing does nothing
     * more.
     */
    private void showExitDialog(String time, String device, Context context, String content) {
        DiaLogUtils.showDialog(this, "提示", content, "重新登录", new DiaLogUtils.OnOKClickLisenter() {
            @Override
            public void OnClick() {
                Intent intent1 = new Intent(context, LoginActivity.class);
                context.startActivity(intent1);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Fetches the user's info with the stored token. The loading dialog is dismissed in both the
     * response and the failure callback. A null body changes nothing further.
     */
    private void initPeopleData() {
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                if (body != null) {
                    // A flag other than 1 only shows the server's message.
                    if (body.getFlag() == 1) {
                        //已经是经纪人
                        if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                            // The indicator and the shown fragment are moved separately, so both
                            // calls are needed to keep them in step.
                            tabs.setCurrentTab(TAB_PUBLISH);
                            showTargetFragment(currentFragment, TAB_PUBLISH);
                        } else if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && !body.getData().getAgentInfo().getAgentMan().getDealState().equals("2")) {
                            if (body.getData().getAgentInfo().getAgentMan().getDealState().equals("0")) {
                                showToast("经纪人审核中");
                            } else {
                                AgentDialogUtils.showAgentPayDialog(MainActivity.this);
                            }
                        } else {
                            //未认证
                            AgentDialogUtils.showAgentAuthenticateDialog(MainActivity.this);
                        }
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // On a network failure the loading dialog is closed with no message.
                DialogManager.dimissDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets other code, via a ScreenAgentEvent on the default bus, switch this screen to the agent
     * tab, moving both the indicator and the fragment.
     */
    @Subscribe
    public void onScreenAgentEvent(ScreenAgentEvent event) {

        tabs.setCurrentTab(TAB_AGENT);
        showTargetFragment(currentFragment, TAB_AGENT);

    }

    private void initData() {

    }


    /**
     * Maps a tab index to a new fragment; any index outside 0 to 4 gets a home fragment.
     */
    private Fragment newFragmentInstance(int target) {
        CustomBaseFragment fragment;
        switch (target) {
            case TAB_MAININDEX:
                fragment = MainFragment.newInstance();
                break;
            case TAB_MSG:
                fragment = MsgFragment.newInstance();
                break;
            case TAB_PUBLISH:
                fragment = PublishFragment.newInstance();
                break;
            case TAB_AGENT:
                fragment = AgentFragment.newInstance();
                break;
            case TAB_ME:
                fragment = MeFragment.newInstance();
                break;
            default:
                fragment = MainFragment.newInstance();
                break;
        }
        return fragment;
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {

        // Builds one tab entity per slot, pairing its title with its selected and unselected
        // icons.
        for (int i = 0; i < mIconUnselectIds.length; i++) {
            list.add(new MainActivity.TabEntity(tab[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // Only the home fragment is created here. The other slots stay null until their tab is
        // first shown, unless the fragment manager restored them (after a rotation): those are
        // taken back by tag and hidden, so home is the one shown.
        fragments = new Fragment[tab.length];
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The "tab" + index tag must match the one showTargetFragment uses when adding,
            // otherwise restored fragments would not be found and duplicates would be added.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null && i != TAB_MAININDEX) {
                fragmentTransaction.hide(fragments[i]);
            }
        }
        if (fragments[TAB_MAININDEX] == null) {
            fragments[TAB_MAININDEX] = MainFragment.newInstance();
            fragmentTransaction.add(R.id.content_main, fragments[TAB_MAININDEX], "tab" + TAB_MAININDEX);
        }
        // Home is shown even when it was restored, and currentFragment is reset to it so the next
        // switch hides the right fragment.
        fragmentTransaction.show(fragments[TAB_MAININDEX]).commit();

        currentFragment = TAB_MAININDEX;

    }

    /**
     * 初始化底部切换栏
     */
    private void initBottomTabBar() {

        tabs.setTabData(list);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logged-in users may open every tab, including publish straight from the bar.
                if (isLogin) {
                    showTargetFragment(currentFragment, position);
                } else {
                    // Messages, publish and me need login. While logged out, only
                    // home or agent can be current, so resetting the indicator to one of those two
                    // undoes the tap before login opens.
                    if (position == TAB_MSG || position == TAB_PUBLISH || position == TAB_ME) {
                        if (currentFragment == TAB_MAININDEX) {
                            tabs.setCurrentTab(TAB_MAININDEX);
                        } else if (currentFragment == TAB_AGENT) {
                            tabs.setCurrentTab(TAB_AGENT);
                        }
                        // Login opens after the indicator has been put back, with the same
                        // animation as the publish button.
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.show, R.anim.hide);
                    } else {
                        showTargetFragment(currentFragment, position);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * 显示目标Fragment
     *
     * @param target 需要显示的Fragment的下标
     */
    private void showTargetFragment(int current, int target) {

        // Creates the target fragment lazily, e.g. going from home (0) to agent (3) the first time
        // adds a new agent fragment tagged "tab3", hides fragments[0], shows fragments[3] and sets
        // currentFragment to 3. Later switches to 3 only hide and show.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (fragments[target] == null) {
            fragments[target] = newFragmentInstance(target);
            fragmentTransaction.add(R.id.content_main, fragments[target], "tab" + target);
            fragmentTransaction.hide(fragments[current]).show(
                    fragments[target]).commit();
            currentFragment = target;
        } else {
            fragmentTransaction.hide(fragments[current])
                    .show(fragments[target]).commit();
            currentFragment = target;
        }

    }


    /**
     * The stored url is handed to UpdateManager, which runs the update check.
     */
    private void showUpDataDialog(String url) {

        UpdateManager manager = new UpdateManager(this, url);
        manager.checkUpdateInfo();
    }

    /**
     * Every back press goes to exitBy2Click, and the superclass onKeyDown is not called for any
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 三秒之内按返回键两次退出程序
     */
    private void exitBy2Click() {
        // isExit is static, so it is shared by every instance of this activity. The first press
        // sets it and schedules a Timer, whose task runs on a background thread, to clear it after
        // 3000 ms. Presses at 0 s and 2 s exit, while presses at 0 s and 4 s show the toast twice.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出零点家天下", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 3000);
        } else {
            // All activities are finished before System.exit(0) ends the process.
            finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * Adapts a title and two icon resources to the tab bar's CustomTabEntity interface.
     */
    private class TabEntity implements CustomTabEntity {
        private String name;
        private int selectedIcon;
        private int unselectedIcon;

        public TabEntity(String name, int selectedIcon, int unselectedIcon) {
            this.name = name;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
