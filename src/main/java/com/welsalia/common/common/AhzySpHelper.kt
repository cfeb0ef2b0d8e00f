/*
 * Persists the signed-in user, the auth token, one-shot first-time flags, running lifetime-value
 * sums, agreement consent and an update-dialog throttle, all in one private SharedPreferences file
 * named after the package. The user is cached in mUser after the first read or set. setUser and
 * logout also push the change to a global LiveData holder, so callers should go through these
 * methods instead of writing the keys directly. JSON conversion uses a Moshi instance injected
 * from Koin on each call. Some writes use commit, which blocks until the data is written, and
 * others use apply, which writes in the background.
 */
package com.welsalia.common.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi
import java.util.Calendar
import java.util.Locale
import org.koin.java.KoinJavaComponent.inject

/**
 * Suppresses the lint warning that asks for apply instead of commit, since several writes here
 * call commit.
 */
@SuppressLint("ApplySharedPref")
object AhzySpHelper {
    private const val SP_USER = "sp_user"
    private const val SP_AUTH_TOKEN_INFO = "sp_auth_token_info"
    private const val SP_IS_FIRST_LAUNCH = "sp_is_first_launch"
    private const val SP_IS_FIRST_LOGIN = "sp_is_first_login"
    private const val SP_IS_FIRST_PAY = "sp_is_first_pay"
    private const val SP_TOTAL_LTV = "sp_total_ltv"
    private const val SP_AD_LTV = "sp_ad_ltv"
    private const val SP_PAY_LTV = "sp_pay_ltv"
    private const val SP_IS_AGREEMENT = "sp_is_agreement"
    private const val SP_UPDATE_DIALOG_TIP_TIMES = "sp_update_dialog_tip_times"
    private const val SP_UPDATE_DIALOG_TIP_LAST_TIME = "sp_update_dialog_tip_last_time"


    /**
     * In-memory copy of the stored user; while it is null, getUser reads the preferences again.
     */
    private var mUser: User? = null


    /**
     * Every key in this object lives in this one file, which any other code opening the same name
     * also reads and writes.
     */
    fun getSp(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)


    /**
     * 保存用户信息
     * @param context 上下文
     * @param user 用户信息
     * @param authTokenInfo 认证信息对象 (可以为null)
     */
    fun setUser(context: Context, user: User, authTokenInfo: AuthTokenInfo? = null) {
        // Observers and the cache see the new user before the commit below has written it.
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(user)
        mUser = user
        val moshi: Moshi by inject(Moshi::class.java)
        getSp(context).edit().let { editor ->
            editor.putString(SP_USER, moshi.adapter(User::class.java).toJson(user))
            // A null authTokenInfo leaves any token stored earlier in place rather than clearing
            // it.
            if (authTokenInfo != null) {
                editor.putString(
                    SP_AUTH_TOKEN_INFO,
                    moshi.adapter(AuthTokenInfo::class.java).toJson(authTokenInfo)
                )
            }
            editor.commit()
        }
    }


    /**
     * 获取用户信息
     */
    fun getUser(context: Context): User? {
        // The preferences are read only while the cache is empty, so once it is set, later changes
        // to SP_USER made outside this object are not seen; a missing key or JSON that decodes to
        // null leaves the cache null.
        if (mUser == null) {
            getSp(context).getString(SP_USER, null)?.also {
                val moshi: Moshi by inject(Moshi::class.java)
                mUser = moshi.adapter(User::class.java).fromJson(it)
            }
        }
        return mUser
    }

    /**
     * 保存认证Token信息对象
     * @param context 上下文
     * @param authTokenInfo 认证信息对象
     */
    fun setAuthTokenInfo(context: Context, authTokenInfo: AuthTokenInfo) {
        val moshi: Moshi by inject(Moshi::class.java)
        getSp(context).edit().putString(
            SP_AUTH_TOKEN_INFO, moshi.adapter(AuthTokenInfo::class.java).toJson(authTokenInfo)
        ).commit()
    }

    /**
     * 获取认证信息对象
     * @return AuthTokenInfo对象, 可能为null
     */
    fun getAuthTokenInfo(context: Context): AuthTokenInfo? {
        // Not cached: each call decodes the stored JSON again, and it returns null when no token
        // was ever saved.
        return getSp(context).getString(SP_AUTH_TOKEN_INFO, null)?.let {
            val moshi: Moshi by inject(Moshi::class.java)
            moshi.adapter(AuthTokenInfo::class.java).fromJson(it)
        }
    }


    /**
     * 删除用户信息
     */
    fun logout(context: Context) {
        // Clears the LiveData and the cache first, then removes the user and the token together in
        // one synchronous commit.
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(null)
        mUser = null
        getSp(context).edit().let {
            it.remove(SP_USER)
            it.remove(SP_AUTH_TOKEN_INFO)
            it.commit()
        }
    }


    /**
     * 是否是第一次启动
     */
    fun isFirstLaunch(context: Context): Boolean {
        // Read-and-clear: apply returns its Boolean receiver, so the first call ever returns true
        // and stores false, and every later call returns false.
        return getSp(context).getBoolean(SP_IS_FIRST_LAUNCH, true).apply {
            if (this) {
                getSp(context).edit().putBoolean(SP_IS_FIRST_LAUNCH, false).apply()
            }
        }
    }

    /**
     * 是否是第一次登录
     */
    fun isFirstLogin(context: Context): Boolean {
        // Same read-and-clear pattern as isFirstLaunch, with its own key.
        return getSp(context).getBoolean(SP_IS_FIRST_LOGIN, true).apply {
            if (this) {
                getSp(context).edit().putBoolean(SP_IS_FIRST_LOGIN, false).apply()
            }
        }
    }

    /**
     * 是否是第一次购买
     */
    fun isFirstPay(context: Context): Boolean {
        // Same read-and-clear pattern, so only the first caller ever sees true.
        return getSp(context).getBoolean(SP_IS_FIRST_PAY, true).apply {
            if (this) {
                getSp(context).edit().putBoolean(SP_IS_FIRST_PAY, false).apply()
            }
        }
    }

    /**
     * 获取所有 ltv
     */
    fun getTotalLtv(context: Context): Float {
        return getSp(context).getFloat(SP_TOTAL_LTV, 0f)
    }

    /**
     * 增加广告 ltv
     */
    fun addAdLtv(context: Context, adLtv: Float): Float {
        // Example: with 1.5 stored and adLtv 0.5, this stores and returns 2.0, and the total also
        // rises by 0.5.
        val adTotalLtv = getSp(context).getFloat(SP_AD_LTV, 0f) + adLtv
        getSp(context).edit().putFloat(SP_AD_LTV, adTotalLtv).apply()
        // The total is read and written separately, so it equals the ad sum plus the pay sum only
        // if nothing else writes SP_TOTAL_LTV.
        addTotalLtv(context, adLtv)
        return adTotalLtv
    }

    /**
     * 增加支付 ltv
     */
    fun addPayLtv(context: Context, payLtv: Float): Float {
        val payTotalLtv = getSp(context).getFloat(SP_PAY_LTV, 0f) + payLtv
        getSp(context).edit().putFloat(SP_PAY_LTV, payTotalLtv).apply()
        addTotalLtv(context, payLtv)
        return payTotalLtv
    }

    /**
     * 增加总 ltv
     */
    private fun addTotalLtv(context: Context, ltv: Float) {
        val totalLtv = getSp(context).getFloat(SP_TOTAL_LTV, 0f) + ltv
        getSp(context).edit().putFloat(SP_TOTAL_LTV, totalLtv).commit()
    }

    /**
     * 设置用户协议同意
     */
    fun setAgreement(context: Context) {
        getSp(context).edit().putBoolean(SP_IS_AGREEMENT, true).apply()
    }

    /**
     * 用户是否已同意用户协议
     */
    fun isAgreement(context: Context): Boolean {
        // Stays false until setAgreement has been called, and no method here sets it back.
        return getSp(context).getBoolean(SP_IS_AGREEMENT, false)
    }

    /**
     * 判断更新弹窗今日是否需要弹出
     * @param tipTimesEveryday 每日展示弹窗次数
     */
    fun isNeedDialogTipUpdate(context: Context, tipTimesEveryday: Int): Boolean {
        // One editor is shared by both branches, and each branch applies its own puts.
        val sp = getSp(context)
        val spe = sp.edit()
        //已提示次数
        val tipTimes = sp.getInt(SP_UPDATE_DIALOG_TIP_TIMES, 0)
        //最后一次提示时间
        val lastTime = sp.getLong(SP_UPDATE_DIALOG_TIP_LAST_TIME, 0L)
        return when {
            // While fewer than tipTimesEveryday tips are recorded, each call adds one to the
            // count, stores the current time and returns true; with a limit of 2 and a count of 0,
            // the first two calls return true.
            tipTimes < tipTimesEveryday -> {
                //当日次数
                spe.putInt(SP_UPDATE_DIALOG_TIP_TIMES, tipTimes + 1).apply()
                //记录提示时间
                spe.putLong(
                    SP_UPDATE_DIALOG_TIP_LAST_TIME,
                    Calendar.getInstance(Locale.CHINA).timeInMillis
                )
                spe.apply()
                true
            }
            //距上次提示超过24小时, 重置次数
            Calendar.getInstance(Locale.CHINA).timeInMillis - lastTime > 24 * 60 * 60 * 1000 -> {
                // Reached once the limit is hit and more than 86,400,000 ms (24 hours) have passed
                // since the last stored time, counted from that time rather than from midnight.
                // The count restarts at 1 because this call is itself a tip.
                spe.putInt(SP_UPDATE_DIALOG_TIP_TIMES, 1)
                //记录提示时间
                spe.putLong(
                    SP_UPDATE_DIALOG_TIP_LAST_TIME,
                    Calendar.getInstance(Locale.CHINA).timeInMillis
                )
                spe.apply()
                true
            }
            else -> false
        }
    }
}
