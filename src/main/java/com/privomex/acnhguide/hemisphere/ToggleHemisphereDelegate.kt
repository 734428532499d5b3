/*
 * A target fragment implements this to be told after a hemisphere choice is saved.
 */
package com.privomex.acnhguide.hemisphere

interface ToggleHemisphereDelegate {

    fun toggleHemisphere()
}
