/*
 * Shows a house detail screen with a toolbar titled "房源详情" and a green toolbar background. It
 * fills an image banner from a fixed list of four image URLs and starts it cycling. Taps on back
 * close the screen, and the phone icon opens a call dialog for the number in phoneTv. The share,
 * favourite, other listings in the complex, similar price and chat buttons only show toasts.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SecondHandHouseDetailActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.new_banner)
    Banner banner;
    @BindView(R.id.tv_phone)
    TextView phoneTv;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_hand_house_detail;
    }


    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binds the annotated fields; the title, toolbar and banner stay null until this runs, so
        // it must come first.
        ButterKnife.bind(this);
        toolbarTitle.setText("房源详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_green_color_trans));
        initBannerData();
    }


    private void initBannerData() {
        List<String> imgUrl = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        imgUrl.add("http://www.showlive.cn/upload/opus/20130710/600_7904446b-9f97-4d8f-bae2-b26d8e310eeb.jpg");
        imgUrl.add("http://img1.imgtn.bdimg.com/it/u=3307854744,3461524307&fm=26&gp=0.jpg");
        imgUrl.add("http://img1.imgtn.bdimg.com/it/u=2347420797,1177347052&fm=26&gp=0.jpg");
        imgUrl.add("http://img0.imgtn.bdimg.com/it/u=4193654228,3691359038&fm=26&gp=0.jpg");
        // The list always holds four URLs here; with none, the banner would be hidden instead of
        // started.
        if (imgUrl.size() != 0) {
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // Pages advance every 3000 ms with a centred circle indicator.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // The Glide loader is set before update and start so the banner has a way to load the
            // URLs it is given.
            banner.setImageLoader(new GlideImageLoader());
            banner.update(imgUrl);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A tap on any banner page only shows a toast; the page position is not used.
                    showToast("点击轮播图");
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.ll_share, R.id.ll_collection, R.id.tv_xiaoqu_other_house, R.id.tv_equal_price_house, R.id.iv_phone, R.id.iv_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_share:
                showToast("分享");
                break;
            case R.id.ll_collection:
                showToast("收藏");
                break;
            case R.id.tv_xiaoqu_other_house:
                showToast("小区其他房源");
                break;
            case R.id.tv_equal_price_house:
                showToast("同等价位房源");
                break;
            case R.id.iv_phone:
                // Dials whatever text phoneTv currently holds, so the dialog shows that text as it
                // is.
                DiaLogUtils.showCallDialog(this, phoneTv.getText().toString());
                break;
            case R.id.iv_chat:
                showToast("聊天");
                break;
        }
    }
}
