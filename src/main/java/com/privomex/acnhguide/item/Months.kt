/*
 * Holds one flag for each calendar month, which can be changed after creation.
 */
package com.privomex.acnhguide.item

data class Months(
    var january: Boolean,
    var february: Boolean,
    var march: Boolean,
    var april: Boolean,
    var may: Boolean,
    var june: Boolean,
    var july: Boolean,
    var august: Boolean,
    var september: Boolean,
    var october: Boolean,
    var november: Boolean,
    var december: Boolean
)
