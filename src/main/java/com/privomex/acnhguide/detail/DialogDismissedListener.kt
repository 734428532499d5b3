package com.privomex.acnhguide.detail

/**
 * Callback used to notify a listener that the item detail dialog was dismissed.
 */
interface DialogDismissedListener {
    /**
     * Called when the detail dialog is dismissed.
     * @param position position of the item the dialog was showing.
     */
    fun onDetailDialogDismissed(position: Int)
}
