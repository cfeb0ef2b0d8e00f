package pay

/**
 * 支付宝支付结果: the map PayTask.payV2 answers. resultStatus "9000" is a paid order, "6001" an
 * order the user cancelled (see Alipay's result codes).
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
