/*
 * Checks ShareVM.showCount: under 1,000 as is, then whole thousands as K, and from 10,000 whole
 * ten-thousands as W, rounded down.
 */
package com.rainy.beads

import com.rainy.beads.ui.vm.ShareVM
import org.junit.Assert.assertEquals
import org.junit.Test

class CountFormatTest : AppTest() {
    @Test
    fun countShowsAsNumberThousandsOrTenThousands() {
        val shown = listOf(999L, 1_000L, 9_999L, 10_000L, 123_456L).map {
            ShareVM.showCount(it)
            ShareVM.showSize.value
        }
        assertEquals(listOf("999", "1K", "9K", "1W", "12W"), shown)
    }
}
