/*
 * Lists FAQ posts as rows, each with a title and an HTML body that opens or closes when tapped.
 * Each Post is wrapped in an Item whose expand flag records whether the row is open. On bind, the
 * holder restores that state without animation. On a tap, it animates the body, flips the flag and
 * reports the new value through the callback from onBindViewHolder. The skin given at construction
 * is passed to every holder, which colours its text once when created.
 */
package com.c25k.reboot.settings.faq

import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.c25k.reboot.R
import com.c25k.reboot.databinding.ItemFaqBinding
import com.c25k.reboot.settings.faq.entities.Post

class FaqAdapter(
    list: List<Post>,
    private val skinType: SkinType
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /**
     * The open state lives in the Item, not the view, so it survives row recycling.
     */
    private val items = list.map { Item(post = it) }.toMutableList()

    fun getItems(): List<Item> = items

    /**
     * Replaces all rows and redraws. New Items start collapsed, so open rows close after a search
     * or a reset.
     */
    fun setItems(list: List<Post>) {
        items.clear()
        items.addAll(list.map { Item(post = it) })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding, skinType)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        // The callback stores the state the holder reports in the Item at this position.
        holder.bind(item) { item.expand = it }
    }

    override fun getItemCount(): Int = items.size

    enum class SkinType {
        DARK, LIGHT
    }

    class FaqViewHolder(
        val binding: ItemFaqBinding,
        skinType: SkinType
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Dark text colour is set once per holder, because the skin never changes for this
         * adapter.
         */
        init {
            if (skinType == SkinType.DARK) {
                binding.tvTitle.setTextColor(Color.WHITE)
                binding.tvContent.setTextColor(Color.WHITE)
            }
        }

        fun bind(
            item: Item,
            clickListener: (Boolean) -> Unit
        ) {
            // Listeners are reset on every bind so a recycled holder acts on its newly bound Item,
            // not the one it showed before.
            setupClickListener(binding, item, clickListener)
            bind(this.binding, item)
        }

        private fun bind(
            binding: ItemFaqBinding,
            item: Item
        ) {
            binding.tvTitle.text = item.post.title
            // Post content is parsed as HTML, and LinkMovementMethod makes the links inside it
            // respond to taps.
            binding.tvContent.text = Html.fromHtml(item.post.content, Html.FROM_HTML_MODE_LEGACY)
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            // A bound row jumps straight to its stored state. For example, a row opened earlier
            // and scrolled back into view shows expanded with no animation.
            when (item.expand) {
                true -> setViewExpanded(binding)
                false -> setViewCollapsed(binding)
            }
        }

        private fun setupClickListener(
            binding: ItemFaqBinding,
            item: Item,
            clickListener: (Boolean) -> Unit
        ) {
            binding.root.setOnClickListener { onItemClicked(binding, item, clickListener) }
            // The body text has its own listener, so tapping the text also toggles the row.
            binding.tvContent.setOnClickListener { onItemClicked(binding, item, clickListener) }
        }

        private fun onItemClicked(
            binding: ItemFaqBinding,
            item: Item,
            clickListener: (Boolean) -> Unit
        ) {
            // The branch follows the state before the tap. A closed row (expand false) animates
            // open and shows the bottom line and the up arrow. expand then becomes true, and true
            // is reported.
            when {
                !item.expand -> {
                    binding.ivExpand.setImageResource(R.drawable.ic_arrow_up)
                    AnimationAction.expand(binding.tvContent)
                    binding.viewContentBottomLine.visibility = View.VISIBLE
                }
                else -> {
                    binding.ivExpand.setImageResource(R.drawable.ic_arrow_down)
                    AnimationAction.collapse(binding.tvContent)
                    binding.viewContentBottomLine.visibility = View.GONE
                }
            }
            item.expand = !item.expand
            clickListener(item.expand)
        }

        private fun setViewExpanded(binding: ItemFaqBinding) {
            binding.tvContent.visibility = View.VISIBLE
            binding.viewContentBottomLine.visibility = View.VISIBLE
            binding.ivExpand.setImageResource(R.drawable.ic_arrow_up)
        }

        private fun setViewCollapsed(binding: ItemFaqBinding) {
            binding.tvContent.visibility = View.GONE
            binding.viewContentBottomLine.visibility = View.GONE
            binding.ivExpand.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    data class Item(val post: Post, var expand: Boolean = false)
}
