package com.privomex.acnhguide.art

import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.sort.SortDialogFragment

/**
 * Sort dialog for art items, hiding the price, location, speed and shadow options.
 */
class ArtSortDialogFragment : SortDialogFragment() {
    override var itemType: ItemType = ItemType.ART

    override var sortCritterpediaIsVisible: Boolean = true
    override var sortAlphabeticalIsVisible: Boolean = true
    override var sortPriceIsVisible: Boolean = false
    override var sortLocationIsVisible: Boolean = false
    override var sortSpeedIsVisible: Boolean = false
    override var sortShadowIsVisible: Boolean = false

    override fun getSort(): Sort {
        return datastore.getArtSort()
    }

    /**
     * The chosen sort is kept in the datastore under the art key, apart from the critter sort.
     */
    override fun setSort(sort: Sort) {
        datastore.persistArtSort(sort)
    }
}
