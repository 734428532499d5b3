/*
 * Backs a RecyclerView list of art entries that can be searched, sorted and filtered using
 * settings read from Datastore. init must run first: it injects the datastore and loads the full
 * list from ItemParser. performSearchSortFilter rebuilds filteredItems from that full list in a
 * fixed order: search, then sort, then each filter narrows the previous result. Binding checks
 * each entry's real and fake image keys against the stored favorite, caught and donated sets.
 */
package com.privomex.acnhguide.art

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.item.EmptyListener
import com.privomex.acnhguide.item.ItemTouchManager
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.util.ItemParser
import com.privomex.acnhguide.viewholder.ArtViewHolder

import javax.inject.Inject

class ArtAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SearchSortFilterDelegate {

    /**
     * Set by the Dagger injection in init, so binding or filtering before init would fail on an
     * uninitialized property.
     */
    @Inject lateinit var datastore: Datastore
    private lateinit var items: List<Art>
    /**
     * Starts empty, so the item count is zero until init copies in the full list.
     */
    private var filteredItems: List<Art> = emptyList()
    private var emptyListener: EmptyListener? = null
    private var itemTouchManager: ItemTouchManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArtViewHolder.create(parent, itemTouchManager)
    }

    override fun getItemCount() = filteredItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val art = filteredItems[position]
        val isFavorite = datastore.getFavorites().contains(art.realImage)
        val isCaught = datastore.getCaught().contains(art.realImage)
        // The caught set is keyed by image, so a bought fake is recorded under fakeImage and a
        // bought real piece under realImage.
        val isFakeCaught = datastore.getCaught().contains(art.fakeImage)
        val isDonated = datastore.getDonated().contains(art.realImage)
        val selected = itemTouchManager?.isArtSelected(art)

        (holder as ArtViewHolder).bind(
            art = art,
            favorite = isFavorite,
            boughtReal = isCaught,
            boughtFake = isFakeCaught,
            donated = isDonated,
            selected = selected
        )
    }

    /**
     * Returns this so a caller can create, initialize and attach the adapter in one expression.
     */
    fun init(itemTouchManager: ItemTouchManager?, emptyListener: EmptyListener): ArtAdapter {
        BaseApp.daggerComponent.inject(this)
        this.itemTouchManager = itemTouchManager
        this.emptyListener = emptyListener
        this.items = ItemParser.art
        this.filteredItems = items.toList()
        return this
    }

    override fun performSearchSortFilter(filterByMonth: Boolean) {
        // Search starts again from the full items list, so every run drops the results of the
        // previous run before sorting and filtering.
        search(datastore.getQuery())
        sort(datastore.getArtSort())
        filter(datastore.getArtItemTypeFilter())
        filter(datastore.getArtBoughtRealFilter())
        filter(datastore.getArtBoughtFakeFilter(), useFakeImage = true)
        filter(datastore.getArtDonatedFilter())
        filter(datastore.getArtFavoriteFilter())
        notifyDataSetChanged()
        emptyListener?.setIsEmpty(filteredItems.isEmpty())
    }

    private fun search(query: String) {
        filteredItems = items.filter { it.name.contains(query, ignoreCase = true) }
    }

    private fun sort(sort: Sort) {
        filteredItems = when (sort) {
            Sort.CRITTERPEDIA_ASC -> filteredItems.sortedBy { it.id }
            // Reversing after a stable ascending sort also reverses the order of entries with
            // equal ids.
            Sort.CRITTERPEDIA_DESC -> filteredItems.sortedBy { it.id }.reversed()
            Sort.ALPHABETICAL_ASC -> filteredItems.sortedBy { it.name }
            Sort.ALPHABETICAL_DESC -> filteredItems.sortedBy { it.name }.reversed()
            else -> filteredItems
        }
    }

    private fun filter(itemType: ItemType) {
        filteredItems = when (itemType) {
            // Only the painting and statue types narrow the list, by matching the entry's type
            // string against the enum's value; any other type keeps every entry.
            ItemType.PAINTING, ItemType.STATUE -> filteredItems.filter { it.type == itemType.value }
            else -> filteredItems
        }
    }

    private fun filter(
        filter: Filter,
        useFakeImage: Boolean = false
    ) {
        filteredItems = when (filter) {
            Filter.OFF -> filteredItems
            // When checking the fake image, only items that have a fake count as caught
            Filter.CAUGHT -> filteredItems.filter {
                // With useFakeImage, an entry with hasFake false is dropped even if its fakeImage
                // key is in the caught set, since the second clause then becomes false.
                datastore.getCaught().contains(if (useFakeImage) it.fakeImage else it.realImage)
                        && !(useFakeImage && it.hasFake != useFakeImage)
            }
            // This branch has no hasFake check, so entries without a fake pass when their
            // fakeImage key is absent from the caught set.
            Filter.NOT_CAUGHT -> filteredItems.filter {
                !datastore.getCaught().contains(if (useFakeImage) it.fakeImage else it.realImage)
            }
            // The donated and favorite checks always use realImage, whatever useFakeImage is.
            Filter.DONATED -> filteredItems.filter { datastore.getDonated().contains(it.realImage) }
            Filter.NOT_DONATED -> filteredItems.filter { !datastore.getDonated().contains(it.realImage) }
            Filter.FAVORITE -> filteredItems.filter { datastore.getFavorites().contains(it.realImage) }
            Filter.NOT_FAVORITE -> filteredItems.filter { !datastore.getFavorites().contains(it.realImage) }
            else -> filteredItems
        }
    }

}
