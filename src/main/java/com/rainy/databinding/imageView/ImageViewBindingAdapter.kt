/*
 * Data binding adapters that set ImageView content. android:src takes a drawable resource id or a
 * Bitmap. The Glide adapters load a URL or any model, either plain, with rounded corners or
 * cropped to a circle. Each Glide adapter builds RequestOptions from the optional placeholder and
 * error ids. It loads the placeholder resource as a thumbnail request, then loads the main source
 * into the view.
 */
package com.rainy.databinding.imageView

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.rainy.ktx.dp2px

import kotlin.jvm.JvmStatic

object ImageViewBindingAdapter {
    private const val TAG = "ImageViewBindingAdapter"

    @JvmStatic
    @BindingAdapter("android:src")
    fun ImageView.setSrc(resId: Int) {
        setImageResource(resId)
    }

    /**
     * Shares android:src with setSrc; data binding chooses between them by the bound value's type,
     * Int or Bitmap.
     */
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
     * With requireAll = false, the attributes left unset arrive as null and are skipped below; a
     * null url shows the error image or, without one, the placeholder.
     */
    fun ImageView.loadUrl(url: String?, placeholder: Int? = null, error: Int? = null) {
        // error and placeholder change this instance in place, so their return values need not be
        // kept.
        val options: BaseRequestOptions<RequestOptions> = RequestOptions()
        error?.let {
            options.error(it)
        }
        placeholder?.let {
            options.placeholder(it)
        }
        // The placeholder id is loaded as a thumbnail, so it shows while the url is still loading.
        val thumbnail: RequestBuilder<Drawable> = Glide.with(this)
            .load(placeholder)
        Glide.with(this).load(url).apply(options)
            .thumbnail(thumbnail).into(this)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["load_rounded", "rounding_radius", "load_placeholder", "load_error"],
        requireAll = false
    )
    /**
     * radius is in dp and dp2px turns it into pixels for RoundedCorners; an unset rounding_radius
     * arrives as 0 because requireAll is false.
     */
    fun ImageView.loadRoundedCorners(
        res: Any?,
        radius: Int,
        placeholder: Int? = null,
        error: Int? = null
    ) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius.dp2px()))
        error?.let {
            options.error(it)
        }
        placeholder?.let {
            options.placeholder(it)
        }
        // Unlike loadUrl, the thumbnail also gets options, so the placeholder shows with the same
        // rounding.
        val thumbnail: RequestBuilder<Drawable> = Glide.with(this)
            .load(placeholder)
            .apply(options)
        Glide.with(this).load(res).apply(options)
            .thumbnail(thumbnail).into(this)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["load_circle", "load_placeholder", "load_error"],
        requireAll = false
    )
    fun ImageView.loadCircleImage(res: Any?, placeholder: Int? = null, error: Int? = null) {
        val options = RequestOptions.circleCropTransform()
        error?.let {
            options.error(it)
        }
        placeholder?.let {
            options.placeholder(it)
        }
        // The thumbnail uses a new RequestOptions, not options, so the error and placeholder values set above
        // don't reach it.
        val thumbnail: RequestBuilder<Drawable> = Glide.with(this)
            .load(placeholder)
            .apply(RequestOptions().circleCrop())
        Glide.with(this).load(res).apply(options)
            .thumbnail(thumbnail).into(this)
    }
}
