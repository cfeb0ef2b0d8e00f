// The records of the backend stand-in's in-memory state (see BackendServer).
package backend

import com.welsalia.common.data.bean.GoodInfo
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An account, found again by its WeChat unionid/openid. memberType is a GOOD_MEMBER_TYPE_* code
 * or null (never a member); expireAt is null for a lifetime ("0") membership.
 */
class UserRecord(val id: Long, val openId: String, val unionId: String?, var nickName: String, var avatarUrl: String) {
    var memberType: String? = null
    var expireAt: LocalDateTime? = null
}

/** An order; payType "WECHAT" or "ALIPAY"; ownerId null when it was placed without a user token. */
class OrderRecord(
    val outTradeNo: String, val prepayId: String?, val payType: String,
    val ownerId: Long?, val good: GoodInfo, val amount: Double
) {
    var paid = false
}

/** The merit of one user: dayValue counts [day] only; apiVersion moves whenever totalValue does. */
class MeritRecord {
    var apiVersion = 0
    var totalValue = 0
    var dayValue = 0
    var day: LocalDate = LocalDate.now()
    var region: String? = null
}

/** An access token of the app's backend. */
internal class AppToken(val userId: Long, val expiresAt: Long)

/** An access token of the WeChat open platform: the WeChat account it signs in. */
internal class WxGrant(val openId: String, val unionId: String, val account: String, val expiresAt: Long)
