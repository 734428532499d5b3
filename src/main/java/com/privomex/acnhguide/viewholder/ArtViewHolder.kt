/*
 * Binds one Art entry into the shared item layout, whose widgets also serve other item kinds. bind
 * hides the unrelated containers and shows only the art flags: favorite, real and fake bought, and
 * donated. The adapter calls create once and bind for each position. When an ItemTouchManager is
 * supplied, clicks pass the art and its current position to it.
 */
package com.privomex.acnhguide.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privomex.acnhguide.art.Art
import com.privomex.acnhguide.databinding.ViewHolderItemBinding
import com.privomex.acnhguide.item.ItemTouchManager

class ArtViewHolder(
    private val binding: ViewHolderItemBinding,
    private val touchManager: ItemTouchManager?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Returns the base ViewHolder type, so callers must cast to ArtViewHolder to call bind.
         */
        fun create(parent: ViewGroup, itemTouchManager: ItemTouchManager?): RecyclerView.ViewHolder = ArtViewHolder(
            binding = ViewHolderItemBinding.inflate(LayoutInflater.from(parent.context)),
            touchManager = itemTouchManager
        )

    }

    fun bind(
        art: Art,
        favorite: Boolean,
        boughtReal: Boolean,
        boughtFake: Boolean,
        donated: Boolean,
        selected: Boolean?,
    ) {
        binding.id.text = art.id.toString()
        binding.name.text = art.name

        // The drawable is looked up by the name stored in art.realImage at runtime, and the
        // resulting id is loaded through Glide.
        Glide.with(itemView).load(
            itemView.resources.getIdentifier(
                art.realImage, "drawable", itemView.context.packageName
            )
        ).into(binding.image)

        // Holders are recycled, so every visibility here is set on each bind to stop an earlier
        // item's state from showing.
        with(binding) {
            priceContainer.visibility = View.GONE
            locationContainer.visibility = View.GONE
            timeContainer.visibility = View.GONE
            shadowContainer.visibility = View.GONE
            speedContainer.visibility = View.GONE
            savedThree.visibility = View.GONE
            gaveThree.visibility = View.GONE
            leaving.visibility = View.GONE
            newIcon.visibility = View.GONE
            // The hollow check appears only for art that has a fake, and its selected state below
            // reflects boughtFake.
            checkHollow.visibility = if (art.hasFake) View.VISIBLE else View.GONE
            this.favorite.visibility = if (favorite) View.VISIBLE else View.GONE
        }
        // A null selected leaves the root's selected state as the recycled view last had it.
        selected?.let {
            binding.root.isSelected = selected
        }
        binding.check.isSelected = boughtReal
        binding.checkHollow.isSelected = boughtFake
        binding.owl.isSelected = donated
        // Without a touch manager no listeners are attached.
        touchManager?.let {
            binding.root.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // moves made after binding.
                touchManager.onArtClick(art, adapterPosition)
            }
            binding.root.setOnLongClickListener {
                // The Boolean returned by onArtLongClick becomes the listener's result and decides
                // whether the long click is consumed.
                touchManager.onArtLongClick(art, adapterPosition)
            }
        }
    }
}
