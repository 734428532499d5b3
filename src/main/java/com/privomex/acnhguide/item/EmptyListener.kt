/*
 * A single callback that reports whether some content is now empty.
 */
package com.privomex.acnhguide.item

interface EmptyListener {

    fun setIsEmpty(isEmpty: Boolean)
}
