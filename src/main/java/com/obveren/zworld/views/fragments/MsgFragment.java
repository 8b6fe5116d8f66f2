/*
 * Hosts two tabs, messages and contacts, as child fragments in ll_fragment_container and switches
 * between them by hiding one and showing the other. Because the tabs are hidden rather than
 * replaced, each keeps its state. The tags "msg" and "friend" let initView reuse instances the
 * framework restored after recreation. The message tab is set up at view creation, the contact tab
 * is created on its first tap, and the add button opens user search.
 */
package com.obveren.zworld.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.home.SearchAllUsersActivity;
import com.obveren.zworld.views.activitys.msg.MsgFriendFragment;
import com.obveren.zworld.views.activitys.msg.MsgMsgFragment;

/**
 * 消息
 */
public class MsgFragment extends CustomBaseFragment {

    @BindView(R.id.tv_msg)
    TextView msgTv;
    @BindView(R.id.underline_view_msg)
    View msgUnderline;
    @BindView(R.id.tv_friend)
    TextView friendTv;
    @BindView(R.id.underline_view_friend)
    View friendUnderline;

    /**
     * Child fragment manager, assigned in initView; onClick relies on initView having run first.
     */
    FragmentManager fragmentManager;
    /**
     * Created or restored by tag "msg" in initView and reused afterwards.
     */
    private MsgMsgFragment msgFragment;
    /**
     * Null until a restored instance is found by tag "friend" or the contact tab is tapped for the
     * first time.
     */
    private MsgFriendFragment friendFragment;
    /**
     * Set only when an existing tab is shown again in onClick; a tab added for the first time does
     * not update it.
     */
    Fragment currentFragment;

    public static MsgFragment newInstance() {
        MsgFragment fragment = new MsgFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The child fragment manager scopes both tabs to this fragment. msgFragment is added or
        // restored here, so it already exists before any tab tap.
        fragmentManager = getChildFragmentManager();
        // Looking up by the same tags used in add() finds instances the framework restored, so
        // they are reused rather than added a second time.
        msgFragment = (MsgMsgFragment) fragmentManager.findFragmentByTag("msg");
        friendFragment = (MsgFriendFragment) fragmentManager.findFragmentByTag("friend");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (msgFragment == null) {
            msgFragment = new MsgMsgFragment();
            fragmentTransaction.add(R.id.ll_fragment_container, msgFragment, "msg");
        } else {
            fragmentTransaction.show(msgFragment);
        }
        // Keeps a restored contact tab hidden, so the message tab is the visible one at start
        // whatever showed before.
        hideFragment(friendFragment, fragmentTransaction);
        fragmentTransaction.commit();
    }

    private void initData() {

    }

    @OnClick({R.id.ll_msg_container, R.id.ll_friend_container,R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_msg_container://消息
                // The active tab header turns white with its underline visible. The other header
                // turns grey with an INVISIBLE underline, which keeps its layout space.
                msgTv.setTextColor(getResources().getColor(R.color.white));
                msgUnderline.setVisibility(View.VISIBLE);
                friendTv.setTextColor(getResources().getColor(R.color.text_grey_9ec6b0));
                friendUnderline.setVisibility(View.INVISIBLE);

                // Hides the other tab, then shows or adds this one in a single transaction, so
                // both changes apply together.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                //隐藏掉当前页面
                hideFragment(friendFragment, fragmentTransaction);

                if (msgFragment == null) {
                    msgFragment = new MsgMsgFragment();
                    fragmentTransaction.add(R.id.ll_fragment_container, msgFragment, "msg");
                } else {
                    currentFragment = msgFragment;
                    fragmentTransaction.show(currentFragment);
                }
                fragmentTransaction.commit();

                break;
            case R.id.ll_friend_container://联系人
                msgTv.setTextColor(getResources().getColor(R.color.text_grey_9ec6b0));
                msgUnderline.setVisibility(View.INVISIBLE);
                friendTv.setTextColor(getResources().getColor(R.color.white));
                friendUnderline.setVisibility(View.VISIBLE);

                FragmentTransaction friendTransaction = fragmentManager.beginTransaction();
                //隐藏掉当前页面
                hideFragment(msgFragment, friendTransaction);
                // The first tap creates the contact tab and adds it with tag "friend"; later taps
                // only show the existing instance. Example: the first tap adds it and hides msg,
                // and a tap back on messages shows msg and hides it.
                if (friendFragment == null) {
                    friendFragment = new MsgFriendFragment();
                    friendTransaction.add(R.id.ll_fragment_container, friendFragment, "friend");
                } else {
                    currentFragment = friendFragment;
                    friendTransaction.show(currentFragment);
                }
                friendTransaction.commit();
                break;
            case R.id.ll_add://跳转 添加
                startActivity(new Intent(getContext(), SearchAllUsersActivity.class));
                break;
        }
    }

    /**
     * Null-safe hide, since the contact tab may not exist yet.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction ft) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }
}
