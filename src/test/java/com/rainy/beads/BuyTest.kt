/*
 * Tests the purchase screen from the moment it opens until the order is paid or left unpaid. A
 * logged-in user reaches BuyAct from the locked Next button in MusicAct or through
 * AccountVM.loginThenBuy. openBuy waits until the three goods arrive from the backend. Payment
 * goes through the WeChat and Alipay SDK classes, whose results the tests set through
 * WXAPIFactory.payAnswer and PayTask.statusAnswer. A paid result also calls notifyPaid, which
 * posts the provider's confirmation to the backend. Only then does the order become paid and
 * AccountVM report a member. After each test, unpaidAgain restores the answers that leave an order
 * unpaid.
 */
package com.rainy.beads

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alipay.sdk.app.PayTask
import com.bririvik.fozhu.R
import com.bririvik.fozhu.wxapi.WXPayEntryActivity
import com.rainy.beads.databinding.ItemPriceBinding
import com.rainy.beads.ui.act.BuyAct
import com.rainy.beads.ui.act.MusicAct
import com.rainy.beads.ui.vm.AccountVM
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalia.common.net.ApiEndpoint
import java.net.HttpURLConnection
import java.net.URL
import java.util.function.Function
import java.util.function.ToIntFunction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The payment provider confirms the order to the backend. */
internal fun notifyPaid(outTradeNo: String) {
    // The request goes to localhost on the port the app uses, so it reaches the same backend as
    // the app.
    val c = URL("http://localhost:${ApiEndpoint.port}/api/pay/notify?outTradeNo=$outTradeNo").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    // A 200 answer shows the backend accepted the confirmation for that order number.
    assertEquals(200, c.responseCode)
    c.disconnect()
}

/**
 * Shared with other test files; the activity is fully created, started and resumed before it is
 * returned.
 */
internal fun openMusic(): MusicAct = Robolectric.buildActivity(
    MusicAct::class.java, Intent(RuntimeEnvironment.getApplication(), MusicAct::class.java)
).setup().get()

/** On a phone's screen, where the whole buy screen shows. */
@Config(qualifiers = "w360dp-h780dp")
class BuyTest : UserAppTest() {
    // The text colour that marks the selected price row.
    private val gold = Color.parseColor("#FFC401")

    /** A finger's tap in the middle of [view], dispatched to its window as the screen delivers it. */
    private fun tap(view: View) {
        // The view's window coordinates; the touch lands at their centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and carry no meta state.
            val event = MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            // Dispatching from the root runs the hierarchy's hit testing and touch handling, which
            // performClick would skip.
            view.rootView.dispatchTouchEvent(event)
        }
        // Drains the main looper so the click handlers posted by the touch run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun unpaidAgain() {
        // Tests that set a paying answer would otherwise leak it into the next test, which expects
        // an unpaid order.
        WXAPIFactory.payAnswer = ToIntFunction { BaseResp.ErrCode.ERR_USER_CANCEL }
        PayTask.statusAnswer = Function { "6001" }
    }

    private fun openBuy(): BuyAct {
        val buy = Robolectric.buildActivity(BuyAct::class.java, started(BuyAct::class.java)).setup().get()
        // The goods come from the backend, so the test polls until all three rows are laid out.
        waitUntil { buy.binding.recyclerPrice.childCount == 3 }
        return buy
    }

    private fun items(buy: BuyAct) = (0 until 3).map {
        // Each row is a data-bound item, so its binding is non-null; the order follows the
        // adapter's positions.
        DataBindingUtil.getBinding<ItemPriceBinding>(buy.binding.recyclerPrice.getChildAt(it))!!
    }

    @Test
    fun lockedNextOpensTheGoodsAndWeChatPayEndsUnpaid() {
        start("buyer_wx")
        assertTrue(loggedIn())
        // The user is not a member, so the locked Next action opens the purchase screen.
        openMusic().binding.nextButton.performClick()
        val buy = openBuy()
        assertEquals(listOf("终身会员", "年度会员", "月度会员"), items(buy).map { it.nameText.text.toString() })
        assertEquals(listOf("￥128.0", "￥68.0", "￥18.0"), items(buy).map { it.originalPriceText.text.toString() })
        // The first row, the lifetime good, starts out selected.
        assertEquals(listOf(true, false, false), items(buy).map { it.realPriceText.currentTextColor == gold })
        // Selecting the annual row moves the gold colour to it.
        items(buy)[1].root.performClick()
        idleFor(100)
        assertEquals(listOf(false, true, false), items(buy).map { it.realPriceText.currentTextColor == gold })

        // WeChat is the payment chosen without any tap, as the recorded order's WECHAT type shows.
        buy.binding.tvPay.performClick()
        // Waits for the activity the WeChat SDK starts, which marks the payment request as sent.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Opening the WeChat result screen delivers the cancel answer set in unpaidAgain.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, started(WXPayEntryActivity::class.java)).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val order = backend.orders.last()
        // The backend stored the annual order, still unpaid, for this user.
        assertEquals(listOf("WECHAT", "年度会员", false), listOf(order.payType, order.good.name, order.paid))
        assertEquals(backend.users.single { it.nickName == "buyer_wx" }.id, order.ownerId)
        assertFalse(AccountVM.isUserMember())
        // A failed payment leaves the purchase screen open.
        assertFalse(buy.isFinishing)
    }

    @Test
    fun alipayPaidAndConfirmedMakesAMember() {
        start("buyer_ali")
        assertTrue(loggedIn())
        // A logged-in non-member gets false here, and the purchase screen opens, which openBuy
        // then picks up.
        assertFalse(AccountVM.loginThenBuy())
        val buy = openBuy()
        // A real touch on the second payment option checks it and unchecks the WeChat one.
        tap(buy.binding.layoutPriceSecond)
        assertEquals(R.mipmap.img_wechat_check, shadowOf(buy.binding.imgPayStatus.drawable).createdFromResId)
        assertEquals(R.mipmap.img_wechat_normal, shadowOf(buy.binding.imgPayStatusWx.drawable).createdFromResId)
        // The answer takes the order number from the Alipay order string and confirms the order
        // before it returns.
        PayTask.statusAnswer = Function { info ->
            notifyPaid(Regex("out_trade_no=(\\w+)").find(info)!!.groupValues[1])
            "9000"
        }
        buy.binding.tvPay.performClick()
        // A paid result closes the purchase screen.
        waitUntil { buy.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        waitUntil { AccountVM.isUserMember() }
        // The default selection is the lifetime good, so the member shows as lifetime.
        assertEquals("终生版会员", AccountVM.expireTime.value)
        assertEquals(listOf("ALIPAY", true), backend.orders.last().let { listOf(it.payType, it.paid) })
    }

    @Test
    fun weChatPaidAndConfirmedMakesAMember() {
        start("buyer_paid")
        assertTrue(loggedIn())
        assertFalse(AccountVM.loginThenBuy())
        val buy = openBuy()
        // The WeChat answer finds the order by its prepay id and confirms it before it reports
        // ERR_OK.
        WXAPIFactory.payAnswer = ToIntFunction { req ->
            notifyPaid(backend.orders.first { it.prepayId == req.prepayId }.outTradeNo)
            BaseResp.ErrCode.ERR_OK
        }
        buy.binding.tvPay.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The result screen delivers ERR_OK, and the app then checks membership with the backend.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, started(WXPayEntryActivity::class.java)).setup()
        waitUntil { buy.isFinishing && AccountVM.isUserMember() }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The backend marks a lifetime purchase with memberType "0".
        assertEquals("0", backend.users.single { it.nickName == "buyer_paid" }.memberType)
    }
}
