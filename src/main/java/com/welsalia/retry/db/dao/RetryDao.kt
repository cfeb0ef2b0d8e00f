/*
 * Room data-access interface for the t_retry table, with suspend functions that insert a row and
 * return its generated id, update a row, read all rows or those with one tag, and delete by id,
 * all at once, or by expiry.
 */
package com.welsalia.retry.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.retry.db.entity.RetryEntity

@Dao
interface RetryDao {

    @Insert
    suspend fun insert(retryEntity: RetryEntity): Long

    @Update
    suspend fun update(retryEntity: RetryEntity)

    @Query("select * from t_retry")
    suspend fun queryAll(): List<RetryEntity>

    @Query("select * from t_retry where tag = :tag")
    suspend fun queryByTag(tag: String): List<RetryEntity>

    @Query("delete from t_retry where id = :id")
    suspend fun delete(id: Long)

    @Query("delete from t_retry")
    suspend fun deleteAll()

    /**
     * Strictly less than: a row whose expireTime equals currentTime is kept.
     */
    @Query("delete from t_retry where expireTime < :currentTime")
    suspend fun deleteExpiredRetryData(currentTime: Long)
}
