package com.welsalia.common.data.bean

/**
 * 支付类型; the name goes to the order queries, the ordinal to SignatureVerifier.
 */
enum class StoreType {
    HCJ, ERMA
}
