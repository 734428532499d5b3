/*
 * Mutable data holder for one art piece, with separate real and fake image fields.
 */
package com.privomex.acnhguide.art

data class Art(
    var id: Int,
    var type: Int,
    var name: String,
    var hasFake: Boolean,
    var realImage: String,
    var fakeImage: String,
    var fakeDesc: String,
    var title: String,
    var artist: String
)
