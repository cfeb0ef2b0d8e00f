/*
 * Logs the error through Timber when the login result reports failure; a successful result is
 * ignored, and user is never read.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.User
import com.welsalia.common.util.es
import timber.log.Timber

internal class AutoLoginCallback {

    suspend operator fun invoke(success: Boolean, user: User?, error: String?) {
        if (!success) {
            Timber.es("autoLogin, deviceNumLogin fail: $error")
        }
    }
}
