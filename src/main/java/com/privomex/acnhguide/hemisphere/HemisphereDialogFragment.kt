/*
 * Lets the user choose the northern or southern hemisphere in a dialog. The Datastore is injected
 * in onCreate, before onCreateView calls initDialog, which reads the saved choice to mark one
 * option as selected and wires the click handlers. Picking an option saves it, notifies the target
 * fragment if it implements ToggleHemisphereDelegate, and then closes the dialog.
 */
package com.privomex.acnhguide.hemisphere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentHemisphereDialogBinding
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject

class HemisphereDialogFragment : DialogFragment() {

    lateinit var binding: FragmentHemisphereDialogBinding
    @Inject lateinit var datastore: Datastore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because initDialog reads datastore.
        BaseApp.daggerComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentHemisphereDialogBinding.inflate(inflater)

        initDialog()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window background is transparent, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog never stays open once the screen goes to the
        // background.
        dismiss()
    }

    private fun initDialog() {
        val isNorth = datastore.getIsNorthernHemisphere()
        binding.north.isSelected = isNorth
        binding.south.isSelected = !isNorth

        binding.close.setOnClickListener { dismiss() }
        binding.north.setOnClickListener { optionClicked(true) }
        binding.south.setOnClickListener { optionClicked(false) }
    }

    private fun optionClicked(isNorth: Boolean) {
        // The choice is saved before the target fragment is notified.
        datastore.persistIsNorthernHemisphere(isNorth)
        (targetFragment as? ToggleHemisphereDelegate)?.apply { toggleHemisphere() }
        dismiss()
    }
}
