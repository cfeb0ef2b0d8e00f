/*
 * Builds a tab bar on a StableFragmentTabHost from arrays that a subclass supplies, with one tab
 * per fragment class. buildTab sets up the host and adds each tab under its index as tag. It then
 * installs the default change listener, selects the initial tab and styles its icon. On every
 * change the listener restyles the new and previous tabs, either by tinting with tabSelectColor or
 * by swapping to the icon from tabSelectIcons. It then forwards the event to the listener set by
 * setOnTabChangeListener. setOnTabClickListener only reaches tab views that already exist, so it
 * must be called after buildTab.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.R

/**
 * 系统 tab 不好用使用此类创建 Tab 效果
 *
 * 主要实现以下思想
 *
 * 1、TabHost 只负责切换 Fragment
 * 2、使用 Fragment 来让开发人员方便的编写代码
 * 3、使用 TabView 来显示文本和图片
 * 4、使用 setOnClickListener() 来设置文字和图片的点击事件
 *
 * @param mInitTabIndex select index
 */
abstract class AbstractTabBuild(
    var mTabHost: StableFragmentTabHost,
    var mFragmentManager: FragmentManager,
    var mContext: Context,
    var mInitTabIndex: Int = 0
) {
    /**
     * Holds the tab that was selected before the current change; the default listener reads it to
     * unstyle the old tab, then overwrites it.
     */
    private var mPreTabIndex = mInitTabIndex
    private var mOnTabChangeListener: TabHost.OnTabChangeListener? = null

    /**
     * The check is true for a null or an empty tabSelectIcons, which selects tinting; tinting also
     * needs a non-empty tabIcons, otherwise no icon is restyled.
     */
    private val mDefaultOnTabChangeListener =
        TabHost.OnTabChangeListener { tabId ->
            if (tabSelectIcons?.isEmpty() != false) {
                // 颜色切换
                if (tabIcons?.isNotEmpty() == true) {
                    changeTabColor(getTabIndex(), mPreTabIndex)
                }
            } else {
                // 图标切换
                changeTabDrawable(getTabIndex(), mPreTabIndex)
            }
            mOnTabChangeListener?.onTabChanged(tabId)
            // Must run after the restyle calls above, since they still need the old index.
            mPreTabIndex = getTabIndex()
        }

    private fun changeTabColor(currentIndex: Int, preIndex: Int) {
        changeTabColorImpl(currentIndex, true)
        // When both indexes are equal, as in the first styling from buildTab, skipping this keeps
        // the tab that was just selected from being reset.
        if (preIndex != currentIndex) {
            changeTabColorImpl(preIndex, false)
        }
    }

    private fun changeTabColorImpl(index: Int, select: Boolean) {
        val drawable = mTabHost.tabWidget.getChildTabViewAt(index)
            .findViewById<SimpleMenuItem>(R.id.ivTabIcon).compoundDrawables[0]
        if (select) {
            DrawableCompat.setTintList(
                drawable.mutate(),
                ColorStateList.valueOf(tabSelectColor)
            )
        } else {
            // A null tint list removes the tint, so the drawable shows its own colors again.
            DrawableCompat.setTintList(drawable.mutate(), null)
        }
    }

    private fun changeTabDrawable(currentIndex: Int, preIndex: Int) {
        changeTabDrawableImpl(currentIndex, true)
        if (preIndex != currentIndex) {
            changeTabDrawableImpl(preIndex, false)
        }
    }

    private fun changeTabDrawableImpl(index: Int, select: Boolean) {

        val item = mTabHost.tabWidget.getChildTabViewAt(index)
            .findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        item.setIcon(
            ContextCompat.getDrawable(
                mContext,
                if (select) tabSelectIcons!![index] else tabIcons!![index]
            )
        )
    }

    fun buildTab() {
        mTabHost.apply {
            setup(context, mFragmentManager, layContentId)
            for (i in fragments.indices) {
                var tabView: View? = null
                // The three blocks run in order and each later one overrides the earlier ones, so
                // with both arrays set the third block builds a view with text and icon.
                tabTexts?.apply {
                    tabView = getTabView(this[i], null)
                }
                tabIcons?.apply {
                    tabView = getTabView(null, this[i])
                }
                tabTexts?.apply texts@{
                    tabIcons?.apply {
                        tabView = getTabView(this@texts[i], this[i])
                    }
                }

                // getTabFragment looks fragments up by this same index string, for example "2" for
                // the third tab.
                val tabSpec = newTabSpec(i.toString()).setIndicator(tabView)
                addTab(tabSpec, fragments[i], null)
            }
            tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            setOnTabChangedListener(mDefaultOnTabChangeListener)
            setCurrentTab(mInitTabIndex)
        }
        // Styles the initial tab explicitly, passing the same index twice so that only the select
        // step runs.
        if (tabSelectIcons?.isEmpty() != false) {
            // 颜色切换
            if (tabIcons?.isNotEmpty() == true) {
                changeTabColor(mInitTabIndex, mInitTabIndex)
            }
        } else {
            // 图标切换
            changeTabDrawable(mInitTabIndex, mInitTabIndex)
        }
        if (isNeedKeepTabFragmentWhenLeave) {
            mTabHost.needKeepTabFragmentWhenLeave()
        }
    }

    fun setOnTabChangeListener(onTabChangeListener: TabHost.OnTabChangeListener) {
        mOnTabChangeListener = onTabChangeListener
    }

    fun setTabIndex(tabIndex: Int) {
        mTabHost.setCurrentTab(tabIndex)
    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener?) {
        onTabClickListener?.apply {
            with(mTabHost.tabWidget) {
                for (i in 0 until childCount) {
                    // Replaces the tab view's click handling, so the tab is switched by hand after
                    // the callback.
                    getChildTabViewAt(i).setOnClickListener {
                        onTabClickListener.onTabClick(it, i)
                        mTabHost.setCurrentTab(i)
                    }
                }
            }
        }
    }

    fun getTabCount() = mTabHost.tabWidget.tabCount

    fun getTabFragment(tabIndex: Int): Fragment? {
        // Returns null when no fragment with this tag is in the manager.
        return mFragmentManager.findFragmentByTag(tabIndex.toString())
    }

    fun getTabIndex() = mTabHost.currentTab

    @get:LayoutRes
    open val tabItemLayoutId: Int
        get() = R.layout.base_layout_tab_item

    /**
     * The view is inflated with no parent; when tabName is null the text is hidden, and when
     * tagRes is null the icon is hidden.
     */
    fun getTabView(tabName: Int? = null, @DrawableRes tagRes: Int? = null): View {
        return LayoutInflater.from(mContext).inflate(tabItemLayoutId, null).also {
            if (tabName != null) {
                it.findViewById<TextView>(R.id.tvTabText).setText(tabName)
            } else {
                it.findViewById<TextView>(R.id.tvTabText).visibility = View.GONE
            }
            if (tagRes != null) {
                it.findViewById<SimpleMenuItem>(R.id.ivTabIcon).also { siv ->
                    siv.setIcon(ContextCompat.getDrawable(mContext, tagRes))
                }
            } else {
                it.findViewById<SimpleMenuItem>(R.id.ivTabIcon).also { siv ->
                    siv.visibility = View.GONE
                }
            }
        }
    }

    open val isNeedKeepTabFragmentWhenLeave: Boolean
        get() = false

    /**
     * Selected-state icons; when non-empty they switch the styling from tinting to icon swapping.
     */
    open val tabSelectIcons: Array<Int>? = null

    open val tabIcons: Array<Int>? = null

    open val tabTexts: Array<Int>? = null

    /**
     * 选情是的颜色
     */
    @get:ColorInt
    abstract val tabSelectColor: Int

    /**
     * Tab 布局
     */
    @get:IdRes
    abstract val layContentId: Int

    /**
     * 每个 tab 的 fragment 类型
     */
    abstract val fragments: Array<Class<*>>

    interface OnTabClickListener {
        /**
         * @param index tab index
         */
        fun onTabClick(view: View?, index: Int)
    }
}
