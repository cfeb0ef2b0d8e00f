/*
 * Plain holder of a record's name and action; both stay null until set.
 */
package com.welsalia.statistics.db.entity

/**
 * 一条统计记录
 */
class StatisticsEntity {
    var name: String? = null
    var action: String? = null
}
