/*
 * Shows one item's details in a dialog and lets the user toggle favorite, caught, donated, saved
 * and gave marks, each written straight to the injected Datastore under the key item.image. The
 * host must call init before the view is created, because onCreateView runs initDialog, which
 * reads the lateinit item field. Each init helper fills one section of the binding and hides the
 * parts that do not apply to the item's type. Pausing dismisses the dialog, and onDismiss always
 * reports the stored position to the callback.
 */
package com.privomex.acnhguide.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentItemDetailBinding
import com.privomex.acnhguide.item.Item
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.util.TimeUtil
import javax.inject.Inject
import kotlin.random.Random

class ItemDetailDialogFragment : DialogFragment() {

    lateinit var binding: FragmentItemDetailBinding
    lateinit var item: Item
    /**
     * Set only by init; onDismiss calls it unconditionally, so it must be assigned before the
     * dialog can be dismissed.
     */
    private lateinit var callback: DialogDismissedListener

    /**
     * month feeds the new/leaving checks in initDialog; position is not used here except to be
     * handed back on dismiss.
     */
    private var month = 0
    private var position = 0

    @Inject
    lateinit var datastore: Datastore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onCreateView, so datastore is ready when initDialog
        // reads it.
        BaseApp.daggerComponent.inject(this)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before initDialog because every helper writes into it.
        binding = FragmentItemDetailBinding.inflate(layoutInflater)
        initDialog()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing dismisses the dialog, which in turn triggers onDismiss and the callback.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback.onDetailDialogDismissed(position)
    }

    /**
     * These values are held only in fields and are not put in the fragment's arguments or saved
     * state.
     */
    fun init(item: Item, month: Int, position: Int, callback: DialogDismissedListener) {
        this.item = item
        this.month = month
        this.position = position
        this.callback = callback
    }

    /**
     * The helpers run first and may hide whole sections; the code after them fills in the
     * remaining text and visibility.
     */
    private fun initDialog() {
        initFavorite()
        initImage()
        initPrice()
        initTime()
        initCalendar()
        initCaughtDonated()
        initSavedGave()

        binding.name.text = item.name

        val catchPhrases = item.catchPhrases
        if (catchPhrases != null) {
            binding.catchPhraseContainer.visibility = View.VISIBLE
            // nextInt(size) yields an index from 0 to size - 1, so with three phrases, index 0, 1
            // or 2 is shown on each opening.
            binding.catchPhrase.text = catchPhrases[Random.nextInt(catchPhrases.size)]
            Glide.with(this)
                .load(getCatchPhraseDrawable(item.type))
                .into(binding.netRod)
        }

        val museumPhrase = item.museumPhrase
        if (museumPhrase != null) {
            binding.museumText.text = museumPhrase
            // museumInfo is made visible by tapping the image (see initImage) and hidden again by
            // tapping it.
            binding.museumInfo.setOnClickListener { binding.museumInfo.visibility = View.GONE }
            binding.museumDetailsContainer.visibility = View.VISIBLE
        }

        binding.location.text = item.location
        binding.locationContainer.visibility =
            if (item.type == ItemType.FOSSIL.value) View.GONE else View.VISIBLE

        binding.shadow.text = item.shadow
        binding.shadowContainer.visibility =
            if (item.type == ItemType.FISH.value || item.type == ItemType.SEA.value) View.VISIBLE else View.GONE

        binding.speed.text = item.speed
        binding.speedContainer.visibility =
            if (item.type == ItemType.SEA.value) View.VISIBLE else View.GONE

        // "New" shows only when the item was not available in the month before the given month,
        // and "leaving" only when it is not available in the month after, both for the hemisphere
        // stored in the datastore.
        binding.newContainer.visibility =
            if (TimeUtil.availableLastMonth(item, month, datastore.getIsNorthernHemisphere())) View.GONE else View.VISIBLE
        binding.leaving.visibility =
            if (TimeUtil.availableNextMonth(item, month, datastore.getIsNorthernHemisphere())) View.GONE else View.VISIBLE

        binding.close.setOnClickListener { dismiss() }
    }

    /**
     * Fish get the rod icon and bugs the net; every other type yields 0.
     */
    private fun getCatchPhraseDrawable(itemType: Int): Int {
        return when (itemType) {
            ItemType.FISH.value -> R.drawable.icon_fishingrod
            ItemType.BUG.value -> R.drawable.icon_net
            else -> 0
        }
    }

    private fun initFavorite() {
        // All datastore lists are keyed by item.image, so the same key is used for favorites,
        // caught, donated, saved and gave.
        binding.favorite.isSelected = datastore.getFavorites().contains(item.image)
        binding.favorite.visibility = if (item.type == ItemType.SHELL.value) View.INVISIBLE else View.VISIBLE
        binding.favorite.setOnClickListener {
            datastore.toggleFavorite(item.image)
            // The state is read back from the datastore after the toggle instead of being flipped
            // locally.
            binding.favorite.isSelected = datastore.getFavorites().contains(item.image) // Update the highlight
        }
    }

    private fun initPrice() {
        binding.price.text = item.price.toString()
        // toInt truncates toward zero: a price of 125 gives 100 here and 187 below (187.5
        // truncated).
        binding.priceDropbox.text = (item.price * 0.8f).toInt().toString()
        binding.priceSpecial.text = (item.price * 1.5f).toInt().toString()

        // Only fish and bugs show the special-buyer price with its label and icon; other types
        // hide that row.
        when (item.type) {
            ItemType.FISH.value -> {
                binding.priceSpecialText.text =
                    resources.getString(R.string.cj)
                Glide.with(this)
                    .load(R.drawable.icon_beaver)
                    .into(binding.priceSpecialIcon)
            }
            ItemType.BUG.value -> {
                binding.priceSpecialText.text =
                    resources.getString(R.string.flick)
                Glide.with(this)
                    .load(R.drawable.icon_lizard)
                    .into(binding.priceSpecialIcon)
            }
            else -> {
                binding.priceSpecialContainer.visibility = View.GONE
            }
        }
    }

    private fun initTime() {
        // Fossils have no time section, so it is hidden and the rest is skipped.
        if (item.type == ItemType.FOSSIL.value) {
            binding.timeContainer.visibility = View.GONE
            return
        }

        binding.time.text = item.time

        // The item's two hour ranges are checked; the time text turns green when isAvailable
        // returns true and red otherwise.
        val available = TimeUtil.isAvailable(
            item.startHour, item.endHour, item.startHour2, item.endHour2
        )
        binding.time.setTextColor(
            resources.getColor(if (available) R.color.green else R.color.red)
        )
    }

    private fun initImage() {
        // getIdentifier turns the stored drawable name into a resource id, and returns 0 when no
        // drawable has that name.
        Glide.with(this)
            .load(resources.getIdentifier(item.detailImage, "drawable", context?.packageName))
            .into(binding.image)
        Glide.with(this)
            .load(resources.getIdentifier(item.image, "drawable", context?.packageName))
            .into(binding.icon)
        if (item.museumPhrase != null) {
            binding.image.setOnClickListener { binding.museumInfo.visibility = View.VISIBLE }
        }
    }

    private fun initCalendar() {
        // Fossils hide both calendar rows and skip the month marks.
        if (item.type == ItemType.FOSSIL.value) {
            binding.calendarRowOne.visibility = View.GONE
            binding.calendarRowTwo.visibility = View.GONE
            return
        }

        // The hemisphere setting picks which set of twelve month flags is shown.
        val months =
            if (datastore.getIsNorthernHemisphere()) item.availability.north else item.availability.south
        binding.january.isSelected = months.january
        binding.february.isSelected = months.february
        binding.march.isSelected = months.march
        binding.april.isSelected = months.april
        binding.may.isSelected = months.may
        binding.june.isSelected = months.june
        binding.july.isSelected = months.july
        binding.august.isSelected = months.august
        binding.september.isSelected = months.september
        binding.october.isSelected = months.october
        binding.november.isSelected = months.november
        binding.december.isSelected = months.december
    }

    private fun initCaughtDonated() {
        // For fossils only the caught label reads "found"; the toggle still writes to the caught
        // list.
        if (item.type == ItemType.FOSSIL.value)
            binding.caughtText.text = resources.getString(R.string.found)

        // Shells hide both caught and donated toggles, though their states and click handlers are
        // still set.
        binding.caught.visibility = if (item.type == ItemType.SHELL.value) View.GONE else View.VISIBLE
        binding.donated.visibility = if (item.type == ItemType.SHELL.value) View.GONE else View.VISIBLE

        binding.caught.isSelected = datastore.getCaught().contains(item.image)
        binding.donated.isSelected = datastore.getDonated().contains(item.image)

        binding.caught.setOnClickListener { checkClicked() }
        binding.donated.setOnClickListener { owlClicked() }
    }

    private fun initSavedGave() {
        // Saved/gave is shown for every type except shell, fossil and sea.
        binding.saveGaveContainer.visibility =
            if (item.type == ItemType.SHELL.value || item.type == ItemType.FOSSIL.value || item.type == ItemType.SEA.value)
                View.GONE else View.VISIBLE

        // Set the gave-three icon image
        Glide.with(this)
            .load(
                if (item.type == ItemType.FISH.value) R.drawable.icon_beaver else R.drawable.icon_lizard
            )
            .into(binding.gaveThreeIcon)

        // The initial selection comes from the datastore; the click handlers below then flip it.
        binding.savedThree.isSelected = datastore.getSaved().contains(item.image)
        binding.gaveThree.isSelected = datastore.getGave().contains(item.image)

        binding.savedThree.setOnClickListener { savedClicked() }
        binding.gaveThree.setOnClickListener { gaveClicked() }
    }

    private fun checkClicked() {
        // The view is flipped locally, not re-read as in initFavorite, so it stays correct only
        // while it matches the stored state.
        binding.caught.isSelected = !binding.caught.isSelected
        datastore.toggleCaught(item.image)
    }

    private fun owlClicked() {
        // Donated follows the same local-flip-then-toggle pattern as caught.
        binding.donated.isSelected = !binding.donated.isSelected
        datastore.toggleDonated(item.image)
    }

    private fun savedClicked() {
        // Saved-three flips its highlight and toggles the saved list.
        binding.savedThree.isSelected = !binding.savedThree.isSelected
        datastore.toggleSaved(item.image)
    }

    private fun gaveClicked() {
        // Gave-three flips its highlight and toggles the gave list.
        binding.gaveThree.isSelected = !binding.gaveThree.isSelected
        datastore.toggleGave(item.image)
    }

}
