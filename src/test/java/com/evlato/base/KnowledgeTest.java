/*
 * Drives the knowledge tab and the article detail page through Robolectric and checks each result
 * twice: on screen, and in what the server then reports through my(...). Each test logs in first.
 * Activities built through open are collected in opened and destroyed after the test, while hosted
 * and openList put a fresh KnowledgeFragment into a bare FragmentActivity. Tests that need unusual
 * content reach into the server's classes and articles lists by reflection, change them in place,
 * and put them back in a finally block so that later tests see the usual content.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlato.base.databinding.ActivityKnowledgeDetailBinding;
import com.evlato.base.model.MemberModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.ui.knowledge.KnowledgeFragment;
import com.evlato.base.util.EventManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import foundation.widget.webview.config.ImageClickInterface;

/**
 * The knowledge tab (classes, paged articles, banner) and the detail page (article with like and
 * share, own and partner curves, shop page) against the backend stand-in.
 */
public class KnowledgeTest extends AppTest {
    /**
     * Every controller started through open, in start order; close walks this list after each
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroyed so that no knowledge tab stays registered for events of later tests. */
    @After
    public void close() {
        // Each controller is destroyed whichever test opened it, including the bare hosts made by
        // hosted.
        for (ActivityController<?> c : opened) c.destroy();
    }

    /** The knowledge tab hosted as MainActivity hosts it. */
    private KnowledgeFragment hosted() {
        // The host is set up first so that the fragment has a resumed activity and a content frame
        // to attach to.
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        KnowledgeFragment f = new KnowledgeFragment();
        // commitNow attaches the fragment synchronously, so its view and mRecyclerView exist as
        // soon as hosted returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** The knowledge tab once its classes and first list came. */
    private KnowledgeFragment openList() {
        KnowledgeFragment f = hosted();
        // The usual content has three classes and two articles in the first, and the wait ends
        // only when the tabs and the list both match.
        waitFor("classes and articles", () -> tabs(f).getTabCount() == 3 && rows(f) == 2);
        return f;
    }

    private static TabLayout tabs(KnowledgeFragment f) {
        return (TabLayout) f.getView().findViewById(R.id.tabs);
    }

    private static int rows(KnowledgeFragment f) {
        // The adapter counts one item beyond the articles, which this subtracts: two articles give
        // an item count of 3 and rows returns 2.
        return f.mRecyclerView.getAdapter().getItemCount() - 1;
    }

    private static RecyclerView list(KnowledgeFragment f) {
        // The list is laid out with 800 as its size first, because an unlaid-out RecyclerView
        // binds no view holders and cannot scroll.
        return laidOut(f.mRecyclerView, 800);
    }

    private static View row(KnowledgeFragment f, int i) {
        // Fails with a NullPointerException if position i has no bound holder at that height.
        return list(f).findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean shows(KnowledgeFragment f, int i, String title) {
        return findText(row(f, i), title) != null;
    }

    private <A extends Activity> A open(ActivityController<A> c) {
        opened.add(c);
        // setup takes the activity through create, start and resume, so its views and first
        // requests are in place on return.
        return c.setup().get();
    }

    private KnowledgeDetailActivity detail(Intent i) {
        return open(Robolectric.buildActivity(KnowledgeDetailActivity.class, i));
    }

    private static WebView web(KnowledgeDetailActivity a) {
        return (WebView) a.findViewById(R.id.webView);
    }

    private static ActivityKnowledgeDetailBinding binding(KnowledgeDetailActivity a) {
        // The binding is found through one of its views; tv_shopping is the button whose click
        // likes or unlikes, so getBean and getIslike show the article head loaded into the page.
        return DataBindingUtil.findBinding(a.findViewById(R.id.tv_shopping));
    }

    private static JsonObject article(String id) {
        // Reads the article head straight from the server, apart from any page, so counts can be
        // compared before and after a click.
        return my("thinformation/infoHead", "id", id).getAsJsonObject("data").getAsJsonObject("informationVoInfo");
    }

    @Test
    public void listShowsClassesArticlesAndBanner() throws Exception {
        loggedIn();
        KnowledgeFragment f = openList();
        assertEquals("基础知识", tabs(f).getTabAt(0).getText());
        assertTrue(shows(f, 0, "认识宫颈黏液的变化"));
        // Clicking the first row starts the detail page with the article id under KEY_KNOWLEDGE
        // and the article title under "title".
        row(f, 0).performClick();
        Intent open = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra(KnowledgeDetailActivity.KEY_KNOWLEDGE));
        assertEquals("认识宫颈黏液的变化", open.getStringExtra("title"));

        // The banner view holds a ViewPager as its first child; its pages exist only once the
        // banner content has arrived, hence the wait.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) f.getView().findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner", () -> banner.getAdapter() != null && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals("分享得珍珠，珍珠换好礼", page.getStringExtra("title"));
        KnowledgeDetailActivity a = detail(page);
        // A banner page carries its own address under "banner", and the detail page loads that
        // address unchanged.
        assertEquals(page.getStringExtra("banner"), web(a).getUrl());

        // Selecting another tab replaces the list with that class's articles, which also number
        // two.
        tabs(f).getTabAt(1).select();
        waitFor("second class", () -> rows(f) == 2 && shows(f, 0, "体温升高说明了什么"));
    }

    @Test
    public void articlePageLikesBothWays() throws Exception {
        loggedIn();
        // The same intent is reused for the second page below, so both pages show article 1.
        Intent open = new Intent().putExtra(KnowledgeDetailActivity.KEY_KNOWLEDGE, "1").putExtra("title", "什么是自然避孕法");
        KnowledgeDetailActivity a = detail(open);
        waitFor("article head", () -> binding(a).getBean() != null);
        // A fresh member has not liked the article, so islike starts at 0.
        assertEquals(0, (int) binding(a).getIslike());
        // The article address ends with the member's token, which is the part the share test
        // strips out.
        assertTrue(web(a).getUrl().endsWith("/thermometer/api/thinformation/infoH5?id=1&token=" + DatasStore.getToken()));
        // The page registers an ImageClickInterface under "injectedObject"; calling openImage as
        // the page script would starts an activity whose data is the image address.
        ImageClickInterface bridge = (ImageClickInterface) shadowOf((android.webkit.WebView) web(a).getView()).getJavascriptInterface("injectedObject");
        bridge.openImage("http://x/a.png");
        assertEquals("http://x/a.png", nextStarted().getDataString());

        // The count is read before the click so that the check holds whatever count the server
        // starts with: likes n becomes n + 1, then goes back to n.
        int likes = article("1").get("likecount").getAsInt();
        a.findViewById(R.id.tv_shopping).performClick();
        waitFor("liked", () -> "点赞成功".equals(toast()));
        assertEquals(1, (int) binding(a).getIslike());
        assertEquals(likes + 1, article("1").get("likecount").getAsInt());

        // A second page on the same article reads islike 1 from the server, which shows that the
        // like was stored and not only displayed; its click then undoes the like.
        KnowledgeDetailActivity again = detail(open);
        waitFor("liked on reopening", () -> binding(again).getBean() != null);
        assertEquals(1, (int) binding(again).getIslike());
        again.findViewById(R.id.tv_shopping).performClick();
        waitFor("unliked", () -> "已取消点赞".equals(toast()));
        assertEquals(0, (int) binding(again).getIslike());
        assertEquals(0, article("1").get("islike").getAsInt());
        assertEquals(likes, article("1").get("likecount").getAsInt());
    }

    @Test
    public void shareRewardsPearls() throws Exception {
        loggedIn();
        // The pearl balance before sharing, so that the reward is checked as a difference.
        int before = my("thuser/getMyPearl").get("data").getAsInt();
        KnowledgeDetailActivity a = detail(new Intent().putExtra(KnowledgeDetailActivity.KEY_KNOWLEDGE, "3").putExtra("title", "如何正确测量基础体温"));
        a.findViewById(R.id.base_title_right_image).performClick();
        // Item 1 of the share dialog starts an intent that wraps the send intent under
        // EXTRA_INTENT, and the shared text is read from that wrapped intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // the shared link is the page's, without the member's token
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains(web(a).getUrl().replace("&token=" + DatasStore.getToken(), "")));
        assertFalse(shared.contains(DatasStore.getToken()));
        waitFor("shared", () -> "分享成功".equals(toast()));
        // One reported share adds ten pearls to the balance the server returns.
        assertEquals(before + 10, my("thuser/getMyPearl").get("data").getAsInt());
    }

    @Test
    public void curvesAndShopPage() throws Exception {
        MemberModel me = loggedIn();
        // The common tail of both curve addresses; only the user id after it differs.
        String curve = "/stata?token=" + DatasStore.getToken() + "&userId=";
        // An intent with no extras opens the member's own curve, addressed with the member's id.
        KnowledgeDetailActivity mine = detail(new Intent());
        assertEquals("我的曲线图", title(mine));
        assertTrue(web(mine).getUrl().endsWith(curve + me.id));
        // A "banlv" extra switches to the partner curve, with that id in place of the member's.
        KnowledgeDetailActivity partner = detail(new Intent().putExtra("banlv", "77"));
        assertEquals("伴侣曲线图", title(partner));
        assertTrue(web(partner).getUrl().endsWith(curve + "77"));
        // A "shop" extra is loaded exactly as given, with no token added, under the "title" extra.
        KnowledgeDetailActivity shop = detail(new Intent().putExtra("shop", "http://shop.example/p/1").putExtra("title", "商城"));
        assertEquals("商城", title(shop));
        assertEquals("http://shop.example/p/1", web(shop).getUrl());
    }

    /** The backend stand-in's operator content of that name (classes, articles). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> content(String name) throws Exception {
        // Reads a private field of the server by name and returns the live list, so changes made
        // through it show up in the server's next answers.
        Field field = server.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (List<JsonObject>) field.get(server);
    }

    @Test
    public void noClassesLeaveTheTabEmpty() throws Exception {
        List<JsonObject> classes = content("classes");
        // The copy is taken before clearing because the finally block restores the list from it.
        List<JsonObject> kept = new ArrayList<>(classes);
        classes.clear();
        try {
            loggedIn();
            KnowledgeFragment f = hosted();
            // The loading dialog closing marks that the server has answered, since no tab or row
            // ever appears to wait for.
            waitFor("answered", () -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, tabs(f).getTabCount());
            assertEquals(0, rows(f));
        } finally {
            // Restored even if an assertion failed, so other tests see the usual classes.
            classes.addAll(kept);
        }
    }

    @Test
    public void pagingLoadsMoreUntilLastPage() throws Exception {
        // The operator content has no class longer than a page, so one gets 11 more articles here.
        List<JsonObject> articles = content("articles");
        List<JsonObject> added = new ArrayList<>();
        // i from 10 to 20 gives 11 articles with ids 9010 to 9020, all in class 3, and keeps every
        // two-digit field the same length.
        for (int i = 10; i < 21; i++) {
            added.add(JsonParser.parseString("{id:90" + i + ",classifyId:3,title:'问答" + i + "',author:'编辑部',pubtime:'2018-01-" + i
                    + " 10:00:00',coverpic:'q.png',readcount:0,likecount:0,status:0,content:'答'}").getAsJsonObject());
        }
        // Class 3 already holds one article, so it now has 12: ten on page one and two on page
        // two, and asking for page three returns none.
        articles.addAll(added);
        try {
            loggedIn();
            KnowledgeFragment f = openList();
            tabs(f).getTabAt(2).select();
            waitFor("first page", () -> rows(f) == 10);
            list(f).scrollBy(0, 100000);
            // currentPage reaches 2 together with the two extra rows, so the page number counts
            // the pages already loaded.
            waitFor("second page", () -> rows(f) == 12 && f.currentPage == 2);
            list(f).scrollBy(0, 100000);
            // After the empty third page the list shows its end text.
            waitFor("last page", () -> f.currentPage == 3 && findText(list(f), "已加载全部") != null);
            // Scrolling back and then down again after the end must not ask for more: the page
            // stays at 3 and the rows at 12.
            list(f).scrollBy(0, -500);
            list(f).scrollBy(0, 100000);
            assertEquals(3, f.currentPage);
            assertEquals(12, rows(f));

            // Event 1000 makes the tab load its current class again from page one.
            EventManager.post(1000, "");
            waitFor("reloaded", () -> rows(f) == 10 && f.currentPage == 1);
            tabs(f).getTabAt(0).select();
            waitFor("other class alone", () -> rows(f) == 2 && shows(f, 0, "认识宫颈黏液的变化"));
            // a short pull-to-refresh ends loading more; a later full one starts it again
            f.onRefresh();
            // The first class has two articles, fewer than a page, so this refresh ends loading
            // more and shows the end text.
            waitFor("short refresh", () -> findText(list(f), "已加载全部") != null);
            tabs(f).getTabAt(2).select();
            waitFor("long class", () -> rows(f) == 10);
            // The stored article is changed in place, so only a new fetch can show the new title
            // in the second row.
            added.get(10).addProperty("title", "问答更新");
            f.onRefresh();
            waitFor("full refresh", () -> shows(f, 1, "问答更新"));
            list(f).scrollBy(0, 100000);
            // Loading more works again because the refresh brought back a full page of ten.
            waitFor("more after the refresh", () -> rows(f) == 12);
        } finally {
            // The added articles are removed whatever the outcome, so class 3 has its usual
            // content again.
            articles.removeAll(added);
        }
    }
}
