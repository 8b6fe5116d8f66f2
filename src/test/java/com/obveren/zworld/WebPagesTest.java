/*
 * Robolectric tests for the two web screens, each run against server data that Backend.reset
 * restores first. The first test opens WebActivity with the extras of a news item and checks the
 * URL it loaded. It then opens the share popup once per platform and checks that the window dims
 * to 0.3 alpha while the popup shows. Each platform tap must close the popup, restore the alpha
 * and bring a success toast. The second test taps a home banner with a device location set and
 * reads HelpWebActivity's title and HTML. It also checks the fallback title for content given
 * without a title.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.obveren.zworld.views.activitys.HelpWebActivity;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages: a page with its share menu and each platform, and HTML content from the home banner. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void seed() {
        // Each test starts from the same server data, which the banner check relies on.
        Backend.reset();
    }

    @Test
    public void aSharedPageOffersFivePlatformsAndEachShareReportsBack() {
        // Paths are appended to the base directly, so the property must already end with a slash.
        String base = System.getProperty("zworld.server");
        // the extras a news item hands over (NewsAdapter): a page with a share title
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "查看详情").putExtra("url", base + "view/news/1401.html").putExtra("shareTitle", "本周新盘开盘")
                .putExtra("shareContent", "朝阳公园小区本周开盘").putExtra("shareImgUrl", base + "images/news_1401.png")).setup().get();
        assertEquals(base + "view/news/1401.html", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        // The two arrays run in parallel: index i pairs a platform's name in the toast with its
        // button in the popup.
        String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE", "SINA"};
        int[] buttons = {R.id.ll_weixin, R.id.ll_pengyouquan, R.id.ll_qq, R.id.ll_qqzone, R.id.ll_sina};
        for (int i = 0; i < platforms.length; i++) {
            // The menu is reopened on every round because a platform tap closes it.
            Ui.click(page, R.id.click_menu_right);
            PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(share.isShowing());
            assertEquals(0.3f, page.getWindow().getAttributes().alpha, 0.01f);
            Ui.click(share.getContentView().findViewById(buttons[i]));
            assertFalse(share.isShowing());
            assertEquals(1f, page.getWindow().getAttributes().alpha, 0.01f);
            Ui.awaitToast(platforms[i] + " 分享成功啦");
        }
        Ui.click(page, R.id.back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBannerOfHtmlShowsItsContentUnderItsName() {
        // Sets a device location with the permission granted, then waits for the home tab to show
        // the banner whose text includes 2人报名.
        Ui.deviceAt(39.9219, 116.4864);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.await("the banner", () -> Ui.shown(main).contains("[2人报名]"));
        // The tap must start HelpWebActivity; Ui.next waits for the start and checks the screen's
        // class.
        Ui.click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.new_banner)).getChildAt(0)).getChildAt(1));
        HelpWebActivity help = Ui.next(main, HelpWebActivity.class);
        assertTrue(Ui.shown(help), Ui.shown(help).contains("[购房须知]"));
        // The banner's HTML reaches the WebView through loadDataWithBaseURL rather than a URL
        // load.
        String html = shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("签约前请核对房屋产权证明"));
        Ui.click(help, R.id.btn_back);
        assertTrue(help.isFinishing());

        // With only "content" and no "title" extra, the screen must fall back to the title 查看详情.
        HelpWebActivity untitled = Robolectric.buildActivity(HelpWebActivity.class, new Intent().putExtra("content", "<p>无标题</p>")).setup().get();
        assertTrue(Ui.shown(untitled).contains("[查看详情]"));
    }
}
