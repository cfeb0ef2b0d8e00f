package com.rainy.core.api

import java.util.HashMap

import k4.a_2
import k4.b
import k4.d
import k4.e
import k4.f
import k4.i
import k4.j_2
import k4.l_2
import k4.o_2
import k4.p_2
import k4.r_2
import k4.s_2
import k4.u_2
import k4.w_2
import k4.y_2

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.z_2

/**
 * 网络接口
 */
interface CoreService {
    @f
    suspend fun doGet(@j_2 headers: HashMap<String, String>, @y_2 url: String): z_2<ResponseBody>

    @e
    @o_2("{path}")
    suspend fun doPost(
        @s_2(value = "path", encoded = true) path: String, @j_2 headers: HashMap<String, String>,
        @d params: HashMap<String, Any>
    ): z_2<ResponseBody>

    @p_2
    suspend fun doPut(
        @y_2 path: String, @j_2 headers: HashMap<String, String>,
        @d maps: HashMap<String, Any>
    ): z_2<ResponseBody>

    @o_2("{path}")
    suspend fun doBody(
        @s_2(value = "path", encoded = true) path: String,
        @j_2 headers: HashMap<String, String>, @a_2 body: RequestBody
    ): z_2<ResponseBody>

    @b
    suspend fun doDelete(
        @y_2 path: String, @j_2 headers: HashMap<String, String>,
        @u_2 maps: Map<String, Any>
    ): z_2<ResponseBody>

    @l_2
    @o_2
    suspend fun upload(
        @y_2 url: String, @j_2 headers: HashMap<String, String>,
        @u_2 maps: MutableMap<String, Any>, @r_2 files: MutableMap<String, RequestBody>
    ): z_2<ResponseBody>

    @w_2
    @f
    fun download(@i("RANGE") start: String, @y_2 url: String): retrofit2.b<ResponseBody>

}
