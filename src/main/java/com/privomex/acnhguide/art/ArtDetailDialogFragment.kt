package com.privomex.acnhguide.art

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentArtDetailBinding
import com.privomex.acnhguide.detail.DialogDismissedListener
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject

/**
 * Shows one Art entry in a dialog where it can be marked favorite, bought or donated. init must be
 * called before the view is created, because onCreateView reads art and onDismiss reads callback.
 */
class ArtDetailDialogFragment : DialogFragment() {
    @Inject lateinit var datastore: Datastore
    private lateinit var callback: DialogDismissedListener
    /**
     * Stored by init and passed back unchanged to callback when the dialog is dismissed.
     */
    private var position: Int = 0
    lateinit var binding: FragmentArtDetailBinding
    lateinit var art: Art

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, so datastore is set by the time initDialog reads it.
        BaseApp.daggerComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArtDetailBinding.inflate(inflater)
        // binding must be assigned first, since every init step writes into its views.
        initDialog()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing closes the dialog, which leads to onDismiss and the callback notification.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on any dismissal: the close button, onPause, or a dismiss from outside.
        callback.onDetailDialogDismissed(position)
    }

    fun init(art: Art, position: Int, callback: DialogDismissedListener) {
        this.art = art
        this.position = position
        this.callback = callback
    }

    private fun initDialog() {
        initFavorite()
        initImages()
        initCaughtDonated()

        binding.name.text = art.name
        // The art_title string receives title first, then artist.
        binding.title.text = getString(R.string.art_title, art.title, art.artist)

        // When a fake exists, fakeDesc is wrapped by the spot_the_fake string; otherwise the raw
        // text is shown as is.
        binding.fakeDesc.text = if (art.hasFake) {
            getString(R.string.spot_the_fake, art.fakeDesc)
        } else {
            art.fakeDesc
        }

        binding.fakeText.visibility = if (art.hasFake) View.VISIBLE else View.GONE
        binding.fake.visibility = if (art.hasFake) View.VISIBLE else View.GONE

        binding.close.setOnClickListener { dismiss() }
    }

    private fun initFavorite() {
        // The favorite, caught and donated sets are all checked with realImage, so the real image
        // name acts as the item's key; only the fake copy's bought state uses fakeImage.
        binding.favorite.isSelected = datastore.getFavorites().contains(art.realImage)
        binding.favorite.setOnClickListener {
            datastore.toggleFavorite(art.realImage)
            // After the toggle, the selection is read again from datastore rather than flipped
            // locally.
            binding.favorite.isSelected = datastore.getFavorites().contains(art.realImage)
        }
    }

    private fun initImages() {
        // Image names map to drawable resources bundled with the app
        Glide.with(this)
            .load(resources.getIdentifier(art.realImage, "drawable", context?.packageName))
            .into(binding.real)

        Glide.with(this)
            .load(resources.getIdentifier(art.fakeImage, "drawable", context?.packageName))
            .into(binding.fake)
    }

    private fun initCaughtDonated() {
        // Exactly one of the two containers is visible. Both sets of buttons are still wired, so
        // their states stay in step whichever container is shown.
        binding.noFakeContainer.visibility = if (art.hasFake) View.GONE else View.VISIBLE
        binding.hasFakeContainer.visibility = if (art.hasFake) View.VISIBLE else View.GONE

        binding.bought.isSelected = datastore.getCaught().contains(art.realImage)
        binding.donated.isSelected = datastore.getDonated().contains(art.realImage)
        binding.bought.setOnClickListener { realCheckClicked() }
        binding.donated.setOnClickListener { owlClicked() }

        // In the has-fake layout, the real and fake copies are tracked separately in caught, while
        // donated only ever records realImage.
        binding.boughtReal.isSelected = datastore.getCaught().contains(art.realImage)
        binding.boughtFake.isSelected = datastore.getCaught().contains(art.fakeImage)
        binding.donatedReal.isSelected = datastore.getDonated().contains(art.realImage)
        binding.boughtReal.setOnClickListener { realCheckClicked() }
        binding.boughtFake.setOnClickListener { fakeCheckClicked() }
        binding.donatedReal.setOnClickListener { owlClicked() }
    }

    private fun realCheckClicked() {
        // Both bought views are flipped together so the hidden container matches the visible one.
        // Unlike the favorite button, these views are flipped locally instead of read back from
        // datastore.
        binding.bought.isSelected = !binding.bought.isSelected
        binding.boughtReal.isSelected = !binding.boughtReal.isSelected
        datastore.toggleCaught(art.realImage)
    }

    private fun fakeCheckClicked() {
        // Only the has-fake container has a fake bought button, so just one view changes here.
        binding.boughtFake.isSelected = !binding.boughtFake.isSelected
        datastore.toggleCaught(art.fakeImage)
    }

    private fun owlClicked() {
        // Uses the same pairing as realCheckClicked, applied to donated.
        binding.donated.isSelected = !binding.donated.isSelected
        binding.donatedReal.isSelected = !binding.donatedReal.isSelected
        datastore.toggleDonated(art.realImage)
    }
}
