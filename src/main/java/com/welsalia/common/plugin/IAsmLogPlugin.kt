/*
 * Contract for a log plugin that is set up with size limits and can upload its log file.
 */
package com.welsalia.common.plugin

interface IAsmLogPlugin {

    fun init(bufferSize: Int, fileMaxStorage: Int)

    suspend fun uploadAsmLogFile()
}
