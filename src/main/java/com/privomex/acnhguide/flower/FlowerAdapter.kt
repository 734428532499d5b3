/*
 * Supplies flower rows to a RecyclerView: init picks the flower list once, filtered by type unless
 * ALL, and binding hands each entry to a FlowerViewHolder. init must run before the adapter is
 * attached, because getItemCount reads the lateinit list.
 */
package com.privomex.acnhguide.flower

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privomex.acnhguide.util.ItemParser
import com.privomex.acnhguide.viewholder.FlowerViewHolder

class FlowerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var flowerType: FlowerType
    private lateinit var flowers: List<Flower>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FlowerViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return flowers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FlowerViewHolder).bind(flowers[position])
    }

    fun init(flowerType: FlowerType): FlowerAdapter {
        this.flowerType = flowerType
        flowers = ItemParser.flowers
        // Matches on the enum's numeric value, so TULIP keeps only flowers whose type is 5.
        if (flowerType != FlowerType.ALL) {
            flowers = flowers.filter { flower -> flower.type == flowerType.value }
        }
        return this
    }

}
