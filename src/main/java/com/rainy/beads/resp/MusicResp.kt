package com.rainy.beads.resp

import androidx.lifecycle.MutableLiveData
import com.rainy.beads.bean.musicbg.MusicBgBean
import com.rainy.beads.dto.MusicDTO
import com.rainy.core.request.coreService
import com.rainy.core.request.execute
import com.rainy.http.HttpManager
import com.rainy.http.HttpUtils
import com.rainy.ktx.spGetString
import com.rainy.ktx.spPutString
import com.rainy.log.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MusicResp {
    var selectIndex = 0

    var currentSelect: MutableLiveData<MusicDTO> = MutableLiveData()

    var musicList: MutableList<MusicDTO> = mutableListOf()

    private fun setData(json: String) {
        HttpManager.gson.fromJson(json, MusicBgBean::class.java).data?.let {
            // Index is 1-based and keeps counting across all groups; with selectIndex 2 the third
            // entry overall is marked selected.
            var index = 0
            it.forEach {
                it?.detail?.forEach {
                    index += 1
                    val musicDTO =
                        MusicDTO("$index.${it?.name}", it?.url ?: "", index == selectIndex + 1)
                    musicList.add(musicDTO)
                    // Only the first parsed entry fills an empty currentSelect, whatever
                    // selectIndex marks.
                    if (currentSelect.value == null) {
                        currentSelect.value = musicDTO
                    }
                }
            }
        }
    }

    suspend fun getMusicFromNetWork() {
        val request = HttpUtils.get("/api/app/merit/musics")
        // Network errors, the null-body Throwable and a body that can't be parsed lead to the cached
        // fallback.
        runCatching {
            withContext(Dispatchers.IO) {
                request.execute(coreService).body()?.let {
                    it.string()
                } ?: throw Throwable("request body is null")
            }
        }.mapCatching {
            // A body that can't be parsed takes the cached fallback below and is not cached.
            setData(it)
            it
        }.onSuccess {
            KLog.i("获取背景音乐成功")
            // The body is cached once parsed, so the failure path can parse it again later.
            spPutString("music_bg_netWork", it)
        }.onFailure {
            // fall back to the last cached response
            KLog.i("获取背景音乐失败 使用缓存:$it")
            runCatching {
                // With no cached body this returns from getMusicFromNetWork without touching the
                // list.
                setData(spGetString("music_bg_netWork") ?: return)
            }.onFailure { _ ->
                KLog.i("获取背景音乐失败 使用缓存也失败:$it")
            }
        }
    }
}
