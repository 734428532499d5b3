/*
 * Hosts the guide's bottom-tab screens and tracks which critters, fossils and art the user has
 * multi-selected. Tab changes swap one of five retained fragment instances into the container.
 * Taps and long-presses arrive through itemTouchManager, which either opens a detail dialog or
 * toggles an entry in a selection list. The toggle… methods then pass every selected name to the
 * injected Datastore, empty that list and ask the visible fragment to search, sort and filter
 * again. Only the visible tab's fragment is written to saved state, and it is read back before the
 * missing instances are created.
 */
package com.privomex.acnhguide

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privomex.acnhguide.art.Art
import com.privomex.acnhguide.art.ArtDetailDialogFragment
import com.privomex.acnhguide.art.ArtFragment
import com.privomex.acnhguide.critter.CritterCalendarFragment
import com.privomex.acnhguide.databinding.ActivityMainBinding
import com.privomex.acnhguide.detail.DialogDismissedListener
import com.privomex.acnhguide.detail.ItemDetailDialogFragment
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.flower.FlowerTabsFragment
import com.privomex.acnhguide.fossil.FossilItemFragment
import com.privomex.acnhguide.hemisphere.ToggleHemisphereDelegate
import com.privomex.acnhguide.item.Item
import com.privomex.acnhguide.item.ItemTouchManager
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.museum.MuseumFragment
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject

class MainActivity : AppCompatActivity(), ToggleHemisphereDelegate {
  /**
   * Filled by the Dagger component in onCreate, so it must not be read before that call.
   */
  @Inject
  lateinit var datastore: Datastore

  /**
   * Assigned in onCreate. Every tab check reads bottomTabs.selectedItemId from it.
   */
  lateinit var binding: ActivityMainBinding

  /**
   * One instance per tab is kept for the activity's lifetime, so that returning to a tab reuses
   * the same fragment.
   */
  private lateinit var critterFragment: CritterCalendarFragment
  private lateinit var fossilFragment: FossilItemFragment
  private lateinit var artFragment: ArtFragment
  private lateinit var flowerTabsFragment: FlowerTabsFragment
  private lateinit var museumFragment: MuseumFragment

  /**
   * Each list holds image names with no duplicates, because the toggles check contains before
   * adding. The bulk actions swap in a new empty list rather than clearing the old one.
   */
  var selectedCritters: MutableList<String> = mutableListOf()
  var selectedFossils: MutableList<String> = mutableListOf()
  var selectedArt: MutableList<String> = mutableListOf()

  /**
   * Shared touch handler for the item and art lists. A selection starts with a long-press, and
   * while it is non-empty a plain tap adds or removes items instead of opening details.
   */
  val itemTouchManager = object : ItemTouchManager {
    override fun onItemClick(item: Item, position: Int, month: Int) {
      // Example: on the fossils tab with selectedFossils empty, a tap opens the dialog. Once a
      // long-press has added one fossil, taps toggle instead. The shells tab always opens the
      // dialog.
      if ((onFossilTab() && selectedFossils.isEmpty())
          || (onCritterTab() && selectedCritters.isEmpty())
          || onShellTab()) {
        showItemDetailDialog(item, position, month)
      } else {
        // On a tab that is neither fossils nor critter, toggleSelectedItem changes no list and
        // only refreshes the options menu.
        toggleSelectedItem(item.image, position)
      }
    }

    // Returns true, consuming the event, only when it starts a selection. When a selection already
    // exists it returns false.
    override fun onItemLongClick(item: Item, position: Int, month: Int): Boolean {
      if ((onFossilTab() && selectedFossils.isEmpty())
          || (onCritterTab() && selectedCritters.isEmpty())) {
        toggleSelectedItem(item.image, position)
        return true
      }
      return false
    }

    override fun isItemSelected(item: Item): Boolean {
      // Checks both lists whatever the current tab is, so a name held in either list shows as
      // selected.
      return selectedCritters.contains(item.image) || selectedFossils.contains(item.image)
    }

    override fun onArtClick(art: Art, position: Int) {
      if (selectedArt.isEmpty()) {
        showArtDetailDialog(art, position)
      } else {
        // Adds or removes both the real and the fake image name together.
        toggleSelectedArt(art.realImage, art.fakeImage, position)
      }
    }

    override fun onArtLongClick(art: Art, position: Int): Boolean {
      if (selectedArt.isEmpty()) {
        toggleSelectedArt(art.realImage, art.fakeImage, position)
        return true
      }
      return false
    }

    override fun isArtSelected(art: Art): Boolean {
      // Only the real name is checked, because toggleSelectedArt always adds and removes the real
      // and fake names as a pair.
      return selectedArt.contains(art.realImage)
    }
  }

  /**
   * When a detail dialog closes, the current tab is filtered again so changes made in the dialog
   * show up. The position argument is not used here.
   */
  private val dialogDismissedCallback = object : DialogDismissedListener {
    override fun onDetailDialogDismissed(position: Int) {
      refreshCurrentFrag()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    BaseApp.daggerComponent.inject(this)
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Registered before any selection is made, so that setting selectedItemId below runs
    // navigateTo.
    binding.bottomTabs.setOnNavigationItemSelectedListener {
      navigateTo(it)
    }

    // Restores first so saved instances are kept. createFragments then creates only the fields
    // still uninitialized. Both steps must finish before the tab is selected, because navigateTo
    // reads these fields.
    restoreFragments(savedInstanceState)
    createFragments()

    // On a fresh start the default tab is selected, which triggers the listener and adds the
    // critter fragment. On recreation the tab is not reselected here.
    if (savedInstanceState == null) {
      binding.bottomTabs.selectedItemId = DEFAULT_TAB
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Only the selected tab's fragment is saved, since it is the one placed in the container.
    // FragmentManager.putFragment requires the fragment to be attached to that manager.
    when (binding.bottomTabs.selectedItemId) {
      R.id.critter -> {
        supportFragmentManager.putFragment(
            outState, CritterCalendarFragment::class.java.name, critterFragment
        )
      }

      R.id.flowers -> {
        supportFragmentManager.putFragment(
            outState, FlowerTabsFragment::class.java.name, flowerTabsFragment
        )
      }

      R.id.fossils -> {
        supportFragmentManager.putFragment(
            outState, FossilItemFragment::class.java.name, fossilFragment
        )
      }

      R.id.art -> {
        supportFragmentManager.putFragment(
            outState, ArtFragment::class.java.name, artFragment
        )
      }

      R.id.museum -> {
        supportFragmentManager.putFragment(
            outState, MuseumFragment::class.java.name, museumFragment
        )
      }
    }
  }

  /**
   * Creates a new instance for each tab whose field was not filled by restoreFragments.
   */
  private fun createFragments() {
    if (!this::critterFragment.isInitialized) {
      critterFragment = CritterCalendarFragment()
    }
    if (!this::fossilFragment.isInitialized) {
      fossilFragment = FossilItemFragment.newInstance(0)
    }
    if (!this::artFragment.isInitialized) {
      artFragment = ArtFragment()
    }
    if (!this::flowerTabsFragment.isInitialized) {
      flowerTabsFragment = FlowerTabsFragment()
    }
    if (!this::museumFragment.isInitialized) {
      museumFragment = MuseumFragment()
    }
  }

  /**
   * Looks up each fragment by its class-name key. A key that is missing or holds a fragment of the
   * wrong type leaves the field uninitialized for createFragments.
   */
  private fun restoreFragments(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) {
      return
    }

    supportFragmentManager.getFragment(
        savedInstanceState, CritterCalendarFragment::class.java.name
    )
        ?.let { if (it is CritterCalendarFragment) critterFragment = it }
    supportFragmentManager.getFragment(
        savedInstanceState, FossilItemFragment::class.java.name
    )
        ?.let { if (it is FossilItemFragment) fossilFragment = it }
    supportFragmentManager.getFragment(
        savedInstanceState, ArtFragment::class.java.name
    )
        ?.let { if (it is ArtFragment) artFragment = it }
    supportFragmentManager.getFragment(
        savedInstanceState, FlowerTabsFragment::class.java.name
    )
        ?.let { if (it is FlowerTabsFragment) flowerTabsFragment = it }
    supportFragmentManager.getFragment(
        savedInstanceState, MuseumFragment::class.java.name
    )
        ?.let { if (it is MuseumFragment) museumFragment = it }
  }

  /**
   * Always returns true so the bottom bar highlights the chosen item. Ids with no branch replace
   * nothing.
   */
  private fun navigateTo(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.critter -> replaceFragment(critterFragment, CritterCalendarFragment::class.java.name)
      R.id.fossils -> replaceFragment(fossilFragment, FossilItemFragment::class.java.name)
      R.id.art -> replaceFragment(artFragment, ArtFragment::class.java.name)
      R.id.flowers -> replaceFragment(flowerTabsFragment, FlowerTabsFragment::class.java.name)
      R.id.museum -> replaceFragment(museumFragment, MuseumFragment::class.java.name)
    }

    return true
  }

  /**
   * Tags the fragment with its class name, the same key used for saved state.
   */
  private fun replaceFragment(fragment: Fragment, tag: String) {
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.fragment_container, fragment, tag)
        .commit()
  }

  /**
   * Unrecognized tab ids fall back to the critter fragment.
   */
  private fun getCurrentFragment(): Fragment {
    return when (binding.bottomTabs.selectedItemId) {
      R.id.critter -> critterFragment
      R.id.flowers -> flowerTabsFragment
      R.id.fossils -> fossilFragment
      R.id.art -> artFragment
      R.id.museum -> museumFragment
      else -> critterFragment
    }
  }

  /**
   * Only fragments that implement SearchSortFilterDelegate are refreshed. filterByMonth is true
   * only for hemisphere changes.
   */
  private fun refreshCurrentFrag(filterByMonth: Boolean = false) {
    val frag = getCurrentFragment()
    if (frag is SearchSortFilterDelegate) {
      frag.performSearchSortFilter(filterByMonth)
    }
  }

  override fun toggleHemisphere() {
    refreshCurrentFrag(true)
  }

  private fun onCritterTab(): Boolean {
    return binding.bottomTabs.selectedItemId == R.id.critter
  }

  private fun onFossilTab(): Boolean {
    return binding.bottomTabs.selectedItemId == R.id.fossils
  }

  private fun onShellTab(): Boolean {
    return binding.bottomTabs.selectedItemId == R.id.shells
  }

  /**
   * Flips the name in the current tab's list, redraws that row and rebuilds the options menu so
   * its actions match the selection.
   */
  private fun toggleSelectedItem(name: String, position: Int) {
    when (binding.bottomTabs.selectedItemId) {
      R.id.fossils -> {
        if (selectedFossils.contains(name)) {
          selectedFossils.remove(name)
        } else {
          selectedFossils.add(name)
        }

        fossilFragment.notifyItemChanged(position)
      }

      R.id.critter -> {
        if (selectedCritters.contains(name)) {
          selectedCritters.remove(name)
        } else {
          selectedCritters.add(name)
        }

        critterFragment.notifyItemChanged(position)
      }
    }

    invalidateOptionsMenu()
  }

  /**
   * The real and fake names are flipped independently. If only one of them was present, the call
   * leaves the two out of step.
   */
  private fun toggleSelectedArt(realName: String, fakeName: String, position: Int) {
    if (selectedArt.contains(realName)) {
      selectedArt.remove(realName)
    } else {
      selectedArt.add(realName)
    }

    if (selectedArt.contains(fakeName)) {
      selectedArt.remove(fakeName)
    } else {
      selectedArt.add(fakeName)
    }

    artFragment.notifyItemChanged(position)
    invalidateOptionsMenu()
  }

  /**
   * Applies the caught toggle to the selection of the given type, clears that selection, then
   * refreshes the list and the menu. Always returns true. Other item types change nothing but
   * still refresh.
   */
  fun toggleCaughtItems(itemType: ItemType, useFakeImage: Boolean = false): Boolean {
    when (itemType) {
      ItemType.CRITTER -> {
        for (itemName in selectedCritters) {
          datastore.toggleCaught(itemName)
        }
        selectedCritters = mutableListOf()
      }

      ItemType.FOSSIL -> {
        for (itemName in selectedFossils) {
          datastore.toggleCaught(itemName)
        }
        selectedFossils = mutableListOf()
      }

      ItemType.ART -> {
        // Only the fake or only the real variants are toggled, depending on useFakeImage
        for (itemName in selectedArt) {
          // Example: the selection holds a real name and its fake name ending in "fake". With
          // useFakeImage false only the real name is toggled, and with true only the fake one.
          // Both names are still cleared from the selection.
          if ((useFakeImage && itemName.endsWith("fake"))
              || (!useFakeImage && !itemName.endsWith("fake"))) {
            datastore.toggleCaught(itemName)
          }
        }
        selectedArt = mutableListOf()
      }

      else -> {}
    }
    refreshCurrentFrag()
    invalidateOptionsMenu()
    return true
  }

  /**
   * Same flow as toggleCaughtItems, except that for art every selected name, real or fake, is
   * passed to toggleDonated.
   */
  fun toggleDonatedItems(itemType: ItemType): Boolean {
    when (itemType) {
      ItemType.CRITTER -> {
        for (itemName in selectedCritters) {
          datastore.toggleDonated(itemName)
        }
        selectedCritters = mutableListOf()
      }

      ItemType.FOSSIL -> {
        for (itemName in selectedFossils) {
          datastore.toggleDonated(itemName)
        }
        selectedFossils = mutableListOf()
      }

      ItemType.ART -> {
        for (itemName in selectedArt) {
          datastore.toggleDonated(itemName)
        }
        selectedArt = mutableListOf()
      }

      else -> {}
    }
    refreshCurrentFrag()
    invalidateOptionsMenu()
    return true
  }

  /**
   * Acts only on the critter selection, whatever tab is current, then clears it and refreshes.
   */
  fun toggleSavedItems(): Boolean {
    for (itemName in selectedCritters) {
      datastore.toggleSaved(itemName)
    }
    selectedCritters = mutableListOf()

    refreshCurrentFrag()
    invalidateOptionsMenu()

    return true
  }

  /**
   * Same as toggleSavedItems, but calls toggleGave for each selected critter.
   */
  fun toggleGaveItems(): Boolean {
    for (itemName in selectedCritters) {
      datastore.toggleGave(itemName)
    }
    selectedCritters = mutableListOf()

    refreshCurrentFrag()
    invalidateOptionsMenu()

    return true
  }

  /**
   * Toggles favorite for every name in the selection of the given type, then clears it and
   * refreshes like the other bulk actions.
   */
  fun toggleFavoriteItems(itemType: ItemType): Boolean {
    when (itemType) {
      ItemType.CRITTER -> {
        for (itemName in selectedCritters) {
          datastore.toggleFavorite(itemName)
        }
        selectedCritters = mutableListOf()
      }

      ItemType.FOSSIL -> {
        for (itemName in selectedFossils) {
          datastore.toggleFavorite(itemName)
        }
        selectedFossils = mutableListOf()
      }

      ItemType.ART -> {
        for (itemName in selectedArt) {
          datastore.toggleFavorite(itemName)
        }
        selectedArt = mutableListOf()
      }

      else -> {}
    }
    refreshCurrentFrag()
    invalidateOptionsMenu()
    return true
  }

  /**
   * The dialog gets the position and the dismissal callback, and the current tab is refreshed when
   * it closes.
   */
  private fun showItemDetailDialog(item: Item, position: Int, month: Int) {
    val dialog = ItemDetailDialogFragment()
    dialog.init(item, month, position, dialogDismissedCallback)
    dialog.show(supportFragmentManager, "")
  }

  private fun showArtDetailDialog(art: Art, position: Int) {
    val dialog = ArtDetailDialogFragment()
    dialog.init(art, position, dialogDismissedCallback)
    dialog.show(supportFragmentManager, "")
  }

  companion object {
    /**
     * Tab selected on a fresh launch with no saved state.
     */
    private val DEFAULT_TAB = R.id.critter
  }
}
