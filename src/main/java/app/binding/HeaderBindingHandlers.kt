package app.binding

/**
 * Events of the common header (layout_base_header), sent by the view model it is bound to.
 */
object HeaderBindingHandlers {
    /** The header's left (back) icon was clicked. */
    object OnLeftIconClicked
}
