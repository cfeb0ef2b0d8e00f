// Stands in for the maker's servers that the app calls (account, goods, orders, feedback, update
// info, ad options, merit and music), for the payment providers' server callback that confirms an
// order as paid, and for WeChat's OAuth server (the /sns/ code exchange). One JDK HttpServer; the
// state lives in memory (a fresh server is a fresh state) and every answer is computed from it and
// from the data files in /backend/data/ (stubs/backend/data/).
//
// Wire format of the backend calls: {"code":200,"msg":"success","data":<bean>}; an error answers
// {"code":<code>,"msg":<why>} (HTTP 401 with code 401 "token invalid" for a missing, unknown or
// expired token where one is needed). Tokens come in the Authorization header ("Bearer <token>" or
// the raw token); the login call comes with "Basic YXBwOmFwcA==". The /sns/ calls answer like
// WeChat: the JSON itself, or {"errcode":..,"errmsg":..}.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.WePayOrderResp
import com.welsalia.common.net.ApiEndpoint
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class BackendServer private constructor(port: Int) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    private val userList = mutableListOf<UserRecord>()
    private val orderMap = linkedMapOf<String, OrderRecord>()
    private val feedbackList = mutableListOf<Feedback>()
    private val meritMap = linkedMapOf<Long, MeritRecord>()
    private val appTokens = hashMapOf<String, AppToken>()
    private val wxGrants = hashMapOf<String, WxGrant>()
    private val usedCodes = hashSetOf<String>()
    private val merchantKey = newId()
    private var nextUserId = 1L
    private var nextOrder = 1

    private val goods: List<GoodInfo> = gson.fromJson(data("goods.json"), Array<GoodInfo>::class.java).toList()
    private val musics: JsonArray = JsonParser.parseString(data("musics.json")).asJsonArray

    /** The update info served (versionNum 1 = the app's own version: no update). */
    @Volatile
    var updateInfo: UpdateInfo = gson.fromJson(data("update.json"), UpdateInfo::class.java)

    /** The ad options served. */
    @Volatile
    var adOptionInfo: AdOptionInfo = gson.fromJson(data("adoptions.json"), AdOptionInfo::class.java)

    val port: Int get() = http.address.port
    val users: List<UserRecord> get() = synchronized(this) { userList.toList() }
    val orders: List<OrderRecord> get() = synchronized(this) { orderMap.values.toList() }
    val feedbacks: List<Feedback> get() = synchronized(this) { feedbackList.toList() }

    /** Merit by user id. */
    val merits: Map<Long, MeritRecord> get() = synchronized(this) { meritMap.toMap() }

    private val routes: List<Triple<String, Regex, (Call) -> Any?>> = listOf(
        route("POST", "/api/auth/app/login") { login(it) },
        route("GET", "/api/auth/app/info") { userBean(user(it), it.token) },
        route("DELETE", "/api/auth/app/logout") { user(it); appTokens.remove(it.token); true },
        route("GET", "/api/app/goods/group/type/([^/]+)") { user(it); goods.filter { g -> g.groupId == it.groups[0] } },
        route("GET", "/api/app/goods/group/type/([^/]+)/not") { goods.filter { g -> g.groupId == it.groups[0] } },
        route("POST", "/api/app/pay/transactions") { weChatOrder(it, user(it)) },
        route("POST", "/api/app/pay/transactions/not") { weChatOrder(it, optionalUser(it)) },
        route("GET", "/api/app/pay/transactions/prepay_id/([^/]+)") {
            order(user(it)) { o -> o.prepayId == it.groups[0] }.paid
        },
        route("GET", "/api/app/pay/transactions/prepay_id/([^/]+)/not") {
            status(order(null) { o -> o.prepayId == it.groups[0] })
        },
        route("POST", "/api/app/pay/alipay/transactions") { alipayOrder(it, user(it)) },
        route("POST", "/api/app/pay/alipay/transactions/not") { alipayOrder(it, optionalUser(it)) },
        route("GET", "/api/app/pay/alipay/transactions/query") {
            order(user(it)) { o -> o.outTradeNo == it.param("outTradeNo") }.paid
        },
        route("GET", "/api/app/pay/alipay/transactions/query/not") {
            status(order(null) { o -> o.outTradeNo == it.param("outTradeNo") })
        },
        route("POST", "/api/pay/notify") { notifyPaid(it) },
        route("POST", "/api/app_opinion_feedback/app") { feedback(it) },
        route("GET", "/api/app/ad_op/new_update") {
            updateInfo.let { u -> u.copy(downloadUrl = u.downloadUrl?.let { url -> it.absolute(url) }) }
        },
        route("GET", "/api/app/ad_op/info") { adOptionInfo },
        route("GET", "/api/app/merit/musics") { musicList(it) },
        route("GET", "/api/app/bead/merit/info") { meritData(merit(user(it))) },
        route("POST", "/api/app/bead/merit/add") { addMerit(it) },
        route("GET", "/sns/oauth2/access_token") { wxAccessToken(it) },
        route("GET", "/sns/userinfo") { wxUserInfo(it) },
        route("GET", "/static/update.apk") { apk() },
        route("GET", "/static/(\\w+\\.(?:wav|png))") { staticFile(it.groups[0]) },
    )

    init {
        http.createContext("/") { handle(it) }
        http.executor = executor
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    // ---------------------------------------------------------------- account

    private fun login(c: Call): LoginResp<Map<String, Any?>> {
        if (c.authorization != "Basic YXBwOmFwcA==") throw ApiError(401, 401, "client unauthorized")
        val req = gson.fromJson(c.body, LoginReq::class.java) ?: throw bad("no login request")
        if (req.provider != "WECHAT") throw bad("unsupported provider: ${req.provider}")
        val grant = wxGrants[req.token]?.takeIf { it.openId == req.openId && it.expiresAt > now() }
            ?: throw bad("wechat token invalid")
        val user = userList.firstOrNull { it.unionId == grant.unionId || it.openId == grant.openId }
            ?: UserRecord(nextUserId++, grant.openId, grant.unionId, grant.account, "").also { userList += it }
        req.wxUserName?.takeIf { it.isNotBlank() }?.let { user.nickName = it }
        req.wxPic?.takeIf { it.isNotBlank() }?.let { user.avatarUrl = it }
        val token = newId()
        appTokens[token] = AppToken(user.id, now() + TOKEN_SECONDS * 1000)
        return LoginResp(token, newId(), "Bearer", TOKEN_SECONDS, userBean(user, token))
    }

    private fun optionalUser(c: Call): UserRecord? {
        val token = appTokens[c.token ?: return null] ?: return null
        if (token.expiresAt <= now()) {
            appTokens.remove(c.token)
            return null
        }
        return userList.first { it.id == token.userId }
    }

    private fun user(c: Call): UserRecord = optionalUser(c) ?: throw ApiError(401, 401, "token invalid")

    /** The user as the app's User bean reads it, with its membership as of now. */
    private fun userBean(u: UserRecord, token: String?): Map<String, Any?> {
        val member = u.memberType != null
        val active = member && u.expireAt?.isAfter(LocalDateTime.now()) != false
        return mapOf(
            "id" to u.id, "nickName" to u.nickName, "avatarUrl" to u.avatarUrl, "token" to token,
            "mStatus" to active, "mType" to u.memberType, "mExpireStatus" to (member && !active),
            "expireTime" to u.expireAt?.format(TIME_FORMAT)
        )
    }

    // ---------------------------------------------------------------- orders

    private fun newOrder(c: Call, owner: UserRecord?, payType: String, prepayId: String?): OrderRecord {
        val req = gson.fromJson(c.body, PayOrderReq::class.java) ?: throw bad("no order")
        val good = goods.firstOrNull { it.id == req.goodId } ?: goods.firstOrNull { it.name == req.goodName }
            ?: throw bad("good not found: ${req.goodName}")
        val outTradeNo = LocalDateTime.now().format(TRADE_NO_FORMAT) + "%06d".format(nextOrder++)
        return OrderRecord(outTradeNo, prepayId, payType, owner?.id, good, req.amount).also { orderMap[outTradeNo] = it }
    }

    private fun weChatOrder(c: Call, owner: UserRecord?): WePayOrderResp {
        val order = newOrder(c, owner, "WECHAT", "wx" + newId())
        val nonce = newId()
        val time = (now() / 1000).toString()
        // WeChat's app-pay signature: the sorted fields and the merchant key
        val signed = sortedMapOf(
            "appid" to PAY_APP_ID, "noncestr" to nonce, "package" to "Sign=WXPay",
            "partnerid" to PAY_PARTNER_ID, "prepayid" to order.prepayId!!, "timestamp" to time
        ).entries.joinToString("&") + "&key=$merchantKey"
        // The sign is a plain SHA-256 hex digest of the sorted fields and a random per-server key,
        // while WeChat Pay's v2 app-pay sign is MD5 or HMAC-SHA256 with the merchant's API key.
        val sign = hex(MessageDigest.getInstance("SHA-256").digest(signed.toByteArray())).uppercase()
        return WePayOrderResp(
            SignMap(PAY_APP_ID, PAY_PARTNER_ID, order.prepayId, nonce, time, "Sign=WXPay", sign),
            order.outTradeNo
        )
    }

    private fun alipayOrder(c: Call, owner: UserRecord?): AlipayOrderResp {
        val order = newOrder(c, owner, "ALIPAY", null)
        // Alipay's app SDK takes a signed parameter string with app_id, method, biz_content, sign
        // and more; this one has only the trade number, amount and subject, unsigned.
        val orderInfo = "out_trade_no=${order.outTradeNo}&total_amount=${"%.2f".format(order.amount)}" +
            "&subject=${URLEncoder.encode(order.good.name ?: "", Charsets.UTF_8)}"
        return AlipayOrderResp(orderInfo, order.outTradeNo)
    }

    /** The order found by [match], owned by [owner] (or by nobody); any order when [owner] is null. */
    private fun order(owner: UserRecord?, match: (OrderRecord) -> Boolean): OrderRecord =
        orderMap.values.firstOrNull { match(it) && (owner == null || it.ownerId == null || it.ownerId == owner.id) }
            ?: throw ApiError(200, 404, "order not found")

    private fun status(o: OrderRecord) = OrderStatusWithOutTokenResp(o.outTradeNo, o.paid, o.good.name)

    /** The payment provider confirms a payment: the order is paid, its owner gets the good's membership. */
    private fun notifyPaid(c: Call): OrderStatusWithOutTokenResp {
        // The notice here is just an outTradeNo parameter; WeChat Pay's and Alipay's payment
        // notifications carry the amount and a signature, neither of which this stub reads.
        val order = order(null) { it.outTradeNo == c.param("outTradeNo") }
        if (!order.paid) {
            order.paid = true
            userList.firstOrNull { it.id == order.ownerId }?.let { grant(it, order.good.memberType) }
        }
        return status(order)
    }

    private fun grant(u: UserRecord, memberType: String?) {
        if (u.memberType == LIFETIME || memberType !in listOf(LIFETIME, "1", "2", "3")) return
        val now = LocalDateTime.now()
        val from = u.expireAt?.takeIf { it.isAfter(now) } ?: now
        u.expireAt = when (memberType) {
            "1" -> from.plusDays(1)
            "2" -> from.plusMonths(1)
            "3" -> from.plusYears(1)
            else -> null
        }
        u.memberType = memberType
    }

    // ---------------------------------------------------------------- feedback, music, merit

    private fun feedback(c: Call): Boolean {
        val feedback = gson.fromJson(c.body, Feedback::class.java) ?: throw bad("no feedback")
        if ((feedback.content as String?).isNullOrBlank()) throw bad("content is empty")
        feedbackList += feedback
        return true
    }

    private fun musicList(c: Call): JsonArray = musics.deepCopy().onEach { group ->
        group.asJsonObject["detail"].asJsonArray.forEach {
            it.asJsonObject.addProperty("url", c.absolute(it.asJsonObject["url"].asString))
        }
    }

    private fun merit(u: UserRecord): MeritRecord = meritMap.getOrPut(u.id) { MeritRecord() }.apply {
        if (day != LocalDate.now()) {
            day = LocalDate.now()
            dayValue = 0
        }
    }

    private fun meritData(m: MeritRecord) =
        mapOf("apiVersion" to m.apiVersion, "dayValue" to m.dayValue, "totalValue" to m.totalValue)

    private fun addMerit(c: Call): Map<String, Int> {
        val merit = merit(user(c))
        val value = c.param("value")?.toIntOrNull()?.takeIf { it >= 0 } ?: throw bad("value invalid")
        if (value != 0) {
            merit.totalValue += value
            merit.dayValue += value
            merit.apiVersion++
        }
        c.param("region")?.let { merit.region = it }
        return meritData(merit)
    }

    // ---------------------------------------------------------------- WeChat OAuth

    private fun wxAccessToken(c: Call): Raw {
        val appId = c.param("appid")
        // Any non-empty appid and secret pass here; WeChat answers an error for an appid it does
        // not know or a secret that does not match it.
        if (appId.isNullOrEmpty() || c.param("secret").isNullOrEmpty()) return wxError(40013, "invalid appid")
        if (c.param("grant_type") != "authorization_code") return wxError(40002, "invalid grant_type")
        // the WeChat app stand-in's codes are "<account>.<nonce>"
        val code = c.param("code") ?: ""
        val account = code.substringBeforeLast('.', "")
        if (account.isEmpty() || code.endsWith('.')) return wxError(40029, "invalid code")
        // Any well-formed code not used before is accepted, and the account is read from the code
        // itself; WeChat accepts only a code it issued for this appid.
        if (!usedCodes.add(code)) return wxError(40163, "code been used")
        val grant = WxGrant("o" + digest("$appId:$account"), "u" + digest(account), account, now() + 7200 * 1000)
        val token = newId()
        wxGrants[token] = grant
        // The refresh_token is a random id that no route here takes, whereas WeChat exchanges one
        // at /sns/oauth2/refresh_token for a new access token.
        return json(
            mapOf(
                "access_token" to token, "expires_in" to 7200, "refresh_token" to newId(),
                "openid" to grant.openId, "scope" to "snsapi_userinfo", "unionid" to grant.unionId
            )
        )
    }

    private fun wxUserInfo(c: Call): Raw {
        val grant = wxGrants[c.param("access_token")]?.takeIf { it.expiresAt > now() }
            ?: return wxError(40001, "invalid credential, access_token is invalid or not latest")
        if (grant.openId != c.param("openid")) return wxError(40003, "invalid openid")
        // WeChat's userinfo answer also carries fields such as sex, province, city, country and
        // privilege; only these four are sent here.
        return json(
            mapOf(
                "openid" to grant.openId, "nickname" to grant.account,
                "headimgurl" to c.absolute("/static/avatar.png"), "unionid" to grant.unionId
            )
        )
    }

    private fun wxError(code: Int, msg: String) = json(mapOf("errcode" to code, "errmsg" to msg))

    // ---------------------------------------------------------------- files

    private fun staticFile(name: String): Raw {
        val bytes = BackendServer::class.java.getResourceAsStream("/backend/data/$name")?.use { it.readBytes() }
            ?: throw ApiError(404, 404, "not found")
        return Raw(bytes, if (name.endsWith(".wav")) "audio/wav" else "image/png")
    }

    /** An apk-like archive of the version that [updateInfo] offers. */
    private fun apk(): Raw {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry("AndroidManifest.xml"))
            // A real APK holds a compiled binary manifest, code and a signature; this archive has
            // only a plain-text manifest with the offered versionCode, so Android cannot install
            // it.
            it.write("<manifest package=\"com.bririvik.fozhu\" versionCode=\"${updateInfo.versionNum}\"/>".toByteArray())
        }
        return Raw(bytes.toByteArray(), "application/vnd.android.package-archive")
    }

    // ---------------------------------------------------------------- HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val route = routes.firstOrNull { it.first == ex.requestMethod && it.second.matches(path) }
                ?: throw ApiError(404, 404, "not found: ${ex.requestMethod} $path")
            val groups = route.second.matchEntire(path)!!.groupValues.drop(1)
            val call = Call(ex, groups)
            val result = synchronized(this) { route.third(call) }
            if (result is Raw) {
                send(ex, 200, result.type, result.bytes)
            } else {
                sendJson(ex, 200, mapOf("code" to 200, "msg" to "success", "data" to result))
            }
        } catch (e: ApiError) {
            sendJson(ex, e.status, mapOf("code" to e.code, "msg" to e.message))
        } catch (e: Throwable) {
            sendJson(ex, 500, mapOf("code" to 500, "msg" to e.toString()))
        } finally {
            ex.close()
        }
    }

    private fun sendJson(ex: HttpExchange, status: Int, body: Any) =
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun json(body: Any) = Raw(gson.toJson(body).toByteArray(), "application/json; charset=utf-8")

    private fun route(method: String, path: String, handler: (Call) -> Any?) = Triple(method, Regex(path), handler)

    private class Raw(val bytes: ByteArray, val type: String)

    private class ApiError(val status: Int, val code: Int, msg: String) : Exception(msg)

    private fun bad(msg: String) = ApiError(200, 400, msg)

    /** One request: its path groups, query and form parameters, body and token. */
    private class Call(ex: HttpExchange, val groups: List<String>) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val authorization: String? = ex.requestHeaders.getFirst("Authorization")
        val token = authorization?.takeUnless { it.startsWith("Basic ") }?.removePrefix("Bearer ")?.trim()
            ?.takeIf { it.isNotEmpty() }
        private val host = ex.requestHeaders.getFirst("Host") ?: "localhost:${ex.localAddress.port}"
        private val params = params(ex.requestURI.rawQuery) +
            if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
                params(body)
            } else {
                emptyMap()
            }

        fun param(name: String): String? = params[name]

        /** A URL of this server for [path], as the client reached it. */
        fun absolute(path: String) = if (path.startsWith("/")) "http://$host$path" else path

        private fun params(raw: String?): Map<String, String> =
            raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
                val pair = it.split('=', limit = 2)
                URLDecoder.decode(pair[0], Charsets.UTF_8) to URLDecoder.decode(pair.getOrElse(1) { "" }, Charsets.UTF_8)
            } ?: emptyMap()
    }

    companion object {
        private const val TOKEN_SECONDS = 7 * 24 * 3600L
        private const val LIFETIME = "0"
        private const val PAY_APP_ID = "wx0000000000000000"
        private const val PAY_PARTNER_ID = "1900000000"
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val TRADE_NO_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

        fun start(port: Int): BackendServer = BackendServer(port).also { it.http.start() }

        private fun now() = System.currentTimeMillis()

        private fun newId() = UUID.randomUUID().toString().replace("-", "")

        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        private fun digest(text: String) = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray())).take(27)

        private fun data(name: String): String =
            BackendServer::class.java.getResourceAsStream("/backend/data/$name")!!.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}

/** Starts the backend on ApiEndpoint's port; `--update-version N` makes it offer version N. */
fun main(args: Array<String>) {
    val server = BackendServer.start(ApiEndpoint.port)
    val i = args.indexOf("--update-version")
    if (i >= 0) {
        val version = args[i + 1].toInt()
        server.updateInfo = server.updateInfo.copy(versionNum = version, versionName = "$version.0")
    }
    println("backend on ${ApiEndpoint.scheme}://${ApiEndpoint.host}:${server.port}")
}
