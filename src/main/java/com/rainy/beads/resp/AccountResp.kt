/*
 * Stores the user's nickname, avatar URL and login flag under fixed keys through the sp helpers;
 * once clear removes all three, the getters return their defaults and isLogin reads false.
 */
package com.rainy.beads.resp

import com.rainy.ktx.spGetBoolean
import com.rainy.ktx.spGetString
import com.rainy.ktx.spPutBoolean
import com.rainy.ktx.spPutString
import com.rainy.ktx.spRemove

class AccountResp {
    fun clear() {
        spRemove("user_nick_name")
        spRemove("user_avatarUrl")
        spRemove("user_is_login")
    }

    fun getNickName(): String = spGetString("user_nick_name", "去登录永久保留功德值")

    /**
     * A null nickname is stored as an empty string, so the getter returns that rather than its
     * default text.
     */
    fun setNickName(nick: String?) = spPutString("user_nick_name", nick ?: "")

    fun getAvatarUrl(): String = spGetString("user_avatarUrl", "")

    fun setAvatarUrl(avatarUrl: String?) = spPutString("user_avatarUrl", avatarUrl ?: "")

    val isLogin: Boolean
        get() = spGetBoolean(
            "user_is_login",
            false
        )

    fun setLogin() = spPutBoolean("user_is_login", value = true)

}
