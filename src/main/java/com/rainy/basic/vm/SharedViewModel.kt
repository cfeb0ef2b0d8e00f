/*
 * Singleton ViewModel holding an observable dark-mode flag, which stays null until first set.
 */
package com.rainy.basic.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 切换深色/浅色 ViewModel
 */
object SharedViewModel : ViewModel() {
    val darkModel: MutableLiveData<Boolean> = MutableLiveData()
}
