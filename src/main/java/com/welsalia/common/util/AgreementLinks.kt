/*
 * Returns the fixed addresses of the two agreement pages that the agreement links open.
 */
package com.welsalia.common.util

/**
 * 用户协议与隐私政策的地址
 */
object AgreementLinks {
    fun userAgreement() = "http://privacy.example:8080/#/news/user_agreement/test/4669"

    fun privacyPolicy() = "http://privacy.example:8080/#/news/privacy_policy/test/4669"
}
