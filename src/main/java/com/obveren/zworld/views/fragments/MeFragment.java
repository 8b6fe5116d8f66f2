/*
 * Shows the signed-in user's profile page and routes taps on its menu entries to other screens. On
 * each view creation, and on every posted UserInfoDataEvent, initPeopleData requests user info
 * through Retrofit behind a loading overlay. The reply fills the name, phone, avatar, grade and
 * agent labels and sets the flags isAgent, isWriteData and isExamine. onClick reads those flags to
 * decide whether an agent-only entry opens its screen, shows a toast, or shows the payment or
 * authentication dialog. The customer-service entry fetches a phone number first and then offers
 * to call it.
 */
package com.obveren.zworld.views.fragments;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.me.GetSysPhoneResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.AgentDialogUtils;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.activitys.me.AuthenticationFeeActivity;
import com.obveren.zworld.views.activitys.me.ClosingRecordActivity;
import com.obveren.zworld.views.activitys.me.CustomerManagementActivity;
import com.obveren.zworld.views.activitys.me.EstateDictionaryActivity;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;
import com.obveren.zworld.views.activitys.me.MyCollectionQAActivity;
import com.obveren.zworld.views.activitys.me.MyCollectionsActivity;
import com.obveren.zworld.views.activitys.me.MyIntegralActivity;
import com.obveren.zworld.views.activitys.me.MyNewHouseRalateActivity;
import com.obveren.zworld.views.activitys.me.MyOnlineShopActivity;
import com.obveren.zworld.views.activitys.me.PersonalDataActivity;
import com.obveren.zworld.views.activitys.me.ProcessDataActivity;
import com.obveren.zworld.views.activitys.me.RechargeConsumptionActivity;
import com.obveren.zworld.views.activitys.me.RecommendFriendsActivity;
import com.obveren.zworld.views.activitys.me.SuggestionActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的
 */
public class MeFragment extends CustomBaseFragment {


    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_other_name)
    TextView tvUserOtherName;
    @BindView(R.id.tv_user_cumulative_sign)
    TextView tvCumulativeSign;
    @BindView(R.id.tv_balance_day)
    TextView tvBalanceDay;
    @BindView(R.id.tv_agent_authentication_balance_day)
    TextView tvAgentAuthenticationLeftDay;
    /**
     * Its drawable is cast to AnimationDrawable and started once in onCreateView; the spinner
     * keeps running, and it appears or disappears only through rl_dialog's visibility.
     */
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    /**
     * Loading overlay: made visible when initPeopleData starts a request and set to GONE in both
     * onResponse and onFailure, so it does not stay up after the call ends.
     */
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;


    /**
     * Set true only when the response reports agentManState "1", and false on the other success
     * path. Every agent-only menu entry checks it first, so until the first response arrives it is
     * false and those taps fall through to the other branches.
     */
    private boolean isAgent = false;//是否是经纪人
    /**
     * Takes the latest non-null agentManState from a successful response; keeps its previous value
     * when the agent record or its state is missing.
     */
    private String agentState = "";//经纪人状态 1已注册

    /**
     * True when an agent record exists, is not active, and its dealState is anything but "2";
     * false when there is no record or dealState is "2". The click handlers read it only after
     * isAgent is false.
     */
    private boolean isWriteData;//是否资料已填写
    /**
     * Set true on the active-agent path and false when dealState is neither "0" nor "2"; left
     * unchanged in every other case.
     */
    private boolean isPayAgent;//是否支付成功
    /**
     * True when dealState is "0"; the click handlers read it only when isWriteData is true, to
     * choose the under-review toast over the payment dialog.
     */
    private boolean isExamine;//经理人是否审核

    /**
     * Filled from agentMan's id on the active-agent path when that id is non-null; otherwise keeps
     * its last value, initially empty.
     */
    private String agentId = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        // The cast requires the ImageView's drawable, set by the layout, to be an
        // AnimationDrawable; any other drawable type throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) iv_loading.getDrawable();
        drawable.start();
        // 拦截加载遮罩上的点击
        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads profile data each time the view is created, before subscribing, so the first load
        // does not depend on any event being posted.
        initPeopleData();
        // onViewCreated runs again whenever the view is rebuilt while this instance lives, but
        // unregistering happens only in onDestroy. The check stops EventBus from being asked to
        // register the same subscriber twice, which it rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in onViewCreated, so it spans the fragment's whole life
        // rather than the life of one view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Any posted UserInfoDataEvent triggers a full reload; the event's own contents are not read.
     */
    @Subscribe
    public void onFlushUserDataEvent(UserInfoDataEvent event) {
        initPeopleData();
    }

    /**
     * 获取个人数据
     */
    private void initPeopleData() {
        // The overlay swallows taps until the request completes, whether it succeeds or fails.
        rl_dialog.setVisibility(View.VISIBLE);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        // A fresh service proxy is created for every load. The call runs asynchronously and its
        // callbacks update the views.
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                // Hidden before the body is checked, so a null or failed body still removes the
                // overlay.
                rl_dialog.setVisibility(View.GONE);
                UserInfoResult body = response.body();
                // Retrofit returns a null body for non-2xx responses; in that case nothing is
                // updated and no message is shown.
                if (body != null) {
                    // flag 1 marks success. Any other value toasts the server's message and leaves
                    // all fields and flags as they were.
                    if (body.getFlag() == 1) {
                        // An active agent needs agentInfo and agentMan present and agentManState
                        // equal to "1". Comparing from the literal side keeps a null state from
                        // throwing.
                        if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                            isAgent = true;
                            isPayAgent = true;
                            if (body.getData().getAgentInfo().getAgentMan().getId() != null) {
                                agentId = body.getData().getAgentInfo().getAgentMan().getId();
                            }
                            // Persists the agent status through Remember; this method only ever
                            // writes true.
                            Remember.putBoolean("is_agent", true);
                            // A free agent (自由经纪人) has no brand: cb is null.
                            if (body.getData().getAgentInfo().getAgentMan().getCb() != null) {
                                tvUserOtherName.setText(body.getData().getAgentInfo().getAgentMan().getCb().getBrandName());
                            }
                            if (body.getData().getAgentInfo().getSignInfo() != null) {
                                // signInfo is concatenated as it is, so 12 gives "累计签到12天".
                                tvCumulativeSign.setText("累计签到" + body.getData().getAgentInfo().getSignInfo() + "天");
                            }
                            if (body.getData().getAgentInfo().getRemainDate() != null) {
                                // Renewal countdown: a remainDate of 30 gives "（还剩30天）". When it
                                // is null the label keeps its previous text.
                                tvAgentAuthenticationLeftDay.setText("（还剩" + body.getData().getAgentInfo().getRemainDate() + "天）");
                            }
                            tvUserOtherName.setVisibility(View.VISIBLE);
                            tvCumulativeSign.setVisibility(View.VISIBLE);
                        } else {
                            // Not an active agent: the brand and sign-in rows are hidden, and the
                            // application stage is derived from dealState below.
                            isAgent = false;

                            tvUserOtherName.setVisibility(View.GONE);
                            tvCumulativeSign.setVisibility(View.GONE);

                            // There are three outcomes for the gated taps. With no agent record,
                            // or dealState "2", isWriteData is false, which leads to the
                            // authentication dialog. With "0", isExamine is set and "（审核中）" is
                            // shown. Any other value, say "1", sets isWriteData true and isExamine
                            // false, which leads to the payment dialog.
                            if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && !body.getData().getAgentInfo().getAgentMan().getDealState().equals("2")) {
                                isWriteData = true;
                                if (body.getData().getAgentInfo().getAgentMan().getDealState().equals("0")) {
                                    isExamine = true;
                                    tvAgentAuthenticationLeftDay.setText("（审核中）");
                                } else {
                                    isPayAgent = false;
                                    isExamine = false;
                                    tvAgentAuthenticationLeftDay.setText("");
                                }
                            } else {
                                isWriteData = false;
                            }
                        }
                        // username stays empty when userdata or its username is null, and only a
                        // non-null name is written to Remember under user_name.
                        String username = "";
                        if (body.getData().getUserdata() != null && body.getData().getUserdata().getUsername() != null) {
                            username = body.getData().getUserdata().getUsername();
                            Remember.putString("user_name", body.getData().getUserdata().getUsername());
                        }
                        // Empty string when userdata is missing; it can still be null if userdata
                        // exists without a mobilephone.
                        String userphone = body.getData().getUserdata() != null ? body.getData().getUserdata().getMobilephone() : "";


                        // With no username, the label falls back to "用户" followed by what
                        // TextViewUtils.contentCutEnd returns for the phone and 4.
                        if (username != null && !username.equals("")) {
                            tvUserName.setText(username);
                        } else {
                            tvUserName.setText("用户" + TextViewUtils.contentCutEnd(userphone, 4));
                        }
                        tvUserPhone.setText(userphone);
                        String userAvatar = body.getData().getUserdata() != null ? body.getData().getUserdata().getIcon() : null;
                        // Glide is started only with a non-empty icon URL and while the fragment
                        // still has a Context, since the callback can arrive after detachment. A
                        // failed load shows smallhead, and an empty icon leaves the current image
                        // in place.
                        if (userAvatar != null && !userAvatar.equals("") && getContext() != null) {
                            Glide.with(getContext())
                                    .load(userAvatar)
                                    .error(R.mipmap.smallhead)
                                    .into(ivAvatar);
                        }
                        if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && body.getData().getAgentInfo().getAgentMan().getAgentManState() != null) {
                            agentState = body.getData().getAgentInfo().getAgentMan().getAgentManState();
                        }
                        // The grade text is overwritten only when present, so a null grade keeps
                        // whatever the label showed before.
                        if (body.getData().getAgentGrade() != null) {
                            tv_user_level.setText(body.getData().getAgentGrade());
                        }
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // A network failure only hides the overlay; flags and labels keep their previous
                // values and no message appears.
                rl_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The listener is attached to the views whose IDs are listed here as literal ints, while the
     * switch matches R.id constants. A tap reaches a case only when the view's id is both in this
     * list and in the switch.
     */
    @OnClick({2131690247, 2131690248, 2131690249, 2131690251, 2131690252, 2131690254, 2131690255, 2131690256,
            2131690257, 2131690258, 2131690260, 2131690261, 2131690262, 2131690263, 2131690264, 2131690265, 2131690266,
            2131690267, 2131689773})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting://个人资料
                startActivity(new Intent(getContext(), PersonalDataActivity.class));
                break;
            case R.id.ll_my_integral://我的积分
                startActivity(new Intent(getContext(), MyIntegralActivity.class));
                break;
            case R.id.ll_recharge_consumption://积分充值消费
                startActivity(new Intent(getContext(), RechargeConsumptionActivity.class));
                break;
            case R.id.ll_my_online_shop://我的网上商城
                // Gate shared by every agent-only entry. An active agent opens the screen, and an
                // application under review shows a toast. A submitted application not under review
                // shows the payment dialog, and anyone else gets the authentication dialog.
                // Example: dealState "0" gives isAgent false, isWriteData true and isExamine true,
                // so the toast appears.
                if (isAgent) {
                    Intent intent = new Intent(getContext(), MyOnlineShopActivity.class);
                    // The shop screen receives the stored user_id, or an empty string when none
                    // has been saved.
                    intent.putExtra("userId", Remember.getString("user_id", ""));
                    startActivity(intent);
                } else if (isWriteData) {
                    if (isExamine) {
                        showToast("经纪人审核中");
                    } else {
                        AgentDialogUtils.showAgentPayDialog(getContext());
                    }
                } else {
                    AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                }
                break;
            case R.id.ll_agent_authentication://续费
                // Any exception thrown while choosing or starting the target is caught and
                // reported as data still loading instead of propagating.
                try {
                    if (isAgent) {
                        startActivity(new Intent(getContext(), AuthenticationFeeActivity.class));
                    } else if (isWriteData) {
                        if (isExamine) {
                            showToast("经纪人审核中");
                        } else {//提示走去做认证
                            AgentDialogUtils.showAgentPayDialog(getContext());
                        }
                    } else {
                        AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                    }
                } catch (Exception e) {
                    showToast("数据加载中");
                }

                break;
            case R.id.ll_estate_dictionary://房价字典
                startActivity(new Intent(getContext(), EstateDictionaryActivity.class));
                break;
            case R.id.ll_housing_management://出售房源管理 + 出租房源管理统一
                // Sale and rental listings share one management screen behind the same agent gate
                // as the online shop.
                if (isAgent) {
                    startActivity(new Intent(getContext(), HousingManagementActivity.class));
                } else if (isWriteData) {
                    if (isExamine) {
                        showToast("经纪人审核中");
                    } else {//提示走去做认证
                        AgentDialogUtils.showAgentPayDialog(getContext());
                    }
                } else {
                    AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                }
                break;
            case R.id.ll_customer_management://客源管理
                if (isAgent) {
                    startActivity(new Intent(getContext(), CustomerManagementActivity.class));
                } else if (isWriteData) {
                    if (isExamine) {
                        showToast("经纪人审核中");
                    } else {//提示走去做认证
                        AgentDialogUtils.showAgentPayDialog(getContext());
                    }
                } else {
                    AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                }
                break;
            case R.id.ll_new_estate_consignment://新房委托
                if (isAgent) {
                    startActivity(new Intent(getContext(), MyNewHouseRalateActivity.class));
                } else if (isWriteData) {
                    if (isExamine) {
                        showToast("经纪人审核中");
                    } else {//提示走去做认证
                        AgentDialogUtils.showAgentPayDialog(getContext());
                    }
                } else {
                    AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                }
                break;
            case R.id.ll_my_collection://我的收藏
                startActivity(new Intent(getContext(), MyCollectionsActivity.class));
                break;
            case R.id.ll_recommend_friends://推荐好友
                startActivity(new Intent(getContext(), RecommendFriendsActivity.class));
                break;
            case R.id.ll_my_question_and_answer://我的问答
                startActivity(new Intent(getContext(), MyCollectionQAActivity.class));
                break;
            case R.id.ll_process_data://业务资料
                if (isAgent) {
                    startActivity(new Intent(getContext(), ProcessDataActivity.class));
                } else if (isWriteData) {
                    if (isExamine) {
                        showToast("经纪人审核中");
                    } else {//提示走去做认证
                        AgentDialogUtils.showAgentPayDialog(getContext());
                    }
                } else {
                    AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                }
                break;
            case R.id.ll_closing_record://成交记录
                if (isAgent) {
                    startActivity(new Intent(getContext(), ClosingRecordActivity.class));
                } else if (isWriteData) {
                    if (isExamine) {
                        showToast("经纪人审核中");
                    } else {//提示走去做认证
                        AgentDialogUtils.showAgentPayDialog(getContext());
                    }
                } else {
                    AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                }
                break;
            case R.id.ll_suggestion://意见建议
                startActivity(new Intent(getContext(), SuggestionActivity.class));
                break;
            case R.id.ll_about_us: {//关于我们->跳转web
                // Opens the shared WebActivity, passing the page title and address as the title
                // and url extras.
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "http://www.house-portal.example/Yb_ZeroWorld/view/page/initialization/about.html");
                startActivity(intent);
            }
            break;
            case R.id.ll_contact_customer_service://联系客服-弹出一个dialog -> dialog中包含电话引导打电话
                // The number is fetched from the server on every tap, so the dialog appears only
                // after the asynchronous reply.
                getSysPhone();
                break;
        }
    }

    /**
     * 获取客服电话
     */
    private void getSysPhone() {
        // Unlike initPeopleData, no overlay is shown. A null body, a flag other than 1, a null
        // sysValue or a network failure all end silently with no dialog.
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getSysPhone(new NoParameterParams()).enqueue(new Callback<GetSysPhoneResult>() {
            @Override
            public void onResponse(Call<GetSysPhoneResult> call, Response<GetSysPhoneResult> response) {
                GetSysPhoneResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        if (body.getData().getSysValue() != null) {
                            // sysValue is handed to DiaLogUtils.showCallDialog as the number the
                            // dialog offers to call.
                            DiaLogUtils.showCallDialog(getContext(), body.getData().getSysValue());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSysPhoneResult> call, Throwable t) {

            }
        });
    }

}
