/*
 * Gives list screens a ListAdapter whose view holders only carry a view binding, so subclasses
 * just create bindings and bind items.
 */
package app.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.AdapterFactory

class BaseViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/** A list adapter whose rows are view bindings: subclasses create a row's binding and bind an item into it. */
abstract class BaseListAdapter<T : Any, B : ViewBinding>(
    val adapterFactory: AdapterFactory,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder<B>>(diffCallback) {
    abstract fun createBinding(parent: ViewGroup, viewType: Int): B

    abstract fun onBindViewHolder(binding: B, item: T, holder: BaseViewHolder<B>)

    /**
     * Each holder wraps the binding made for its view type, and the binding's root becomes the
     * item view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder<B>, position: Int) =
        onBindViewHolder(holder.binding, getItem(position), holder)

    /**
     * Diffs against the current list off the main thread; the same list instance passed again is
     * ignored.
     */
    fun submitItems(items: List<T>) = submitList(items)
}
