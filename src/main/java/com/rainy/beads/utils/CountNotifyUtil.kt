/*
 * Keeps a logged-in user's merit total in step between the in-memory ShareVM values and the
 * server. updateCountFromNetWork fetches the server's totals and its apiVersion. Only when that
 * version differs from the one stored under "version_count" does it pass the data to updateCount.
 * updateCount works out what to upload and what to keep, posts any difference, and on success
 * updates ShareVM and stores the server's version. Until a first sync changes it, the stored
 * version reads "default".
 */
package com.rainy.beads.utils

import android.text.TextUtils
import com.rainy.beads.bean.count.CountBean
import com.rainy.beads.bean.count.Data
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.core.request.coreService
import com.rainy.core.request.execute
import com.rainy.http.HttpManager
import com.rainy.http.HttpUtils
import com.rainy.http.request.addHeader
import com.rainy.http.request.addParam
import com.rainy.ktx.spGetString
import com.rainy.ktx.spPutString
import com.rainy.log.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountNotifyUtil {

    /**
     * Examples: on a first sync with local 30 and cloud 50, it uploads 30 and keeps 80. After a
     * sync, local 80 and cloud 50 uploads 30 and keeps 80, while local 40 and cloud 50 uploads
     * nothing and keeps 50.
     */
    private suspend fun updateCount(data: Data, versionNetWork: String?) {
        if (AccountVM.isLogin.value != true) {
            return
        }
        KLog.i("同步功德值 updateCount")
        val countLocal = getCount()
        val dayCountLocal = getDayCount()
        val countNetWork = data.totalValue ?: 0
        val dayCountNetWork = data.dayValue ?: 0
        KLog.i("本地当前 总功德:$countLocal")
        KLog.i("云端当前 总功德:$countNetWork")
        KLog.i("本地当日功德:$dayCountLocal")
        KLog.i("云端当日功德:$dayCountNetWork")
        // Equal totals return early, so the stored version is left as it was.
        if (countLocal == countNetWork) {
            KLog.i("本地功德值和远端一样 不做处理")
            return
        }
        val countSave: Int //要更新到本地的功德
        val countUp: Int //要上报的功德
        if (getCountVersion() == "default") {
            KLog.i("之前没有同步")
            countUp = countLocal
            countSave = countLocal + countNetWork
        } else {
            KLog.i("之前同步过")
            if (countLocal > countNetWork) {
                KLog.i("1、 本地 > 云端")
                countUp = countLocal - countNetWork
                countSave = countLocal
            } else {
                KLog.i("1、云端 > 本地")
                countSave = countNetWork
                countUp = 0
            }
        }
        KLog.i("准备保存的功德" + countSave)
        KLog.i("准备上报的功德" + countUp)
        // Nothing is sent, so the cloud's version is not stored; a first sync only moves the version
        // off "default", so that the cloud total it took is not uploaded again as local merit.
        if (countUp == 0) {
            KLog.i("无需上报")
            ShareVM.size.value = countSave.toLong()
            ShareVM.todaySize.value = dayCountNetWork.toLong()
            if (getCountVersion() == "default") setCountVersion("")
            return
        }
        val region = spGetString("user_location")
        val countRequest = HttpUtils
            .post("/api/app/bead/merit/add")
            .addHeader("Authorization", spGetString("token"))
            .addParam("value", countUp.toString())
            .addParam("region", region)
        // If the post fails, ShareVM and the stored version stay unchanged, so the next fetch
        // still sees a differing version and tries again.
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                val response = countRequest.execute(coreService).body()
                    ?: throw Throwable("request body is null")
                response.string()
            }
        }.onSuccess {
            KLog.i("更新功德成功")
            ShareVM.size.value = countSave.toLong()
            // Today's value is the cloud's day value plus the amount just uploaded, e.g. 5 + 30 =
            // 35.
            ShareVM.todaySize.value = dayCountNetWork + countUp.toLong()
            // A null server version is stored as "", which later matches a null server version
            // again and so blocks another update.
            setCountVersion(versionNetWork ?: "")
        }
    }

    private fun getCount(): Int {
        return ShareVM.size.value?.toInt() ?: 0
    }

    private fun getDayCount(): Int {
        return ShareVM.todaySize.value?.toInt() ?: 0
    }

    /**
     * Returns true when the stored version differs from the server's, and that difference is what
     * allows a merge.
     */
    private fun isCanUpdateVersion(version: String): Boolean {
        return !TextUtils.equals(getCountVersion(), version)
    }

    fun setCountVersion(version: String) {
        spPutString("version_count", version)
    }

    private fun getCountVersion(): String {
        return spGetString("version_count", "default")
    }

    suspend fun updateCountFromNetWork() {
        if (AccountVM.isLogin.value != true) {
            return
        }
        KLog.i("同步功德值 updateCountFromNetWork")
        val countRequest = HttpUtils
            .get("/api/app/bead/merit/info")
            .addHeader("Authorization", spGetString("token"))
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                val response = countRequest.execute(coreService).body()
                    ?: throw Throwable("request body is null")
                HttpManager.gson.fromJson(
                    response.string(), CountBean::class.java
                )
            }
        }.onSuccess {
            // Any code other than 200 is ignored silently; only a thrown request error reaches
            // onFailure.
            if (it.code != 200) {
                return@onSuccess
            }
            val version = it.data?.apiVersion?.toString()
            KLog.i("云测的version:" + version)
            KLog.i("本地的version:" + getCountVersion())
            if (!isCanUpdateVersion(version ?: "")) {
                KLog.i("远端无更改")
                return@onSuccess
            }
            KLog.i("可以更新")
            // A response without data ends here and updates nothing.
            updateCount(it.data ?: return@onSuccess, version)
        }.onFailure {
            KLog.i("获取功德failed:" + it)
        }
    }
}
