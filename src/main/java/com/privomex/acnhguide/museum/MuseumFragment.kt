/*
 * Shows museum collection progress: counts how many fish, bugs, sea creatures, fossils and art
 * pieces the user has caught, found, bought, donated or given, and sets them against the catalogue
 * sizes from ItemParser. onCreate injects the datastore, and onCreateView inflates the binding and
 * loads the background. Each onResume runs initValues and then setData, so the counters are
 * recomputed before any bar or label is written. The counter fields are the state passed between
 * those two methods.
 */
package com.privomex.acnhguide.museum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentMuseumBinding
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.util.ItemParser
import javax.inject.Inject

class MuseumFragment : Fragment() {

  private lateinit var binding: FragmentMuseumBinding

  /**
   * Set in onCreate, before onResume reads it; as a lateinit it throws if read before injection.
   */
  @Inject
  lateinit var datastore: Datastore

  /**
   * Each total is the size of the matching ItemParser list and is used as the max of every bar in
   * its category.
   */
  private var totalFish = 0
  private var caughtFish = 0
  private var donatedFish = 0
  private var gaveFish = 0

  private var totalBugs = 0
  private var caughtBugs = 0
  private var donatedBugs = 0
  private var gaveBugs = 0

  private var totalSea = 0
  private var caughtSea = 0
  private var donatedSea = 0

  private var totalFossils = 0
  private var foundFossils = 0
  private var donatedFossils = 0

  private var totalArt = 0
  /**
   * Real and fake art are counted apart, but both use totalArt as their max.
   */
  private var boughtRealArt = 0
  private var boughtFakeArt = 0
  private var donatedArt = 0

  override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Inject dependencies such as the datastore
      BaseApp.daggerComponent.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    activity?.setTitle(R.string.museum)
    binding = FragmentMuseumBinding.inflate(inflater)
    setBgImage()
    return binding.root
  }

  /**
   * Recounts on every resume, so changes made on other screens show when the user comes back here.
   */
  override fun onResume() {
    super.onResume()
    initValues()
    setData()
  }

  private fun setBgImage() {
    Glide.with(this)
      .load(R.drawable.bg_acnh_leaf)
      .centerCrop()
      .into(binding.bg)
  }

  /**
   * Counters are zeroed first because the loops below only increment them; without the reset, each
   * resume would add onto the previous counts.
   */
  private fun initValues() {
    caughtFish = 0
    donatedFish = 0
    gaveFish = 0

    caughtBugs = 0
    donatedBugs = 0
    gaveBugs = 0

    totalSea = 0
    caughtSea = 0
    donatedSea = 0

    foundFossils = 0
    donatedFossils = 0

    boughtRealArt = 0
    boughtFakeArt = 0
    donatedArt = 0

    totalFish = ItemParser.fish.size
    totalBugs = ItemParser.bugs.size
    totalSea = ItemParser.sea.size
    totalFossils = ItemParser.fossils.size
    totalArt = ItemParser.art.size

    // Each caught id is classified by its prefix, and an id that matches none is ignored.
    // Paintings and statues both count as art, and a "fake" suffix picks the fake counter:
    // "statue_x_fake" adds one to boughtFakeArt, while "painting_y" adds one to boughtRealArt.
    for (caughtItemId in datastore.getCaught()) {
      when {
        caughtItemId.startsWith("fish") -> {
          caughtFish++
        }
        caughtItemId.startsWith("bug") -> {
          caughtBugs++
        }
        caughtItemId.startsWith("sea") -> {
          caughtSea++
        }
        caughtItemId.startsWith("fossil") -> {
          foundFossils++
        }
        caughtItemId.startsWith("painting") -> {
          if (!caughtItemId.endsWith("fake")) {
            boughtRealArt++
          } else {
            boughtFakeArt++
          }
        }
        caughtItemId.startsWith("statue") -> {
          if (!caughtItemId.endsWith("fake")) {
            boughtRealArt++
          } else {
            boughtFakeArt++
          }
        }
      }
    }

    // Donated art is counted without the real/fake split, so donatedArt includes every painting
    // and statue id in the donated list.
    for (donatedItemId in datastore.getDonated()) {
      when {
        donatedItemId.startsWith("fish") -> {
          donatedFish++
        }
        donatedItemId.startsWith("bug") -> {
          donatedBugs++
        }
        donatedItemId.startsWith("sea") -> {
          donatedSea++
        }
        donatedItemId.startsWith("fossil") -> {
          donatedFossils++
        }
        donatedItemId.startsWith("painting") -> {
          donatedArt++
        }
        donatedItemId.startsWith("statue") -> {
          donatedArt++
        }
      }
    }

    // Only fish and bug ids are counted from the gave list; other prefixes in it are skipped.
    for (gaveItemId in datastore.getGave()) {
      when {
        gaveItemId.startsWith("fish") -> {
          gaveFish++
        }
        gaveItemId.startsWith("bug") -> {
          gaveBugs++
        }
      }
    }
  }

  /**
   * Writes each category's bar and label from the fields computed by initValues, so it must run
   * after that method. Each label formats R.string.total with the count and the total; for
   * example, 12 caught of 80 fish passes (12, 80).
   */
  private fun setData() {

    binding.fishCaughtBar.progress = caughtFish
    binding.fishCaughtBar.max = totalFish
    binding.fishCaughtTotal.text = resources.getString(
      R.string.total,
      caughtFish,
      totalFish
    )

    binding.fishDonatedBar.progress = donatedFish
    binding.fishDonatedBar.max = totalFish
    binding.fishDonatedTotal.text = resources.getString(R.string.total, donatedFish, totalFish)

    binding.fishGaveBar.progress = gaveFish
    binding.fishGaveBar.max = totalFish
    binding.fishGaveTotal.text = resources.getString(R.string.total, gaveFish, totalFish)

    binding.bugCaughtBar.progress = caughtBugs
    binding.bugCaughtBar.max = totalBugs
    binding.bugCaughtTotal.text = resources.getString(
      R.string.total,
      caughtBugs,
      totalBugs
    )

    binding.bugDonatedBar.progress = donatedBugs
    binding.bugDonatedBar.max = totalBugs
    binding.bugDonatedTotal.text = resources.getString(R.string.total, donatedBugs, totalBugs)

    binding.bugGaveBar.progress = gaveBugs
    binding.bugGaveBar.max = totalBugs
    binding.bugGaveTotal.text = resources.getString(R.string.total, gaveBugs, totalBugs)

    binding.seaCaughtBar.progress = caughtSea
    binding.seaCaughtBar.max = totalSea
    binding.seaCaughtTotal.text = resources.getString(
      R.string.total, caughtSea,
      totalSea
    )

    binding.seaDonatedBar.progress = donatedSea
    binding.seaDonatedBar.max = totalSea
    binding.seaDonatedTotal.text = resources.getString(R.string.total, donatedSea, totalSea)

    // Fossil progress uses the found count from the caught list, measured against totalFossils.
    binding.fossilFoundBar.progress = foundFossils
    binding.fossilFoundBar.max = totalFossils
    binding.fossilFoundTotal.text = resources.getString(
      R.string.total,
      foundFossils,
      totalFossils
    )

    binding.fossilDonatedBar.progress = donatedFossils
    binding.fossilDonatedBar.max = totalFossils
    binding.fossilDonatedTotal.text = resources.getString(
      R.string.total,
      donatedFossils,
      totalFossils
    )

    binding.artBoughtBar.progress = boughtRealArt
    binding.artBoughtBar.max = totalArt
    binding.artBoughtTotal.text = resources.getString(
      R.string.total, boughtRealArt,
      totalArt
    )

    // The fake-art bar shares totalArt as its max, so real and fake counts are each shown against
    // the full art catalogue.
    binding.artBoughtBarFake.progress = boughtFakeArt
    binding.artBoughtBarFake.max = totalArt
    binding.artBoughtTotalFake.text = resources.getString(
      R.string.total, boughtFakeArt,
      totalArt
    )

    binding.artDonatedBar.progress = donatedArt
    binding.artDonatedBar.max = totalArt
    binding.artDonatedTotal.text = resources.getString(
      R.string.total, donatedArt,
      totalArt
    )
  }
}
