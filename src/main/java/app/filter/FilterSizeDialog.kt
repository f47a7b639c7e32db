/*
 * Bottom-anchored dialog for picking one of four size filters. setupWindow styles the window,
 * checks the row matching selectedSize, and attaches to each row a FilterSizeClickListener built
 * from that row's option, the shared binding and this dialog. Done hands the current selectedSize
 * to onSizeSelected.
 */
package app.filter

import android.view.Gravity
import android.view.ViewGroup
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogFilterSizeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import L6.FilterSizeOption
import u5.AnalyticsManager
import u5.ScreenAnalytics
import w5.FragmentViewBindingProperty

/**
 * Dialog for selecting file size filter options.
 */
@AndroidEntryPoint
class FilterSizeDialog : RecoveryAlbumViewModel(R.layout.dialog_filter_size, 2) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    val binding: DialogFilterSizeBinding by FragmentViewBindingProperty<DialogFilterSizeBinding> { fragment ->
        DialogFilterSizeBinding.bind(fragment.requireView())
    }
    /**
     * Defaults to All; setting it before the window is set up decides which row starts checked.
     */
    var selectedSize: FilterSizeOption = FilterSizeOption.All
    var onSizeSelected: ((FilterSizeOption) -> Unit)? = null

    /**
     * Tracks the screen on each call, then makes the window full width with wrap-content height,
     * pinned to the bottom and cancellable by back press or an outside tap.
     */
    override fun setupWindow() {
        val window = dialog?.window
        (analyticsManager as ScreenAnalytics).trackScreen("FilterSizePopup")
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogAnimation)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        // Only the row matching selectedSize is given the check drawable here; no row is cleared,
        // so the other rows keep whatever drawables they already have.
        when (selectedSize) {
            FilterSizeOption.All -> {
                binding.tvSizeAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_sort_item_checked, 0
                )
            }

            FilterSizeOption.FiveMb -> {
                binding.tvSize5mb.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_sort_item_checked, 0
                )
            }

            FilterSizeOption.MoreThanFiveMb -> {
                binding.tvSizeMore5m.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_sort_item_checked, 0
                )
            }

            FilterSizeOption.OneMb -> {
                binding.tvSize1mb.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_sort_item_checked, 0
                )
            }
        }

        // Each row's listener is built with its own option plus the same binding and dialog
        // instance, so every tap can reach all four rows.
        binding.tvSizeAll.setOnClickListener(
            FilterSizeClickListener(
                FilterSizeOption.All, binding, this@FilterSizeDialog
            )
        )
        binding.tvSize1mb.setOnClickListener(
            FilterSizeClickListener(
                FilterSizeOption.OneMb, binding, this@FilterSizeDialog
            )
        )
        binding.tvSize5mb.setOnClickListener(
            FilterSizeClickListener(
                FilterSizeOption.FiveMb, binding, this@FilterSizeDialog
            )
        )
        binding.tvSizeMore5m.setOnClickListener(
            FilterSizeClickListener(
                FilterSizeOption.MoreThanFiveMb, binding, this@FilterSizeDialog
            )
        )
        // Done reports selectedSize as it stands at tap time and does nothing if onSizeSelected is
        // null; the dialog is not dismissed here.
        binding.tvDone.setOnClickListener {
            onSizeSelected?.invoke(selectedSize)
        }
    }

}
