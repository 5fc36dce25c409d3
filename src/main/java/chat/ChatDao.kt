/*
 * Implements the chat repository by hand over a Room database, covering messages, message targets
 * and boilerplates. Writes go through write, which compiles one statement and runs it inside a
 * transaction. Reads go through read, which binds arguments to a pooled query and maps the cursor
 * before closing it. The observe methods wrap a read in a Room flow that reruns it when the named
 * tables change, and a zero key or nid on insert lets SQLite assign one.
 */
package chat

import app.chat.data.MessageBoxItem
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.chat.model.TargetData

/**
 * The ChatRepository of LocalDatabase: tbMessage, tbMessageTarget and tbBoilerplate, written as
 * Room's generated code would be. Every write runs in its own transaction.
 */
class ChatDao(private val db: RoomDatabase) : ChatRepository {

    /**
     * bind fills the placeholders and run executes the statement, e.g. executeInsert for the new
     * row id. The transaction is committed only if both return, and the finally block ends it and
     * closes the statement even when they throw.
     */
    private fun <T> write(sql: String, bind: SupportSQLiteStatement.() -> Unit, run: SupportSQLiteStatement.() -> T): T {
        db.assertNotSuspendingTransaction()
        val stmt = db.compileStatement(sql)
        db.beginTransaction()
        try {
            stmt.bind()
            val result = stmt.run()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            stmt.close()
        }
    }

    /**
     * Arguments are bound from index 1 in array order. The cursor is closed and the pooled query
     * released even when map throws, so map must finish with the cursor before it returns.
     */
    private fun <T> read(sql: String, args: Array<Any>, map: (Cursor) -> T): T {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> query.bind(i + 1, arg) }
        db.assertNotSuspendingTransaction()
        val cursor = query(db, query, false, null)
        try {
            return map(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Any Number is bound as a long, and anything that is neither a String nor a Number is bound
     * as its toString text.
     */
    private fun RoomSQLiteQuery.bind(index: Int, arg: Any) = when (arg) {
        is String -> bindString(index, arg)
        is Number -> bindLong(index, arg.toLong())
        else -> bindString(index, arg.toString())
    }

    /**
     * Looks each column up by name once, before the loop, so the table's column order does not
     * matter; the list is sized from the cursor's row count.
     */
    private fun readMessages(cursor: Cursor): List<Message> {
        val key = getColumnIndexOrThrow(cursor, "key")
        val nid = getColumnIndexOrThrow(cursor, "nid")
        val driverId = getColumnIndexOrThrow(cursor, "driverID")
        val targetId = getColumnIndexOrThrow(cursor, "targetID")
        val targetName = getColumnIndexOrThrow(cursor, "targetName")
        val targetType = getColumnIndexOrThrow(cursor, "targetType")
        val messageType = getColumnIndexOrThrow(cursor, "messageType")
        val message = getColumnIndexOrThrow(cursor, "message")
        val regDateTime = getColumnIndexOrThrow(cursor, "regDateTime")
        val regUserName = getColumnIndexOrThrow(cursor, "regUserName")
        val result = ArrayList<Message>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                Message(
                    cursor.getLong(key), cursor.getLong(nid), cursor.getLong(driverId), cursor.getLong(targetId),
                    cursor.getString(targetName), cursor.getInt(targetType), cursor.getInt(messageType),
                    cursor.getString(message), cursor.getString(regDateTime), cursor.getString(regUserName)
                )
            )
        }
        return result
    }

    // ── 메시지 ────────────────────────────────────────────────────
    override fun observeMessages(type: Int, targetId: Long): Flow<List<Message>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("tbMessage"), Callable {
            // Messages of one conversation, picked by target type and id, oldest first.
            read(
                "SELECT * FROM tbMessage WHERE targetType = ? AND targetID = ? ORDER BY regDateTime ASC",
                arrayOf(type, targetId), ::readMessages
            )
        })

    /**
     * Binds in the column order of insertMessageSql, so indexes 1 to 10 must stay in step with it.
     */
    private fun SupportSQLiteStatement.bindMessage(m: Message) {
        // key 0 means a new row: SQLite assigns the next key.
        if (m.key == 0L) bindNull(1) else bindLong(1, m.key)
        bindLong(2, m.nid); bindLong(3, m.driverID); bindLong(4, m.targetID)
        // the server's list may leave target_name out (Gson then leaves null in the non-null field); the column is NOT NULL
        bindString(5, m.targetName ?: "")
        bindLong(6, m.targetType.toLong()); bindLong(7, m.messageType.toLong()); bindString(8, m.message)
        bindString(9, m.regDateTime); bindString(10, m.regUserName)
    }

    /**
     * Shared by saveMessage and insertAll; a null key creates a new row, and a row that conflicts
     * on a unique column is replaced.
     */
    private val insertMessageSql = "INSERT OR REPLACE INTO `tbMessage` (`key`,`nid`,`driverID`,`targetID`,`targetName`,`targetType`,`messageType`,`message`,`regDateTime`,`regUserName`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    /**
     * The true flag runs write on Room's transaction executor; the result is the row id from
     * executeInsert.
     */
    override suspend fun saveMessage(message: Message): Long =
        CoroutinesRoom.execute(db, true, Callable { write(insertMessageSql, { bindMessage(message) }) { executeInsert() } })

    /**
     * Writes all messages in one transaction with one compiled statement, clearing its bindings
     * between rows; a failure on any row leaves none of them written.
     */
    override fun insertAll(messages: List<Message>) {
        db.assertNotSuspendingTransaction()
        val stmt = db.compileStatement(insertMessageSql)
        db.beginTransaction()
        try {
            for (m in messages) {
                stmt.clearBindings()
                stmt.bindMessage(m)
                stmt.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            stmt.close()
        }
    }

    override fun deleteOldMessage(dateTime: String) {
        write("DELETE FROM tbMessage WHERE regDateTime < ?", { bindString(1, dateTime) }) { executeUpdateDelete() }
    }

    /**
     * Null both when the table is empty, because MAX then gives a single NULL row, and when no row
     * comes back.
     */
    override fun getLastMessageDateTime(): String? =
        read("SELECT MAX(regDateTime) FROM tbMessage", arrayOf()) { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }

    /**
     * One entry per target of the driver: its latest message or '' if it has none, the count of
     * messages newer than its last access, and its newest message time, falling back to the last
     * access time. The list is sorted by that time, newest first, and reruns when either table
     * changes.
     */
    override fun observeMessageBox(driverId: Long): Flow<List<MessageBoxItem>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("tbMessage", "tbMessageTarget"), Callable {
            read("SELECT t.driverID AS driverID, t.targetID AS targetID, t.targetName AS targetName, t.targetType AS targetType, IFNULL((SELECT m.message FROM tbMessage AS m WHERE m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType ORDER BY m.regDateTime DESC LIMIT 1), '') AS lastMessage, (SELECT COUNT(*) FROM tbMessage AS m WHERE m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType AND m.regDateTime > t.lastAccessDateTime) AS unreadAmount, IFNULL((SELECT MAX(m.regDateTime) FROM tbMessage AS m WHERE m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType), t.lastAccessDateTime) AS lastUpdateTime FROM tbMessageTarget AS t WHERE t.driverID = ? ORDER BY lastUpdateTime DESC", arrayOf(driverId)) { c ->
                val result = ArrayList<MessageBoxItem>(c.count)
                while (c.moveToNext()) {
                    // Columns are read by position, in the order of the SELECT list.
                    result.add(MessageBoxItem(c.getLong(0), c.getLong(1), c.getString(2), c.getInt(3), c.getString(4), c.getInt(5), c.getString(6)))
                }
                result
            }
        })

    /**
     * Counts the driver's messages newer than their target's last access; messages with no
     * matching target row drop out of the join and are not counted.
     */
    override fun countUnread(driverId: Long): Int =
        read(
            "SELECT COUNT(*) FROM tbMessage AS m INNER JOIN tbMessageTarget AS t ON m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType WHERE m.driverID = ? AND m.regDateTime > t.lastAccessDateTime",
            arrayOf(driverId)
        ) { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    // ── Boilerplate ───────────────────────────────────────────────
    override fun getBoilerplateList(): List<BoilerplateData> =
        read("SELECT * FROM tbBoilerplate ORDER BY nid ASC", arrayOf()) { c ->
            val message = getColumnIndexOrThrow(c, "message")
            val targetType = getColumnIndexOrThrow(c, "targetType")
            val isDeletable = getColumnIndexOrThrow(c, "isDeletable")
            val nid = getColumnIndexOrThrow(c, "nid")
            val result = ArrayList<BoilerplateData>(c.count)
            while (c.moveToNext()) {
                // A stored name that matches no ChatTargetType falls back to TYPE_COMMON instead
                // of failing.
                val type = ChatTargetType.values().firstOrNull { it.name == c.getString(targetType) }
                    ?: ChatTargetType.TYPE_COMMON
                result.add(BoilerplateData(c.getString(message), type, c.getInt(isDeletable) != 0).also {
                    // The row's nid is copied so deleteBoilerplate can later find this row.
                    it.nid = c.getInt(nid)
                })
            }
            result
        }

    /**
     * Reruns the whole boilerplate list whenever tbBoilerplate changes.
     */
    override fun observeBoilerplates(): Flow<List<BoilerplateData>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("tbBoilerplate"), Callable { getBoilerplateList() })

    private fun SupportSQLiteStatement.bindBoilerplate(b: BoilerplateData) {
        // The type is stored by enum name, which getBoilerplateList maps back, and the flag as 1
        // or 0.
        bindString(1, b.message); bindString(2, b.targetType.name); bindLong(3, if (b.isDeletable) 1 else 0)
        // nid 0 means a new row: SQLite assigns the next nid.
        if (b.nid == 0) bindNull(4) else bindLong(4, b.nid.toLong())
    }

    private val insertBoilerplateSql = "INSERT OR REPLACE INTO `tbBoilerplate` (`message`,`targetType`,`isDeletable`,`nid`) VALUES (?,?,?,?)"

    override fun insertBoilerplate(boilerplate: BoilerplateData): Long =
        write(insertBoilerplateSql, { bindBoilerplate(boilerplate) }) { executeInsert() }

    /**
     * Each boilerplate is written in its own transaction, so a failure partway leaves the earlier
     * ones saved.
     */
    override fun insertBoilerplates(boilerplates: List<BoilerplateData>) {
        for (b in boilerplates) insertBoilerplate(b)
    }

    override fun deleteBoilerplate(boilerplate: BoilerplateData) {
        // Matches by nid only; message and type are not compared.
        write("DELETE FROM tbBoilerplate WHERE nid = ?", { bindLong(1, boilerplate.nid.toLong()) }) { executeUpdateDelete() }
    }

    override fun deleteServerBoilerplates() {
        // Removes the rows with isDeletable 0 and keeps the driver's own boilerplates, which are
        // saved as deletable.
        write("DELETE FROM tbBoilerplate WHERE isDeletable = 0", {}) { executeUpdateDelete() }
    }

    // ── Target ────────────────────────────────────────────────────
    override fun getTarget(type: Int, targetId: Long): TargetData? =
        read("SELECT * FROM tbMessageTarget WHERE targetType = ? AND targetID = ?", arrayOf(type, targetId)) { c ->
            if (!c.moveToFirst()) null else TargetData(
                c.getLong(getColumnIndexOrThrow(c, "driverID")),
                c.getLong(getColumnIndexOrThrow(c, "targetID")),
                c.getInt(getColumnIndexOrThrow(c, "targetType")),
                c.getString(getColumnIndexOrThrow(c, "targetName")),
                c.getString(getColumnIndexOrThrow(c, "lastAccessDateTime")),
            )
        }

    /**
     * Replaces a conflicting row outright, so a reinserted target keeps no earlier access time
     * unless the TargetData carries one.
     */
    override fun insertTarget(target: TargetData): Long =
        write("INSERT OR REPLACE INTO `tbMessageTarget` (`driverID`,`targetID`,`targetType`,`targetName`,`lastAccessDateTime`) VALUES (?,?,?,?,?)", {
            bindLong(1, target.driverId); bindLong(2, target.id); bindLong(3, target.type.toLong())
            bindString(4, target.name)
            // A target from the server's list carries no access time (Gson leaves the field null).
            bindString(5, target.lastAccessDateTime ?: "2020-01-01 00:00:00.000")
        }) { executeInsert() }

    /**
     * Matches on target id and type only; driverID is not part of the condition.
     */
    override fun updateLastAccessDateTime(targetId: Long, type: Int, dateTime: String) {
        write("UPDATE tbMessageTarget SET lastAccessDateTime = ? WHERE targetID = ? AND targetType = ?", {
            bindString(1, dateTime); bindLong(2, targetId); bindLong(3, type.toLong())
        }) { executeUpdateDelete() }
    }

    /**
     * Creates one target row for each distinct target the driver has messages with, taking its
     * name from one of those messages. It uses the same fixed early access time as insertTarget,
     * so those messages count as unread. OR IGNORE leaves existing rows untouched.
     */
    override fun makeNewTargetDataList(driverId: Long) {
        write("INSERT OR IGNORE INTO tbMessageTarget (driverID, targetID, targetType, targetName, lastAccessDateTime) SELECT driverID, targetID, targetType, targetName, '2020-01-01 00:00:00.000' FROM tbMessage WHERE driverID = ? GROUP BY targetID, targetType", {
            bindLong(1, driverId)
        }) { executeInsert() }
    }

    /**
     * Target rows with no message of the same id and type, returned as (type, id) pairs; driverID
     * is not compared here.
     */
    override fun getTargetsWithoutMessages(): List<Pair<Int, Long>> =
        read("SELECT targetType, targetID FROM tbMessageTarget AS t WHERE NOT EXISTS (SELECT 1 FROM tbMessage AS m WHERE m.targetID = t.targetID AND m.targetType = t.targetType)", arrayOf()) { c ->
            val result = ArrayList<Pair<Int, Long>>(c.count)
            while (c.moveToNext()) result.add(c.getInt(0) to c.getLong(1))
            result
        }

    /**
     * Each target is deleted in its own transaction, matched on driver, id and type.
     */
    override fun deleteTargetData(targets: List<TargetData>) {
        for (t in targets) {
            write("DELETE FROM tbMessageTarget WHERE driverID = ? AND targetID = ? AND targetType = ?", {
                bindLong(1, t.driverId); bindLong(2, t.id); bindLong(3, t.type.toLong())
            }) { executeUpdateDelete() }
        }
    }
}
