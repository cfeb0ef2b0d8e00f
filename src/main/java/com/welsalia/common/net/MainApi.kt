/*
 * Declares the backend's HTTP endpoints as suspend functions that Retrofit turns into requests,
 * converting each response body into the declared return type. They cover goods lists, resource
 * download, update and ad settings, phone, one-key and plain login with token refresh, the ad-free
 * use count, feedback, WeChat and Alipay order creation and status checks, and statistics upload.
 * The goods and payment calls come in pairs, the second path ending in /not for callers without a
 * user token. Nullable return types let an empty body come back as null, while non-null ones such
 * as queryWeChatOrderStatus fail when the body is absent.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SendPhoneCodeReq
import com.welsalia.common.data.bean.SendPhoneCodeResp
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.UserGoodTokenInfo
import com.welsalia.common.data.bean.WePayOrderResp
import com.welsalia.statistics.db.entity.StatisticsEntity

import kotlin.annotation.AnnotationRetention

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

interface MainApi {

    /**
     * Marker for the goods-type query parameters; with SOURCE retention it is dropped at compile
     * time and lists no allowed values, so any String reaches the server unchanged.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class GoodType

    /**
     * The groupId fills the path segment and type becomes a query parameter, so groupId "12" with
     * type "a" requests /api/app/goods/group/type/12?type=a. getGoodListWithOutToken below takes
     * the same arguments for callers without a token, and a null result stands for an empty body.
     */
    @GET("/api/app/goods/group/type/{groupId}")
    suspend fun getGoodList(
        @Path("groupId") groupId: String,
        @Query("type") @GoodType type: String
    ): List<GoodInfo>?

    //获取商品组 无token
    @GET("/api/app/goods/group/type/{groupId}/not")
    suspend fun getGoodListWithOutToken(
        @Path("groupId") groupId: String,
        @Query("type") @GoodType type: String
    ): List<GoodInfo>?

    //资源包下载-----------------------------------------------------------------------------------
    @Streaming
    @GET
    suspend fun download(@Url downloadUrl: String): ResponseBody

    //获取更新信息
    @GET("/api/app/ad_op/new_update")
    suspend fun queryUpdateInfo(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): UpdateInfo?

    //获取广告配置信息
    @GET("/api/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String,
        @Query("startTime") startTime: Long
    ): AdOptionInfo?


    //----------------------------------------------------- 账号----------------------------------------------------------

    //获取手机验证码
    @POST("/api/auth/sms/valid/code")
    suspend fun sendPhoneCode(@Body sendPhoneCodeReq: SendPhoneCodeReq): SendPhoneCodeResp?

    //手机验证码登录
    @POST("/api/auth/sms/login")
    suspend fun phoneCodeLogin(@Body loginReq: LoginReq): LoginResp<User>?

    //手机一键登录
    @POST("/api/auth/one_key/login")
    suspend fun phoneOneKeyLogin(
        @Query("umAppkey") umAppkey: String,
        @Query("verifyId") verifyId: String,
        @Body loginReq: LoginReq
    ): LoginResp<User>?

    //登录
    @POST("/api/auth/app/login")
    suspend fun login(@Body loginReq: LoginReq): LoginResp<User>?

    //刷新token
    @POST("/api/auth/app/refresh_token")
    suspend fun refreshToken(@Query("refreshToken") refreshToken: String): LoginResp<User>?

    //用户信息
    @GET("/api/auth/app/info")
    suspend fun getUserInfo(): User?

    @DELETE("/api/auth/app/logout")
    suspend fun logout(): Any?

    //用户获取剩余 免广告 使用次数
    @GET("/api/app/account/count")
    suspend fun getUserGoodTokenInfo(): UserGoodTokenInfo?

    //使用用户 一次 免广告
    @PUT("/api/app/account/count/consume_one")
    suspend fun consumeUserOneGoodToken(): Any?

    //意见反馈
    @POST("/api/app_opinion_feedback/app")
    suspend fun feedback(@Body feedback: Feedback): Any?

    //------------------------------------微信支付------------------------------------------//
    //创建订单
    @POST("/api/app/pay/transactions")
    suspend fun weChatOrder(@Body payOrderReq: PayOrderReq): WePayOrderResp?

    //创建订单 无token
    @POST("/api/app/pay/transactions/not")
    suspend fun weChatOrderWithOutToken(@Body payOrderReqNot: PayOrderReq): WePayOrderResp


    //查询微信订单
    @GET("/api/app/pay/transactions/prepay_id/{prepayId}")
    suspend fun queryWeChatOrderStatus(
        @Path("prepayId") prepayId: String,
        @Query("type") @GoodType type: String
    ): Boolean

    //查询微信订单  无token
    @GET("/api/app/pay/transactions/prepay_id/{prepayId}/not")
    suspend fun queryWeChatOrderStatusWithOutToken(
        @Path("prepayId") prepayId: String,
        @Query("type") @GoodType type: String
    ): OrderStatusWithOutTokenResp?

    //支付宝支付------------------------------------------------------------------------------------------------------//
    //创建订单
    @POST("/api/app/pay/alipay/transactions")
    suspend fun alipayOrder(@Body payOrderReq: PayOrderReq): AlipayOrderResp?

    //创建订单 无token
    @POST("/api/app/pay/alipay/transactions/not")
    suspend fun alipayOrderWithOutToken(@Body payOrderReqNot: PayOrderReq): AlipayOrderResp?

    //查询订单状态
    @GET("/api/app/pay/alipay/transactions/query")
    suspend fun queryAlipayOrderStatus(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String
    ): Boolean?

    //查询订单状态 无token
    @GET("/api/app/pay/alipay/transactions/query/not")
    suspend fun queryAlipayOrderStatusWithOutToken(
        @Query("appId") appId: String,
        @Query("outTradeNo") outTradeNo: String
    ): OrderStatusWithOutTokenResp?

    //-------------统计上传

    @POST("/api/app/login_log/list")
    suspend fun uploadStatistics(
        @Body statisticsList: List<StatisticsEntity>,
        @Header("appId") appId: String,
        @Header("channel") channel: String
    ): Any?
}
