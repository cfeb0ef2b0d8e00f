package com.rainy.utils.ktx

import com.rainy.utils.TimeUtil
import com.rainy.utils.time.InvertTimeData

/**
 * 获取当前时间的字符串，默认格式 yyyy-MM-dd HH:mm:ss
 */
fun time2Current(pattern: String = "yyyy-MM-dd HH:mm:ss") = TimeUtil.getCurrentTime(pattern)

/**
 * 将时间戳转换成format格式
 * @param time 时间戳
 * @param pattern 时间格式
 */
fun time2Format(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss") =
    TimeUtil.formatTime(time, pattern)

/**
 * 将data转换成时间戳
 * @param dateString 时间
 * @param pattern 时间格式
 */
fun time2Data(dateString: String, pattern: String) = TimeUtil.string2Date(dateString, pattern)

/**
 * 获取星期
 */
fun time2Week() = TimeUtil.getWeek()

/**
 * 按格式获取小时
 * @param pattern  返回的时间格式
 */
fun time2Hour(pattern: String = "HH") = TimeUtil.getHour(pattern)

/**
 * 将时间转换成多少秒前，还差多少分，秒 的格式
 * @param endTime 目标时间
 * @param isShowTwo 是否只展示 一个天一个秒这种格式,false的时候会展示2天5个小时20分钟这种格式
 * @param currentTime 当前时间
 */
fun time2Invert(endTime: Long, isShowTwo: Boolean = true, currentTime: Long = System.currentTimeMillis()): InvertTimeData =
    TimeUtil.invertTime(endTime, isShowTwo, currentTime)
