/*
 * Feedback screen whose whole content is the library's FeedbackFragment.
 */
package com.rainy.beads.ui.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.module.feedback.FeedbackFragment

/**
 * 功能描述:意见反馈，页面内容为 SDK 的反馈 Fragment
 */
class FeedAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FeedbackFragment())
                .commit()
        }
    }
}
