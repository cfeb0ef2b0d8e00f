/*
 * Feeds a RecyclerView with a list that never seems to end: the reported count is Int.MAX_VALUE
 * and each position maps back into the backing list by modulo. onCreateViewHolder inflates the
 * item layout, and onBindViewHolder loads the image resource id with Glide and labels the item
 * with its raw position.
 */
package com.rainy.beads.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bririvik.fozhu.R

class BeadAdapter(
    private val mContext: Context,
    private var mData: MutableList<Int>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Returning the position makes every position its own view type, so a holder is only reused
     * for the same position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) {
            return
        }
        val data: List<Int> = mData
        // 列表无限循环，按下标取模取数据
        val id = data[position % data.size]
        // An id of 0 is treated as no image, so loading is skipped.
        if (id != 0) {
            Glide.with(mContext).load(id).into(holder.imageView)
        }
        holder.text.text = "index:$position"
    }

    fun setDatas(mData: MutableList<Int>) {
        this.mData = mData
    }

    fun setOnItemClickListener(
        mOnItemClickListener: OnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    @SuppressLint("RecyclerView")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(/* layoutResId = */ R.layout.item_bead,
                /* root = */ parent,
                /* attachToRoot = */ false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image)
        var text: TextView = itemView.findViewById(R.id.tv_index)
    }

}
