/*
 * Drives the pearl screens of the app under Robolectric against the backend: each flow starts from
 * a logged-in member, works the real views, and checks both what the screens show and what the
 * backend then reports. sharedOnce must run before pearls, because pearls blocks until the balance
 * text it is given, "10" in every test here, and the battery product row are both on screen. The
 * ActivityController that pearls returns lets a test cycle the screen's lifecycle later. rowButton
 * and tab reach into the list rows and switch pages, and every test goes through them.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.ui.mine.AddAddressActivity;
import com.evlato.base.ui.mine.DescriptionGetFragment;
import com.evlato.base.ui.mine.ExchangeRulesFragment;
import com.evlato.base.ui.mine.MyPearlsActivity;
import com.evlato.base.ui.mine.PearlDescriptionActivity;
import com.evlato.base.ui.mine.RecordExchangeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.support.design.widget.TabLayout;

/**
 * Pearls (J18): balance, shop, exchange with an address, ledger, exchange records and the rules,
 * through the real screens against the backend stand-in; pearls come from the share reward only.
 */
public class PearlsTest extends AppTest {

    /** A fresh member who has shared once, as the app reports a share (token in the query). */
    static void sharedOnce() {
        // loggedIn comes first so the share report is sent for a member with a token; the tests
        // then expect this single share to show as a balance of 10.
        loggedIn();
        my("thinformation/shareSuccess");
    }

    /**
     * setup takes the activity through create, start and resume, and the wait covers the
     * asynchronous load, so callers can click rows without racing the network reply.
     */
    static ActivityController<MyPearlsActivity> pearls(String balance) {
        ActivityController<MyPearlsActivity> c = Robolectric.buildActivity(MyPearlsActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        waitFor("balance " + balance, () -> findText(root, balance) != null && findText(root, "避孕体温计电池") != null);
        return c;
    }

    /** The button with the given id in the list row showing the given text. */
    static View rowButton(View root, String text, int id) {
        // The row root is taken as the grandparent of the label that findText returns, so this
        // relies on the row layout nesting its label exactly two levels down. It throws if the
        // text is not on screen.
        return ((View) findText(root, text).getParent().getParent()).findViewById(id);
    }

    /**
     * idle drains the main looper so any work the tab selection queued has run before the caller
     * inspects the views.
     */
    static void tab(MyPearlsActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(i).select();
        idle();
    }

    @Test
    public void balanceShopAndLedger() throws Exception {
        // Tab 0 lists the products with their prices, and tab 1 is the ledger, where the one share
        // appears as a +10 share reward.
        sharedOnce();
        MyPearlsActivity a = pearls("10").get();
        View r = a.getWindow().getDecorView();
        assertNotNull(findText(r, "记录手册"));
        assertNotNull(findText(r, "+100珍珠"));
        tab(a, 1);
        waitFor("ledger", () -> findText(r, "分享奖励") != null);
        assertNotNull(findText(r, "+10"));

        tab(a, 0);
        rowButton(r, "记录手册", R.id.tv_shopping).performClick();
        Intent page = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), page.getComponent().getClassName());
        // Only the suffix of the "shop" extra is checked, so the host part of the product URL may
        // differ.
        assertTrue(page.getStringExtra("shop").endsWith("thproduct/h5?id=2"));
    }

    @Test
    public void exchangeWithAddressThenRecords() throws Exception {
        // Order matters here: the records page is checked empty before any exchange, and the later
        // check expects exactly the one exchange this test makes.
        sharedOnce();
        ActivityController<MyPearlsActivity> c = pearls("10");
        MyPearlsActivity a = c.get();
        View r = a.getWindow().getDecorView();
        // The click only records the intent, so the test checks its target and then opens its own
        // RecordExchangeActivity to inspect it.
        a.findViewById(R.id.base_title_right).performClick();
        assertEquals(RecordExchangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        View none = open(RecordExchangeActivity.class).getWindow().getDecorView();
        // isShown is required as well as presence, so the empty-state view must actually be
        // visible and not just inflated.
        waitFor("no records", () -> findText(none, "暂无兑换记录") != null && findText(none, "暂无兑换记录").isShown());

        tab(a, 1);
        waitFor("ledger", () -> findText(r, "分享奖励") != null);
        rowButton(r, "避孕体温计电池", R.id.tv_exchange).performClick();
        Intent i = nextStarted();
        // The product id travels under the address key: the battery row passes "1", and the
        // refused test below passes "3" by hand.
        assertEquals("1", i.getStringExtra(AddAddressActivity.KEY_ADDRESS));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, i).setup().get();
        ((EditText) add.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900000000");
        // The city row opens an AlertDialog picker, and its positive button accepts the
        // preselected region. That region fills both tv_city and the start of edit_address, which
        // is why the street is appended rather than set.
        add.findViewById(R.id.linear_city).performClick();
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        city.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("四川省成都市武侯区", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        EditText address = (EditText) add.findViewById(R.id.edit_address);
        assertEquals("四川省成都市武侯区", address.getText().toString());
        address.append("科华北路1号");
        add.findViewById(R.id.submit).performClick();
        // Submission is asynchronous and the screen finishes only after the reply, so waiting on
        // isFinishing keeps the toast and balance checks after the backend has answered.
        waitFor("exchange", add::isFinishing);
        assertEquals("提交成功", toast());
        // The balance of 10 minus the battery's price of 10 (the record shows +10珍珠) leaves 0 once
        // the balance reloads.
        waitFor("balance reload", () -> findText(r, "0") != null);

        // Stopping and restarting the controller plays the return to the screen, and that is what
        // brings the ledger line for the exchange into view.
        c.stop().restart().start().resume();
        waitFor("ledger line", () -> findText(r, "兑换避孕体温计电池") != null);
        assertNotNull(findText(r, "-10"));
        // The newest order is the first entry of the list, and its address is the picked region
        // joined with the appended street.
        JsonObject order = my("thorder/getMyOrder").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("四川省成都市武侯区科华北路1号", order.get("recipientsaddress").getAsString());

        View rec = open(RecordExchangeActivity.class).getWindow().getDecorView();
        waitFor("record", () -> findText(rec, "避孕体温计电池") != null);
        assertNotNull(findText(rec, "+10珍珠"));
    }

    @Test
    public void rulesPages() {
        // The description screen keeps its pages as fragments tagged page0 and page1.
        PearlDescriptionActivity d = open(PearlDescriptionActivity.class);
        Fragment rules = d.getSupportFragmentManager().findFragmentByTag("page0");
        assertTrue(rules instanceof ExchangeRulesFragment && rules.isVisible());
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        Fragment get = d.getSupportFragmentManager().findFragmentByTag("page1");
        // page0 is hidden rather than removed, so the reference taken before the switch stays
        // valid and must report isHidden.
        assertTrue(get instanceof DescriptionGetFragment && get.isVisible() && rules.isHidden());
    }

    @Test
    public void refusedExchange() throws Exception {
        // The 记录手册 row costs 100 pearls (+100珍珠) against a balance of 10, so its exchange button
        // shows a toast and starts nothing.
        sharedOnce();
        MyPearlsActivity a = pearls("10").get();
        View r = a.getWindow().getDecorView();
        // Only the started intent is checked; the test stays on the pearls screen, and the wait
        // makes sure the rows are still there.
        a.findViewById(R.id.lin_description).performClick();
        assertEquals(PearlDescriptionActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor("rows", () -> findText(r, "记录手册") != null);
        rowButton(r, "记录手册", R.id.tv_exchange).performClick();
        assertEquals("珍珠数量不够,请赚取珍珠", toast());
        assertNull(nextStarted());

        // The screen was opened for a 500-pearl product: the backend refuses and keeps the balance.
        Intent i = new Intent().putExtra(AddAddressActivity.KEY_ADDRESS, "3");
        // The form is validated in order, name then phone then address, with a whitespace-only
        // address counting as empty, and each failure shows its own toast.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, i).setup().get();
        View submit = add.findViewById(R.id.submit);
        submit.performClick();
        assertEquals("请输入收获姓名", toast());
        ((EditText) add.findViewById(R.id.edit_name)).setText("张三");
        submit.performClick();
        assertEquals("请输入手机号码", toast());
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.edit_address)).setText("  ");
        submit.performClick();
        assertEquals("请输入详细地址", toast());
        ((EditText) add.findViewById(R.id.edit_address)).setText("成都市武侯区");
        // The refusal toast has the same text as the earlier one from the list screen, so a rise
        // in the toast count, not the text, shows that the new reply arrived.
        int toasts = ShadowToast.shownToastCount();
        submit.performClick();
        waitFor("refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("珍珠数量不够,请赚取珍珠", toast());
        // The screen stays open after a refused exchange.
        assertFalse(add.isFinishing());
    }
}
