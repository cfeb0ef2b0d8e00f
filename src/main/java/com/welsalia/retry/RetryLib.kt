/*
 * Keeps retry tasks in a database and replays them in a background loop started by init.
 * addRetryData puts the action for a tag in an in-memory map and inserts the task row
 * asynchronously. Each pass of the loop deletes expired rows, then hands each row's data to the
 * action for its tag. A row is deleted when its action succeeds or its attempts run out; otherwise
 * its count goes up. init must run before addRetryData or retry, since both use the lateinit DAO.
 */
package com.welsalia.retry

import android.app.Application
import com.welsalia.retry.db.RetryDatabase
import com.welsalia.retry.db.dao.RetryDao
import com.welsalia.retry.db.entity.RetryEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Stores retry tasks in a database and retries them periodically.
 */
object RetryLib {

    private lateinit var mApp: Application

    internal lateinit var mRetryDao: RetryDao

    private var mRetryGap: Long = 0

    //tag,IRetryAction() map
    private val mRetryActionTagMap = ConcurrentHashMap<String, IRetryAction>()

    /**
     * Returning true means the task is done; returning false or throwing leaves the row for a
     * later pass until its count runs out.
     */
    interface IRetryAction {
        @Throws(JSONException::class)
        suspend fun retry(data: String?): Boolean
    }

    private suspend fun deleteExpiredRetryData() {
        mRetryDao.deleteExpiredRetryData(System.currentTimeMillis())
    }

    /**
     * 重试逻辑
     */
    internal suspend fun retry() {
        // Expired rows are removed first so they are never handed to an action.
        deleteExpiredRetryData()
        val retryList = mRetryDao.queryAll()
        retryList.forEach {
            // A tag with no action registered since this process started waits for its action.
            val action = mRetryActionTagMap[it.tag] ?: return@forEach
            // a failed action counts as an unsuccessful attempt
            val succeeded = runCatching {
                // An action that throws counts as a failed attempt.
                action.retry(it.data)
            }.getOrDefault(false)
            // With retryMaxCount 3, failures move retryCount from 0 to 1 and from 1 to 2; at 2 the
            // check 2 < 2 fails, so the row is deleted after at most three calls.
            if (succeeded) {
                mRetryDao.delete(it.id!!)
            } else if (it.retryCount < it.retryMaxCount - 1) {
                it.retryCount++
                mRetryDao.update(it)
            } else {
                mRetryDao.delete(it.id!!)
            }
        }
    }

    /**
     * 添加重试任务
     */
    fun addRetryData(
        data: String,
        tag: String,
        retryMaxCount: Int = Int.MAX_VALUE,
        liveTime: Long = Long.MAX_VALUE,
        retryAction: IRetryAction
    ) {
        // Adding a task with an existing tag replaces the action used for every stored row of that
        // tag.
        mRetryActionTagMap[tag] = retryAction
        GlobalScope.launch {
            val createTime = System.currentTimeMillis()
            try {
                // A Long.MAX_VALUE liveTime stays as is, so createTime + liveTime cannot overflow.
                val insertData = RetryEntity(
                    null,
                    data,
                    tag,
                    0,
                    retryMaxCount,
                    createTime,
                    if (liveTime == Long.MAX_VALUE) Long.MAX_VALUE else createTime + liveTime
                )
                mRetryDao.insert(insertData)
                Timber.d("addRetryData success")
            } catch (e: Throwable) {
                Timber.d("addRetryData fail: ${e.message}")
            }
        }
    }

    fun init(app: Application, retryGap: Long) {
        mApp = app
        mRetryDao = RetryDatabase.getDatabase(mApp).retryDao()
        mRetryGap = retryGap
        // Each pass waits retryGap first, and a failed pass is only logged, so the loop keeps
        // running; every call to init starts another loop.
        GlobalScope.launch {
            while (true) {
                delay(retryGap)
                try {
                    retry()
                    Timber.d("retry success")
                } catch (e: Throwable) {
                    Timber.d("retry fail: ${e.message}")
                }
            }
        }
    }

}
