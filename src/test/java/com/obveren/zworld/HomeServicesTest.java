package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.activitys.home.NewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's services: one-click derive, news, the loan calculators, tax items, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen shows every row of a page
public class HomeServicesTest {

    @Before
    public void seed() {
        Backend.reset();
    }

    @Test
    public void newsListsSearchesLoadsMoreAndOpensAnItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.ll_suggestion);
        NewsActivity news = Ui.next(main, NewsActivity.class);
        Ui.awaitShown(news, "契税优惠延续");
        assertFalse(Ui.shown(news).contains("北京二手房成交回暖")); // the sixth, on the second page
        ((PullToRefreshRecyclerView) news.findViewById(R.id.pullToRefreshRecyclerView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Ui.awaitShown(news, "北京二手房成交回暖");
        Ui.type(news, R.id.et_input, "公积金");
        Ui.click(news, R.id.iv_search);
        Ui.awaitShown(news, "公积金贷款额度调整");
        assertFalse(Ui.shown(news).contains("契税优惠延续"));
        Ui.tap(news, "公积金贷款额度调整");
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("informationDetail.html?id=1602"));
    }
}
