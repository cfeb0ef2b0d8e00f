package com.welsalia.base.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.base.net.exception.RetrofitException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 解开统一返回 {code, msg, data}，接口直接得到 data；code 不是 200 时抛出 RetrofitException
 */
class CommonResponseConverterFactory(private val moshi: Moshi) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = moshi.adapter<CommonResponse<Any?>>(
            Types.newParameterizedType(CommonResponse::class.java, type)
        )
        return Converter<ResponseBody, Any?> { body ->
            val response = body.use { adapter.fromJson(it.source()) }
            if (response?.code != 200) throw RetrofitException(response)
            response.data
        }
    }
}
