/*
 * Configures the shared sort dialog for critters with all six sort options shown. The chosen order
 * is stored in the datastore's critter sort setting.
 */
package com.privomex.acnhguide.critter

import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.sort.SortDialogFragment

class CritterSortDialogFragment : SortDialogFragment() {
    override var itemType: ItemType = ItemType.CRITTER

    override var sortCritterpediaIsVisible: Boolean = true
    override var sortAlphabeticalIsVisible: Boolean = true
    override var sortPriceIsVisible: Boolean = true
    override var sortLocationIsVisible: Boolean = true
    override var sortSpeedIsVisible: Boolean = true
    override var sortShadowIsVisible: Boolean = true


    /**
     * There is no cached value. Reads come from the datastore and each write is persisted
     * immediately, leaving the art sort setting untouched.
     */
    override var sort: Sort
        get() {
            return datastore.getCritterSort()
        }
        set(sort) {
            datastore.persistCritterSort(sort)
        }
}
