/*
 * Wraps a LocalDBManager so it can be passed around as one holder.
 */
package app.db

import app.localdb.coroutine.LocalDBManager

class DbHolder(val dbManager: LocalDBManager)
