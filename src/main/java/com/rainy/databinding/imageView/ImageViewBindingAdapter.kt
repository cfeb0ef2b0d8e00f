package com.rainy.databinding.imageView

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import b0.b0_2

import com.bumptech.glide.b
import com.bumptech.glide.f
import com.rainy.ktx.dp2px

import k0.a_2
import k0.e

import kotlin.jvm.JvmStatic

object ImageViewBindingAdapter {
    private const val TAG = "ImageViewBindingAdapter"

    /**
     * setSrc and setBitmap share "android:src"; data binding picks one by the bound value's type.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun ImageView.setSrc(resId: Int) {
        setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun ImageView.setBitmap(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["load_url", "load_placeholder", "load_error"],
        requireAll = false
    )
    /**
     * With requireAll = false, the attributes left unset arrive as null and are skipped below.
     */
    fun ImageView.loadUrl(url: String, placeholder: Int? = null, error: Int? = null) {
        val options: a_2<e> = e()
        err@ error?.let {
            options.i(it)
        }
        pla@ placeholder?.let {
            options.U(it)
        }
        val thumbnail: f<Drawable> = b.u(this)
            .i(placeholder)
        b.u(this).k(url).a(options)
            .C0(thumbnail).u0(this)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["load_rounded", "rounding_radius", "load_placeholder", "load_error"],
        requireAll = false
    )
    fun ImageView.loadRoundedCorners(
        res: Any,
        radius: Int,
        placeholder: Int? = null,
        error: Int? = null
    ) {
        // radius is given in dp and turned into pixels, so the corners scale with screen density.
        val options = e.j0(b0_2(radius.dp2px()))
        err@ error?.let {
            options.i(it)
        }
        pla@ placeholder?.let {
            options.U(it)
        }
        val thumbnail: f<Drawable> = b.u(this)
            .i(placeholder)
            .a(options)
        b.u(this).j(res).a(options)
            .C0(thumbnail).u0(this)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["load_circle", "load_placeholder", "load_error"],
        requireAll = false
    )
    /**
     * res may be null.
     */
    fun ImageView.loadCircleImage(res: Any?, placeholder: Int? = null, error: Int? = null) {
        val options = e.k0()
        err@ error?.let {
            options.i(it)
        }
        pla@ placeholder?.let {
            options.U(it)
        }
        // The thumbnail uses a new e(), not options, so the error and placeholder values set above
        // don't reach it.
        val thumbnail: f<Drawable> = b.u(this)
            .i(placeholder)
            .a(e().d())
        b.u(this).j(res).a(options)
            .C0(thumbnail).u0(this)
    }
}
