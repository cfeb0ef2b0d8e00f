/*
 * Declaration order ranks the levels; KLog compares them and uses their ordinals.
 */
package com.rainy.log.mode

/**
 * 日志等级，低于设置等级的日志不输出
 */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
