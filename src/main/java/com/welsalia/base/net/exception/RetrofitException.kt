package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

/**
 * 服务器返回了失败的 code
 */
class RetrofitException(val commonResponse: CommonResponse<*>?) :
    Exception("code: ${commonResponse?.code}, msg: ${commonResponse?.msg}")
