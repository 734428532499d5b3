/*
 * Configures the shared sort dialog for art. It shows only the Critterpedia and alphabetical
 * options and stores the chosen order in the datastore's art sort setting.
 */
package com.privomex.acnhguide.art

import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.sort.SortDialogFragment

class ArtSortDialogFragment : SortDialogFragment() {
    override var itemType: ItemType = ItemType.ART

    override var sortCritterpediaIsVisible: Boolean = true
    override var sortAlphabeticalIsVisible: Boolean = true
    override var sortPriceIsVisible: Boolean = false
    override var sortLocationIsVisible: Boolean = false
    override var sortSpeedIsVisible: Boolean = false
    override var sortShadowIsVisible: Boolean = false

    /**
     * There is no backing field. Each read comes from the datastore, and each write is persisted
     * immediately.
     */
    override var sort: Sort
        get() {
            return datastore.getArtSort()
        }
        set(sort) {
            datastore.persistArtSort(sort)
        }
}
