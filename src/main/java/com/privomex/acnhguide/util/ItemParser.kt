/*
 * Loads six catalogues of game items from JSON raw resources into lists kept on one shared object.
 * init must run once with a Context before any list is read. Each list is filled by getItems,
 * which reads a whole resource as text and has Moshi turn it into a list of the given class.
 */
package com.privomex.acnhguide.util

import android.content.Context
import com.privomex.acnhguide.R
import com.privomex.acnhguide.art.Art
import com.privomex.acnhguide.flower.Flower
import com.privomex.acnhguide.item.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

object ItemParser {

    /**
     * Reading any of these lists before init throws, because a lateinit property has no value
     * until it is assigned.
     */
    lateinit var fish: List<Item>
    lateinit var bugs: List<Item>
    lateinit var fossils: List<Item>
    lateinit var art: List<Art>
    lateinit var flowers: List<Flower>
    lateinit var sea: List<Item>

    fun init(context: Context) {
        fish = getItems(context, R.raw.fish, Item::class.java)
        bugs = getItems(context, R.raw.bugs, Item::class.java)
        fossils = getItems(context, R.raw.fossils, Item::class.java)
        flowers = getItems(context, R.raw.flowers, Flower::class.java)
        art = getItems(context, R.raw.art, Art::class.java)
        sea = getItems(context, R.raw.sea, Item::class.java)
    }

    private fun <T> getItems(context: Context, resId: Int, itemType: Class<T>): List<T> {
        val itemString = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
        // T is erased at runtime, so the List<T> type is built by hand for Moshi to choose the
        // element adapter; a null parse result becomes an empty list.
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, itemType)
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<List<T>> = moshi.adapter(type)
        return jsonAdapter.fromJson(itemString) ?: listOf<T>()
    }
}
