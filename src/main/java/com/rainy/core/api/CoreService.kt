/*
 * Declares generic Retrofit endpoints. For each call, the caller passes a path or full URL,
 * headers and parameters, and gets back the raw ResponseBody to parse itself. Every method except
 * download suspends and returns a Response. download returns a Call, so the caller decides how to
 * run it and reads the body as a stream.
 */
package com.rainy.core.api

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * 网络接口
 */
interface CoreService {
    @GET
    suspend fun doGet(@HeaderMap headers: HashMap<String, String>, @Url url: String): Response<ResponseBody>

    /**
     * encoded = true inserts path as-is, slashes included, after the base URL; params go in a
     * form-encoded body.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun doPost(
        @Path(value = "path", encoded = true) path: String, @HeaderMap headers: HashMap<String, String>,
        @FieldMap params: HashMap<String, Any>
    ): Response<ResponseBody>

    @PUT
    suspend fun doPut(
        @Url path: String, @HeaderMap headers: HashMap<String, String>,
        @FieldMap maps: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Sends the given RequestBody unchanged, so the caller sets its content type, such as JSON.
     */
    @POST("{path}")
    suspend fun doBody(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: HashMap<String, String>, @Body body: RequestBody
    ): Response<ResponseBody>

    /**
     * maps is written into the query string.
     */
    @DELETE
    suspend fun doDelete(
        @Url path: String, @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: Map<String, Any>
    ): Response<ResponseBody>

    /**
     * Each PartMap key names one multipart part; entries of maps go in the query string, not the
     * multipart body.
     */
    @Multipart
    @POST
    suspend fun upload(
        @Url url: String, @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: MutableMap<String, Any>, @PartMap files: MutableMap<String, RequestBody>
    ): Response<ResponseBody>

    @Streaming
    @GET
    fun download(@Header("RANGE") start: String, @Url url: String): Call<ResponseBody>

}
