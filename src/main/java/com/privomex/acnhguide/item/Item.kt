package com.privomex.acnhguide.item

/**
 * Models one ACNH item
 */
data class Item(
        var id: Int,
        var type: Int,
        var name: String,
        var image: String,
        var detailImage: String,
        var price: Int,
        var location: String,
        var locationOrdinal: Int,
        var shadow: String?,
        var shadowOrdinal: Int?,
        var speed: String?,
        var speedOrdinal: Int?,
        var time: String,
        var startHour: Int,
        var endHour: Int,
        var startHour2: Int,
        var endHour2: Int,
        var catchPhrases: List<String>?,
        var museumPhrase: String?,
        var availability: Availability
)
