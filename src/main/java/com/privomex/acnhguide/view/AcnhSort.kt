/*
 * Sort control of an icon and two buttons that always carry the same label, set from XML or
 * setButtonText. Selection state and click listeners are forwarded to each button separately, with
 * no coupling between the two.
 */
package com.privomex.acnhguide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.AcnhSortBinding

class AcnhSort @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Inflated before init so the binding is ready when the attributes are read.
     */
    private val binding = AcnhSortBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.AcnhSort).apply {
                if (hasValue(R.styleable.AcnhSort_acnh_sort_icon)) {
                    binding.icon.setImageResource(getResourceId(R.styleable.AcnhSort_acnh_sort_icon, 0))
                }
                if (hasValue(R.styleable.AcnhSort_acnh_sort_button)) {
                    // Both buttons get the same text, so they differ only by position and selected
                    // state.
                    binding.buttonOne.text = getString(R.styleable.AcnhSort_acnh_sort_button)
                    binding.buttonTwo.text = getString(R.styleable.AcnhSort_acnh_sort_button)
                }
                recycle()
            }
        }
    }

    /**
     * Keeps the two labels identical, as the constructor does; resId must be a string resource.
     */
    fun setButtonText(resId: Int) {
        binding.buttonOne.text = resources.getString(resId)
        binding.buttonTwo.text = resources.getString(resId)
    }

    /**
     * Marking one button does not clear the other; the caller keeps them consistent.
     */
    fun setButtonOneSelected(isSelected: Boolean) {
        binding.buttonOne.isSelected = isSelected
    }

    fun setButtonTwoSelected(isSelected: Boolean) {
        binding.buttonTwo.isSelected = isSelected
    }

    fun setButtonOneClickListener(listener: OnClickListener) {
        binding.buttonOne.setOnClickListener(listener)
    }

    fun setButtonTwoClickListener(listener: OnClickListener) {
        binding.buttonTwo.setOnClickListener(listener)
    }
}
