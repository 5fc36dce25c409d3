package popup

/** A popup menu of the main screen; each chosen Item goes to the activity as a view event. */
class MenuPopup {
    data class Item(val id: Int, val title: String)
}
