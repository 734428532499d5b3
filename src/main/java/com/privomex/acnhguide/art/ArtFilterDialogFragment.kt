/*
 * Configures the shared filter dialog for art. It fixes the item type, picks which filter controls
 * the base dialog shows, and supplies art-specific checks and resets against the datastore. Both
 * methods cover the same five stored settings, so after a reset allFiltersOff reports true.
 */
package com.privomex.acnhguide.art

import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.filter.FilterDialogFragment
import com.privomex.acnhguide.item.ItemType

class ArtFilterDialogFragment : FilterDialogFragment() {
    override var itemType: ItemType = ItemType.ART

    override var filterArtTypeIsVisible: Boolean = true
    override var filterCritterTypeIsVisible: Boolean = false
    override var filterFavoriteIsVisible: Boolean = true
    override var filterTimeIsVisible: Boolean = false
    override var filterNewIsVisible: Boolean = false
    override var filterLeavingIsVisible: Boolean = false
    override var filterCaughtIsVisible: Boolean = true
    override var filterDonatedIsVisible: Boolean = true
    override var filterBoughtFakeIsVisible: Boolean = true
    override var filterSavedIsVisible: Boolean = false
    override var filterGaveIsVisible: Boolean = false
    override var filterLocationIsVisible: Boolean = false
    override var filterShadowIsVisible: Boolean = false
    override var filterSpeedIsVisible: Boolean = false


    /**
     * The item type counts as off only when it equals ItemType.ART. Any other stored art type
     * makes this false, even if every toggle is OFF.
     */
    override fun allFiltersOff(): Boolean {
        return ( datastore.getArtFavoriteFilter() == Filter.OFF
                && datastore.getArtBoughtRealFilter() == Filter.OFF
                && datastore.getArtBoughtFakeFilter() == Filter.OFF
                && datastore.getArtDonatedFilter() == Filter.OFF
                && datastore.getArtItemTypeFilter() == ItemType.ART )
    }

    /**
     * This resets every setting that allFiltersOff reads. A filter added to one method but not the
     * other would still look active after a reset.
     */
    override fun turnAllFiltersOff() {
        datastore.persistArtItemTypeFilter(ItemType.ART)
        datastore.persistArtFavoriteFilter(Filter.OFF)
        datastore.persistArtBoughtRealFilter(Filter.OFF)
        datastore.persistArtBoughtFakeFilter(Filter.OFF)
        datastore.persistArtDonatedFilter(Filter.OFF)
    }
}
