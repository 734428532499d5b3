/*
 * Callbacks the item grids use to ask about selection and report taps and long presses on items
 * and art.
 */
package com.privomex.acnhguide.item

import com.privomex.acnhguide.art.Art

interface ItemTouchManager {
    fun isItemSelected(item: Item): Boolean
    fun onItemClick(item: Item, position: Int, month: Int)
    fun onItemLongClick(item: Item, position: Int, month: Int): Boolean
    fun isArtSelected(art: Art): Boolean
    fun onArtClick(art: Art, position: Int)
    fun onArtLongClick(art: Art, position: Int): Boolean
}
