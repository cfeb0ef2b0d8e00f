/*
 * Supplies the page state that ad helpers check before showing.
 */
package com.welsalia.topon.module.common

@Deprecated("please use AdHelper2")
interface PageStateProvider {

    fun getPageState(): PageState
}
