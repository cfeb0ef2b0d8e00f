/*
 * Holds a page's state type with an optional message, error and load type; the setters mutate this
 * instance and return it for chaining.
 */
package com.welsalia.base.arch

import com.welsalia.base.toShowMsg

data class PageState(
    val pageStateType: PageStateType,
    var msg: String? = null,
    var throwable: Throwable? = null,
    var loadType: LoadType = LoadType.FETCH
) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun error(t: Throwable?): PageState = apply {
        throwable = t
    }

    fun loadType(loadType: LoadType): PageState = apply {
        this.loadType = loadType
    }
    fun msg(v:String?): PageState = apply {
        msg = v
    }

    /**
     * An explicit msg wins; otherwise the throwable's converted message, else a fixed fallback.
     */
    fun getShowMsg(): String? = msg ?: let {
        throwable?.let {
            toShowMsg(it)
        } ?: "客户端未知错误"
    }
}
