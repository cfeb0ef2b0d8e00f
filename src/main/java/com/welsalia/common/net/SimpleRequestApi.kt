/*
 * Generic endpoints that return the raw Response, so non-2xx replies come back without throwing
 * and callers must check them and read the body.
 */
package com.welsalia.common.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SimpleRequestApi {
    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: Map<String, String> = emptyMap(),
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ResponseBody>

    /**
     * With encoded = true, slashes and escapes in the path are kept as given rather than
     * re-escaped.
     */
    @POST("{path}")
    suspend fun postBody(
        @Path("path", encoded = true) url: String,
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ResponseBody>

    /**
     * Sends the params as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun postFormData(
        @Path("path", encoded = true) url: String,
        @FieldMap params: Map<String, String> = emptyMap(),
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ResponseBody>
}
