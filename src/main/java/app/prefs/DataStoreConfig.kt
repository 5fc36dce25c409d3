/*
 * Declares only an empty companion object; it holds no members.
 */
package app.prefs

class DataStoreConfig {
    companion object {

    }
}
