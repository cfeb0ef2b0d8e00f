/*
 * Backs the music screen: it holds twenty background image resources and opens a music bottom
 * dialog. actionAct must be assigned before clickList runs, because the dialog is shown on that
 * activity and uses it as the binding's lifecycle owner.
 */
package com.rainy.beads.ui.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bririvik.fozhu.R
import com.rainy.base.BaseViewModel
import com.rainy.beads.databinding.DialogMusicBinding
import com.rainy.dialog.bottomDialog

/**
 * 描述: MusicVM
 */
class MusicVM : BaseViewModel() {

    /**
     * This is lateinit, so reading it before assignment throws.
     */
    lateinit var actionAct: () -> FragmentActivity
    var isModeFor = false

    /**
     * Twenty mipmap resources, indexed 0 to 19.
     */
    val imageBgList = mutableListOf(
            R.mipmap.ic_music_0,
            R.mipmap.ic_music_1,
            R.mipmap.ic_music_2,
            R.mipmap.ic_music_3,
            R.mipmap.ic_music_4,
            R.mipmap.ic_music_5,
            R.mipmap.ic_music_6,
            R.mipmap.ic_music_7,
            R.mipmap.ic_music_8,
            R.mipmap.ic_music_9,
            R.mipmap.ic_music_10,
            R.mipmap.ic_music_11,
            R.mipmap.ic_music_12,
            R.mipmap.ic_music_13,
            R.mipmap.ic_music_14,
            R.mipmap.ic_music_15,
            R.mipmap.ic_music_16,
            R.mipmap.ic_music_17,
            R.mipmap.ic_music_18,
            R.mipmap.ic_music_19,
    )

    fun clickList() {
        bottomDialog<DialogMusicBinding> {
            setLayout(R.layout.dialog_music)
            // Each dialog gets a fresh RyMusicVM, bound to the activity's lifecycle and cleared when
            // the dialog is dismissed.
            setAction { binding, dialog ->
                binding.closeImage.setOnClickListener { dialog?.dismiss() }
                // A private store keeps this view model apart from the activity's own view models,
                // and clear() triggers its onCleared.
                val store = ViewModelStore()
                dialog?.setOnDismissListener { store.clear() }
                binding.setViewModel(ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[RyMusicVM::class.java])
                // With a lifecycle owner set, LiveData expressions in the dialog layout update as
                // their values change.
                binding.setLifecycleOwner(actionAct())
            }
        }.show(actionAct())
    }
}
