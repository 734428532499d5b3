/*
 * Binds one flower crossbreeding row: two parent images, the result image, the chance text,
 * per-parent badges and card highlight colours. It handles no clicks. Every view is set on each
 * bind, so a recycled holder shows only the current flower.
 */
package com.privomex.acnhguide.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.ViewHolderFlowerBinding
import com.privomex.acnhguide.flower.Flower

class FlowerViewHolder(
    private val binding: ViewHolderFlowerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Returns the base ViewHolder type, so the adapter must cast to FlowerViewHolder before
         * calling bind.
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder = FlowerViewHolder(
            binding = ViewHolderFlowerBinding.inflate(LayoutInflater.from(parent.context))
        )

    }

    fun bind(flower: Flower) {
        // Each image is found by its drawable name via getIdentifier and then loaded with Glide.
        Glide.with(itemView).load(
            itemView.resources.getIdentifier(
                flower.flowerOne, "drawable", itemView.context.packageName
            )
        ).into(binding.flowerOne)

        Glide.with(itemView).load(
            itemView.resources.getIdentifier(
                flower.flowerTwo, "drawable", itemView.context.packageName
            )
        ).into(binding.flowerTwo)

        Glide.with(itemView).load(
            itemView.resources.getIdentifier(
                flower.flowerResult, "drawable", itemView.context.packageName
            )
        ).into(binding.flowerResult)

        // The chance string is shown exactly as stored and is not formatted here.
        binding.chance.text = flower.flowerResultChance

        // Only the two parents carry the mystery island and gold can badges; the result card has
        // neither.
        binding.flowerOneIsland.visibility = if (flower.flowerOneMysteryIsland) View.VISIBLE else View.GONE
        binding.flowerTwoIsland.visibility = if (flower.flowerTwoMysteryIsland) View.VISIBLE else View.GONE
        binding.flowerOneGoldCan.visibility = if (flower.flowerOneGoldCan) View.VISIBLE else View.GONE
        binding.flowerTwoGoldCan.visibility = if (flower.flowerTwoGoldCan) View.VISIBLE else View.GONE

        // Special flowers get the flower_yellow background and others get white. Setting both
        // cases resets cards reused from an earlier row.
        binding.flowerOneCard.setCardBackgroundColor(itemView.resources.getColor(if (flower.flowerOneSpecial) R.color.flower_yellow else R.color.white))
        binding.flowerTwoCard.setCardBackgroundColor(itemView.resources.getColor(if (flower.flowerTwoSpecial) R.color.flower_yellow else R.color.white))
        binding.flowerResultCard.setCardBackgroundColor(itemView.resources.getColor(if (flower.flowerResultSpecial) R.color.flower_yellow else R.color.white))
    }
}
