/*
 * Binds one list row of a RecyclerView to an Item and the user's flags for it. bind fills in the
 * text fields and loads images with Glide. It hides sections that do not apply to the item's type
 * and colors the time by whether the item is available now. It shows leaving and new badges from
 * month checks for the chosen hemisphere, then wires clicks to the optional touch manager. create
 * inflates the row binding and wraps it in a holder.
 */
package com.privomex.acnhguide.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.ViewHolderItemBinding
import com.privomex.acnhguide.item.Item
import com.privomex.acnhguide.item.ItemTouchManager
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.util.TimeUtil

class ItemViewHolder (private val binding: ViewHolderItemBinding, private val touchManager: ItemTouchManager?) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    fun bind(item: Item, caught: Boolean, donated: Boolean, saved: Boolean, gave: Boolean, favorite: Boolean, northHemisphere: Boolean, selected: Boolean?, curMonth: Int, position: Int) {
        binding.id.text = item.id.toString()
        // The number label is hidden for shells and shown for every other type.
        binding.id.visibility = if (item.type == ItemType.SHELL.value) View.GONE else View.VISIBLE
        binding.name.text = item.name
        // The drawable is looked up by the name held in item.image; getIdentifier returns 0 when
        // no drawable has that name.
        Glide.with(itemView)
            .load(itemView.resources.getIdentifier(item.image, "drawable", itemView.context.packageName))
            .into(binding.image)
        binding.price.text = item.price.toString()
        binding.location.text = item.location
        binding.locationContainer.visibility = if (item.type == ItemType.FOSSIL.value) View.GONE else View.VISIBLE

        binding.time.text = item.time
        // The item is checked against two hour ranges, so split time windows count; the time text
        // is green when available now and red otherwise.
        val isAvailableNow: Boolean = TimeUtil.isAvailable(item.startHour, item.endHour, item.startHour2, item.endHour2)
        binding.time.setTextColor(
            itemView.resources.getColor(
                if (isAvailableNow) R.color.green else R.color.red
            )
        )
        binding.timeContainer.visibility = if (item.type == ItemType.FOSSIL.value) View.GONE else View.VISIBLE

        binding.shadow.text = item.shadow
        // Shadow shows for fish and sea items only, and speed shows for sea items alone.
        binding.shadowContainer.visibility = if (item.type == ItemType.FISH.value || item.type == ItemType.SEA.value) View.VISIBLE else View.GONE
        binding.speed.text = item.speed
        binding.speedContainer.visibility = if (item.type == ItemType.SEA.value) View.VISIBLE else View.GONE

        binding.check.visibility = if (item.type == ItemType.SHELL.value) View.GONE else View.VISIBLE
        binding.checkHollow.visibility = View.GONE
        binding.owl.visibility = if (item.type == ItemType.SHELL.value) View.GONE else View.VISIBLE
        // The saved and gave markers are hidden for shells, fossils and sea items.
        binding.savedThree.visibility = if (item.type == ItemType.SHELL.value || item.type == ItemType.FOSSIL.value || item.type == ItemType.SEA.value) View.GONE else View.VISIBLE
        binding.gaveThree.visibility = if (item.type == ItemType.SHELL.value || item.type == ItemType.FOSSIL.value || item.type == ItemType.SEA.value) View.GONE else View.VISIBLE
        // Leaving shows when the item is not available next month, and new shows when it was not
        // available last month.
        binding.leaving.visibility = if (TimeUtil.availableNextMonth(item, curMonth, northHemisphere)) View.GONE else View.VISIBLE
        binding.newIcon.visibility = if (TimeUtil.availableLastMonth(item, curMonth, northHemisphere)) View.GONE else View.VISIBLE
        binding.favorite.visibility = if (favorite) View.VISIBLE else View.GONE

        // The gave marker uses the beaver icon for fish and the lizard icon for every other type
        // that shows it.
        Glide.with(itemView)
            .load(if (item.type == ItemType.FISH.value) R.drawable.icon_beaver else R.drawable.icon_lizard)
            .into(binding.gaveThree)

        //Selected stuff
        if (selected != null) {
            // A null selected leaves the root's state as set by the last bind, since holders are
            // reused.
            binding.root.isSelected = selected
        }
        binding.check.isSelected = caught
        binding.owl.isSelected = donated
        binding.savedThree.isSelected = saved
        binding.gaveThree.isSelected = gave

        // Listeners are set again on each bind, so a click reports this bind's item, position and
        // month; the long-click result comes from onItemLongClick.
        touchManager?.run {
            binding.root.setOnClickListener {
                onItemClick(item, position, curMonth)
            }
            binding.root.setOnLongClickListener {
                onItemLongClick(item, position, curMonth)
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup, itemTouchManager: ItemTouchManager?): RecyclerView.ViewHolder {
            // The row is inflated without a parent, so its root gets no layout params from the
            // RecyclerView.
            val binding = ViewHolderItemBinding.inflate(LayoutInflater.from(parent.context))
            return ItemViewHolder(
                binding,
                itemTouchManager
            )
        }
    }
}
