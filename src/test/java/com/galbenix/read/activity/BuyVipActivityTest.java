/*
 * Robolectric tests of the membership screens reached from the mine tab: plan choice and payment
 * in BuyVipActivity, the redeem-code dialogs, the free-VIP copy screen and the agreement link.
 * Each test gets the stub server and fresh repositories in @Before and logs in with its own
 * account, so orders and membership do not carry between tests. Screens are opened by clicking the
 * real rows and building the activity from the intent they started, and outcomes are read from the
 * orders the server records, the dialogs ShadowDialog reports and the latest toast.
 */
package com.galbenix.read.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galbenix.read.MainActivity;
import com.galbenix.read.R;
import com.galbenix.read.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.network.SessionManager;
import app.ui.UserFragment;
import app.ui.UserFragmentTest;
import server.StubServer;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // room for the three plan cards
public class BuyVipActivityTest {
    /**
     * The stub server, used to read the latest order id and to mark an order paid.
     */
    private StubServer server;
    /**
     * Set by mine(); the tests read the activity it starts next.
     */
    private MainActivity main;

    @Before
    public void server() {
        server = TestServer.get();
        UserFragmentTest.freshRepositories();
    }

    private UserFragment mine() {
        // A new MainActivity on every call, so a second call in one test sees a fresh screen after
        // a new login.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return UserFragmentTest.mine(main);
    }

    /** The "mine" tab's buy-VIP row. */
    private BuyVipActivity openPlans() {
        mine().binding.toVip.performClick();
        return Robolectric.buildActivity(BuyVipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static BuyVipActivity withPlans(BuyVipActivity buy) {
        // The plan list is ready once all three cards are in it.
        TestServer.until(() -> buy.priceList.getChildCount() == 3);
        return buy;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String order(BuyVipActivity buy) {
        // The order id from before paying lets the test prove a new order was made.
        String before = server.lastOrderId();
        buy.payButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The payment sheet shows the price of the plan selected by default.
        assertEquals("¥128", text(sheet.findViewById(R.id.paymentPrice)));
        sheet.findViewById(R.id.wechatPay).performClick();
        // The test device has no WeChat client, so the toast saying so marks the end of the
        // payment attempt.
        TestServer.until(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(before, server.lastOrderId());
        return server.lastOrderId();
    }

    @Test
    public void plansShowTheRecommendedSelectedAndATapSelectsAnother() throws Exception {
        TestServer.login("13600000001");
        BuyVipActivity buy = withPlans(openPlans());
        // Expected duration label and price for each card, in list order.
        String[][] cards = {{"1个月", "18"}, {"1年", "128"}, {"终身", "298"}};
        for (int i = 0; i < cards.length; i++) {
            View card = buy.priceList.getChildAt(i);
            assertEquals(cards[i][0], text(card.findViewById(R.id.textPlanDuration)));
            assertEquals(cards[i][1], text(card.findViewById(R.id.textPlanPrice)));
            // Only the middle card carries the recommended tag.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.textRecommendTag).getVisibility());
        }
        // The pay button starts with the recommended plan's price.
        assertEquals("¥128 立即开通", text(buy.payButton));
        buy.priceList.getChildAt(0).performClick();
        // Tapping the first card moves the button to that plan's price.
        TestServer.until(() -> text(buy.payButton).equals("¥18 立即开通"));
    }

    @Test
    public void payOrdersAndSaysWeChatIsNotInstalled() throws Exception {
        TestServer.login("13600000002");
        order(withPlans(openPlans()));
    }

    @Test
    public void payWithNoPlanSelectedAsksForOne() throws Exception {
        TestServer.login("13600000003");
        // Holding the server's lock keeps the plans from arriving, so no plan is selected when pay
        // is pressed.
        synchronized (server) { // the plans have not come yet
            BuyVipActivity buy = openPlans();
            buy.payButton.performClick();
            assertEquals("请先选择一个会员套餐", ShadowToast.getTextOfLatestToast());
            // Without a plan the click only shows a toast, and no payment sheet opens.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void paidResultThroughWeChatsResultActivityShowsSuccess() throws Exception {
        TestServer.login("13600000004");
        BuyVipActivity buy = withPlans(openPlans());
        String orderId = order(buy);
        // The order is made paid on the server before the app hears the result.
        assertTrue(server.markOrderPaid(orderId));
        Dialog sheet = ShadowDialog.getLatestDialog();

        // WeChat answers through the SDK's own channel to the app's result activity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // prepayId carries the order id the server created.
        resp.prepayId = orderId;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = buy.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The SDK call starts the result activity through the application, so its intent is read
        // from the application's shadow; built from that intent, WXPayEntryActivity finishes at
        // once.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get().isFinishing());
        // A dialog other than the payment sheet means the success dialog has appeared.
        TestServer.until(() -> ShadowDialog.getLatestDialog() != sheet);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("¥128", text(success.findViewById(R.id.successPrice)));
        // The yearly plan is shown as a 12-month membership.
        assertEquals("12个月会员", text(success.findViewById(R.id.successMemberType)));
        // The session's stored user JSON must come to show member 1.
        TestServer.until(() -> SessionManager.getInstance(null).preferences.getString("USER_JSON", "").contains("\"member\":1"));
        success.findViewById(R.id.btnComplete).performClick();
        // Completing the success dialog also finishes the buy screen.
        assertTrue(buy.isFinishing());
    }

    @Test
    public void refusedCodeShowsTheFailureDialog() throws Exception {
        TestServer.login("13600000005");
        // The mine tab's redeem row opens the code dialog.
        mine().binding.active.performClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((EditText) redeem.findViewById(R.id.editTextCode)).setText("READ-2024");
        redeem.findViewById(R.id.btn_pay).performClick();
        // The refused code swaps the redeem dialog for the failure dialog, which is told apart by
        // having no code field.
        TestServer.until(() -> ShadowDialog.getLatestDialog() != redeem);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertFalse(redeem.isShowing());
        assertNull(failed.findViewById(R.id.editTextCode));
        assertTrue(failed.isShowing());
        failed.findViewById(R.id.btn_cancel).performClick();
        assertFalse(failed.isShowing());
    }

    @Test
    public void redeemAndPayRefusedOnceTheSessionEnded() throws Exception {
        TestServer.login("13600000008");
        BuyVipActivity buy = withPlans(openPlans());
        String before = server.lastOrderId();
        SessionManager.getInstance(null).clearSession(); // signed out meanwhile: the server answers 401
        buy.payButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechatPay).performClick();
        TestServer.until(() -> ShadowToast.getTextOfLatestToast() != null); // the answer reached the screen
        // The refused request leaves no payment request and no new order.
        assertNull(buy.payViewModel.repository.payRequest.getValue());
        assertEquals(before, server.lastOrderId());

        TestServer.login("13600000008");
        // After logging in again, the session is cleared only once the code is typed, so the
        // redeem request itself is what gets refused.
        mine().binding.active.performClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((EditText) redeem.findViewById(R.id.editTextCode)).setText("READ-2024");
        SessionManager.getInstance(null).clearSession();
        redeem.findViewById(R.id.btn_pay).performClick();
        TestServer.until(() -> ShadowDialog.getLatestDialog() != redeem);
        // The refusal still ends in the failure dialog, the one without a code field.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.editTextCode));
    }

    @Test
    public void redeemNeedsALoginAndACode() throws Exception {
        UserFragment mine = mine();
        // Logged out, the redeem row goes to LoginActivity and opens no dialog.
        mine.binding.active.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        TestServer.login("13600000006");
        ShadowLooper.idleMainLooper(); // no post of the login is left for the next test
        mine.binding.active.performClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        // With no code typed, the click only shows a toast and the dialog stays open.
        redeem.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(redeem.isShowing());
    }

    @Test
    public void freeVipCopiesThePromotionText() {
        mine().binding.freeVip.performClick();
        FreeVipActivity free = Robolectric.buildActivity(FreeVipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        free.findViewById(R.id.btn_copy_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) free.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both the clip's label and its text are checked, the text against the screen's reference
        // text resource.
        assertEquals("参考文案", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals(free.getString(R.string.free_vip_reference_text), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());
        free.findViewById(R.id.btn_back).performClick();
        assertTrue(free.isFinishing());
    }

    @Test
    public void userAgreementLinkOpensItsPage() throws Exception {
        TestServer.login("13600000007");
        BuyVipActivity buy = openPlans();
        Spanned text = (Spanned) buy.agreementText.getText();
        // The first clickable span in the agreement text is the user agreement link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(buy.agreementText);
        Intent page = shadowOf(buy).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        // AgreementActivity is told which agreement to show through the type extra.
        assertEquals("user_agreement", page.getStringExtra("type"));
    }
}
