package chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.chat.model.TargetData

/**
 * tbMessage, tbMessageTarget and tbBoilerplate (LocalDatabase.cacheDao, implemented by ChatDao).
 * The blocking methods must be called off the main thread.
 */
@Dao
interface ChatRepository {
    // ── 메시지 ────────────────────────────────────────────────────
    @Query("SELECT * FROM tbMessage WHERE targetType = :type AND targetID = :targetId ORDER BY regDateTime ASC")
    fun observeMessages(type: Int, targetId: Long): Flow<List<Message>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    /** Off the main thread, as Room runs a suspending write. */
    suspend fun saveMessage(message: Message): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: List<Message>)

    /** Deletes the messages registered before the given date-time text. */
    @Query("DELETE FROM tbMessage WHERE regDateTime < :dateTime")
    fun deleteOldMessage(dateTime: String)

    /** The newest regDateTime of the stored messages, null when there are none. */
    @Query("SELECT MAX(regDateTime) FROM tbMessage")
    fun getLastMessageDateTime(): String?

    /** Messages newer than the last access to their target, over all targets of the driver. */
    /** The message box: each target of the driver with its last message, unread count and last
     * message time, the latest first. */
    @Query("SELECT t.driverID AS driverID, t.targetID AS targetID, t.targetName AS targetName, t.targetType AS targetType, IFNULL((SELECT m.message FROM tbMessage AS m WHERE m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType ORDER BY m.regDateTime DESC LIMIT 1), '') AS lastMessage, (SELECT COUNT(*) FROM tbMessage AS m WHERE m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType AND m.regDateTime > t.lastAccessDateTime) AS unreadAmount, IFNULL((SELECT MAX(m.regDateTime) FROM tbMessage AS m WHERE m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType), t.lastAccessDateTime) AS lastUpdateTime FROM tbMessageTarget AS t WHERE t.driverID = :driverId ORDER BY lastUpdateTime DESC")
    fun observeMessageBox(driverId: Long): Flow<List<app.chat.data.MessageBoxItem>>

    @Query("SELECT COUNT(*) FROM tbMessage AS m INNER JOIN tbMessageTarget AS t ON m.driverID = t.driverID AND m.targetID = t.targetID AND m.targetType = t.targetType WHERE m.driverID = :driverId AND m.regDateTime > t.lastAccessDateTime")
    fun countUnread(driverId: Long): Int

    // ── Boilerplate ───────────────────────────────────────────────
    @Query("SELECT * FROM tbBoilerplate ORDER BY nid ASC")
    fun getBoilerplateList(): List<BoilerplateData>

    /** The same list, again on every change of tbBoilerplate. */
    @Query("SELECT * FROM tbBoilerplate ORDER BY nid ASC")
    fun observeBoilerplates(): Flow<List<BoilerplateData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBoilerplate(boilerplate: BoilerplateData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBoilerplates(boilerplates: List<BoilerplateData>)

    @Delete
    fun deleteBoilerplate(boilerplate: BoilerplateData)

    /** Deletes the boilerplates that came from the server (those the driver cannot delete). */
    @Query("DELETE FROM tbBoilerplate WHERE isDeletable = 0")
    fun deleteServerBoilerplates()

    // ── Target ────────────────────────────────────────────────────
    /** Callers must handle null when no target matches. */
    @Query("SELECT * FROM tbMessageTarget WHERE targetType = :type AND targetID = :targetId")
    fun getTarget(type: Int, targetId: Long): TargetData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTarget(target: TargetData): Long

    @Query("UPDATE tbMessageTarget SET lastAccessDateTime = :dateTime WHERE targetID = :targetId AND targetType = :type")
    fun updateLastAccessDateTime(targetId: Long, type: Int, dateTime: String)

    /** Adds a target row for each (target, type) the driver has messages with but no row for. */
    @Query("INSERT OR IGNORE INTO tbMessageTarget (driverID, targetID, targetType, targetName, lastAccessDateTime) SELECT driverID, targetID, targetType, targetName, '2020-01-01 00:00:00.000' FROM tbMessage WHERE driverID = :driverId GROUP BY targetID, targetType")
    fun makeNewTargetDataList(driverId: Long)

    /** (targetType, targetID) of the targets that have no message left. */
    @Query("SELECT targetType, targetID FROM tbMessageTarget AS t WHERE NOT EXISTS (SELECT 1 FROM tbMessage AS m WHERE m.targetID = t.targetID AND m.targetType = t.targetType)")
    fun getTargetsWithoutMessages(): List<Pair<Int, Long>>

    @Delete
    fun deleteTargetData(targets: List<TargetData>)
}
