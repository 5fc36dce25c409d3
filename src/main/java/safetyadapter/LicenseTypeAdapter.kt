/*
 * Spinner adapter over the LicenseType values. The closed spinner and its drop-down rows both go
 * through label, which replaces the text ArrayAdapter set with the entry's label.
 */
package safetyadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import safety.LicenseType

/**
 * The safety screen's licence-type spinner: every [LicenseType], shown by its label.
 */
class LicenseTypeAdapter(context: Context) :
    ArrayAdapter<LicenseType>(context, android.R.layout.simple_spinner_item, LicenseType.values()) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    /**
     * ArrayAdapter would otherwise show toString(). A row view that is not a TextView keeps that
     * text.
     */
    private fun label(view: View, position: Int): View {
        (view as? TextView)?.text = getItem(position)?.label
        return view
    }
}
