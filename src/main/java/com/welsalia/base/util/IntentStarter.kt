package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/**
 * 页面启动器：从 Activity、Fragment 或 Context 启动页面，或在当前页面打开一个 Fragment
 */
class IntentStarter private constructor(private val any: Any) {
    private val extras = Bundle()
    private var requestCode: Int? = null
    private var flags = 0

    companion object {
        fun create(any: Any) = IntentStarter(any)
    }

    fun withData(key: String, value: Any) = apply {
        when (value) {
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is String -> extras.putString(key, value)
            is List<*> -> extras.putStringArrayList(key, ArrayList(value.map { it.toString() }))
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("unsupported extra $key: ${value.javaClass}")
        }
    }

    fun withRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }

    fun withFlag(flag: Int) = apply { flags = flags or flag }

    fun startActivity(cls: Class<*>) {
        val context = when (any) {
            is Fragment -> any.requireContext()
            is Context -> any
            else -> throw IllegalArgumentException("can't start from ${any.javaClass}")
        }
        val intent = Intent(context, cls).putExtras(extras).addFlags(flags)
        val code = requestCode
        when {
            any is Fragment && code != null -> any.startActivityForResult(intent, code)
            any is Activity && code != null -> any.startActivityForResult(intent, code)
            any is Activity || any is Fragment -> context.startActivity(intent)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * 在当前页面之上打开 Fragment，返回时出栈
     */
    fun startFragment(cls: Class<out Fragment>) {
        val activity = when (any) {
            is Fragment -> any.requireActivity()
            is FragmentActivity -> any
            else -> throw IllegalArgumentException("can't open a fragment from ${any.javaClass}")
        }
        val fragment = cls.newInstance().apply { arguments = extras }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(cls.name)
            .commit()
    }
}
