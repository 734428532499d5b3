/*
 * Compound button that inflates its own layout into a FrameLayout and, when built from XML, copies
 * the optional text and drawable attributes onto the inner text view; attributes left out of the
 * XML keep the layout's defaults.
 */
package com.privomex.acnhguide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.AcnhButtonBinding

class AcnhButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Declared before init, so the layout is inflated and attached as a child before the
     * attributes are read.
     */
    private val binding = AcnhButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.AcnhButton).apply {
                if (hasValue(R.styleable.AcnhButton_acnh_button_text)) {
                    binding.buttonText.text = getString(R.styleable.AcnhButton_acnh_button_text)
                }
                if (hasValue(R.styleable.AcnhButton_acnh_button_drawable)) {
                    // The drawable goes in the left slot only; passing 0 for the other three slots
                    // leaves them without a drawable.
                    binding.buttonText.setCompoundDrawablesWithIntrinsicBounds(getResourceId(R.styleable.AcnhButton_acnh_button_drawable, 0), 0, 0, 0)
                }
                // Must stay last: the TypedArray goes back to the pool and can't be read
                // afterwards.
                recycle()
            }
        }
    }

}
