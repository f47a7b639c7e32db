/*
 * Wraps several small UI actions behind one Function0 so callers can hand over a no-argument
 * lambda, with the integer kind choosing the branch and receiver and argument cast to the types
 * that branch expects. The branches cover intro paging, language selection, splash ad loading,
 * dialog handling, storage and restored-file clicks, toolbar binding, recovery events and delete
 * analytics. A kind paired with the wrong receiver or argument types fails with ClassCastException
 * only when invoke runs. Every branch returns Unit except kind 7, which returns a toolbar binding
 * or throws.
 */
package app.intro.bridge

import actions.ContextAction
import actions.LoadTask
import ads.AdItem
import analytics.ScreenUtils
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import choice.SelectableItem
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv2.IntroV2PagerAdapter
import com.elnetra.featurefirst.language.LanguageGroupItem
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.data.VideoType
import com.elnetra.featuremain.ui.BaseMainActivity
import com.elnetra.featuremain.ui.MainFragment
import core.AnalyticsEvents
import core.R
import databinding.LayoutToolbarBinding
import deletion.DeleteFragment
import deletion.DeleteRequest
import dialogs.ExitDialog
import dialogs.LoadingDialog
import kotlinx.coroutines.launch
import mainstate.MainViewModel
import pages.LoadingPage
import picker.LanguageAdapter
import app.recovery.event.RecoveryEvent
import app.recovery.event.RecoveryHostFragment
import restored.RestoredAdapter
import splashflow.AdItemLoader
import storage.StoragePath
import tasks.TaskLauncher
import app.analytics.storage.VolumeStorageAdapter
import kotlin.system.exitProcess

class DispatchAction(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activity = receiver as IntroV2Activity
                val adapter = argument as IntroV2PagerAdapter
                // Only the last page, at index size - 1, completes the intro; with 3 pages, index
                // 2 logs and tracks, while indices 0 and 1 move forward by one page with
                // animation.
                if (activity.binding.pager.currentItem == adapter.items.size - 1) {
                    // The two start events are logged at most once per activity through
                    // startEventLogged, and not at all while the startEventsDisabled flag is set;
                    // the pass-intro tracking below still runs on every tap on the last page.
                    if (!IntroV2Activity.startEventsDisabled && !activity.startEventLogged) {
                        activity.startEventLogged = true
                        ScreenUtils.logEvent(activity.analyticsContext, "first_open_3_intro_get_start")
                        ScreenUtils.logEvent(
                            activity.analyticsContext, "first_open_3_intro_get_start_manual"
                        )
                    }

                    activity.analyticsTracker.track(activity, "action_pass_intro")
                } else {
                    activity.binding.pager.setCurrentItem(activity.binding.pager.currentItem + 1, true)
                }
            }

            1 -> {
                val features = receiver as LanguageAdapter
                // The adapter's callback runs before any selection state changes.
                features.callback?.invoke()
                // Yields -1 when nothing is selected, and then only the tapped item is selected.
                val uncheckPosition = features.listDiffer.currentList.indexOfFirst { it.isSelected() }
                val features1 = argument as SelectableItem
                if (uncheckPosition >= 0) {
                    features.listDiffer.currentList[uncheckPosition].apply {
                        deselect()
                        // A group item being tapped again gets no unselect payload, so its row is
                        // not redrawn as unselected; any other previously selected row is
                        // refreshed with the item payload.
                        when (this) {
                            is LanguageGroupItem -> if (this != features1) features.notifyItemChanged(
                                uncheckPosition, "PAYLOAD_UNSELECT_GROUP"
                            )

                            else -> features.notifyItemChanged(uncheckPosition, "PAYLOAD_UNSELECT_ITEM")
                        }
                    }
                }
                // Selecting after deselecting means tapping the already selected item leaves it
                // selected.
                features1.select()
            }

            2 -> {
                val activity = receiver as SplashActivity
                val adItem = argument as AdItem
                // AdItemLoader becomes the coroutine body in the activity's lifecycle scope, so it
                // is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(block = AdItemLoader(activity, adItem, null))
            }

            3 -> {
                val fragment = receiver as LoadingPage
                val activity = argument as LoadingDialog
                // The page is put into its loading state before the dialog is dismissed.
                fragment.setLoading(true)
                activity.dismiss()
            }

            4 -> {
                val activity = receiver as MainViewModel
                val context = argument as BaseMainActivity
                // Starts LoadTask on the view model, then records an analytics event with the
                // activity as context.
                TaskLauncher.launch(activity, LoadTask(activity, null))
                AnalyticsEvents.record(context)
            }

            5 -> {
                val fragment = receiver as MainFragment
                val activity = argument as ExitDialog
                fragment.isBottomAnchorEnabled = true
                // Finishes the hosting activity, then ends the process with status 0, so nothing
                // after exitProcess runs.
                activity.requireActivity().finish()
                exitProcess(0)
            }

            6 -> {
                val storagePath = receiver as StoragePath
                val context = argument as VolumeStorageAdapter
                // Maps the storage type string to a file type and album, so "images" becomes
                // PhotoType with AlbumType.All; unknown types do nothing, and nothing happens when
                // no click listener is set.
                when (storagePath.type) {
                    "others" -> {
                        context.clickListener?.invoke(OtherType, AlbumType.Other)
                    }

                    "audio" -> {
                        context.clickListener?.invoke(OtherType, AlbumType.Audio)
                    }

                    "documents" -> {
                        context.clickListener?.invoke(OtherType, AlbumType.Document)
                    }

                    "images" -> {
                        context.clickListener?.invoke(PhotoType, AlbumType.All)
                    }

                    "videos" -> {
                        context.clickListener?.invoke(VideoType, AlbumType.All)
                    }

                    else -> {}
                }
            }

                // Builds the toolbar binding by hand and returns it directly instead of falling
                // through to Unit.
                7 -> {
                    val ctx = receiver as Context
                    val toolbar = argument as ToolbarLayout
                    val inflater = LayoutInflater.from(ctx)
                    // With a non-null root, inflate attaches the layout to toolbar, so the lookups
                    // below search toolbar's children.
                    inflater.inflate(R.layout.layout_toolbar, toolbar)

                    // Bind each child view in turn; the id left in `id` names the first missing one
                    var id = R.id.iv_left
                    val ivLeft = ViewBindings.findChildViewById<AppCompatImageView>(toolbar, id)
                    if (ivLeft != null) {
                        id = R.id.iv_right
                        val ivRight = ViewBindings.findChildViewById<AppCompatImageView>(toolbar, id)
                        if (ivRight != null) {
                            id = R.id.tv_right
                            val tvRight = ViewBindings.findChildViewById<MaterialTextView>(toolbar, id)
                            if (tvRight != null) {
                                id = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(toolbar, id)
                                if (tvTitle != null) {
                                    return LayoutToolbarBinding(toolbar, ivLeft, ivRight, tvRight, tvTitle)
                                }
                            }
                        }
                    }
                    // Only reached after a failed lookup; getResourceName turns the int id into a
                    // readable name for the message.
                    throw NullPointerException(
                        "Missing required view with ID: " + toolbar.resources.getResourceName(id)
                    )
                }

            8 -> {
                val fragment = receiver as RecoveryHostFragment
                val event = argument as RecoveryEvent
                // ContextAction kind 5 receives the event and the fragment and is later run with
                // the fragment's context.
                val action = ContextAction(5, event, fragment)
                // Only run while the fragment is attached to a context
                if (fragment.isAdded && fragment.context != null) {
                    action.invoke(fragment.requireContext())
                }
            }

            9 -> {
                val action = receiver as DeleteRequest
                val fragment = argument as DeleteFragment
                // The event name depends on whether the delete was started from the detail screen.
                if (action.isDeleteInDetail) {
                    fragment.analyticsTracker.track(fragment.requireActivity(), "action_delete_in_detail")
                } else {
                    fragment.analyticsTracker.track(fragment.requireActivity(), "action_delete")
                }
            }

            // Kinds 10, 11 and the default branch differ only in the argument type; a file of the
            // wrong type throws ClassCastException.
            10 -> {
                val adapter = receiver as RestoredAdapter
                adapter.onFileClick?.invoke(argument as VideoFile)
            }

            11 -> {
                val adapter = receiver as RestoredAdapter
                adapter.onFileClick?.invoke(argument as PhotoFile)
            }

            else -> {
                // Every unlisted kind, including negative values, is treated as a click on an
                // other-file item.
                val adapter = receiver as RestoredAdapter
                adapter.onFileClick?.invoke(argument as OtherFile)
            }
        }
        // All branches except kind 7 end here and return Unit.
        return Unit
    }
}
