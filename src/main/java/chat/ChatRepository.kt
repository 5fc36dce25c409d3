package chat

import java.util.ArrayList
import kotlinx.coroutines.flow.z0_2
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.chat.model.TargetData
import v1.z_2

interface ChatRepository {
    // ── 메시지 ────────────────────────────────────────────────────
    fun observeAll(): z0_2<List<Message>>
    fun observeMessages(type: Int, targetId: Long): z0_2<List<Message>>
    fun saveMessage(message: Message)
    fun updateMessages(messages: List<Message>)
    /**
     * Callers pass only content, type and target id. Sender details are not part of this call.
     */
    fun insertNewMessage(msgContent: String, type: Int, targetId: Long)
    fun deleteMessage(nid: Long)

    // ── Boilerplate ───────────────────────────────────────────────
    fun saveBoilerplate(boilerplate: BoilerplateData)
    fun insertBoilerplate(boilerplate: BoilerplateData): Long

    // ── Target ────────────────────────────────────────────────────
    fun observeTarget(driverId: Long): z0_2<List<TargetData>>
    /**
     * There are two replace methods: this one takes a List, and replaceTargets takes an ArrayList.
     */
    fun replaceTargetList(targets: List<TargetData>)
    /**
     * Callers must handle null when no target matches.
     */
    fun getTarget(type: Int, targetId: Long): TargetData?
    fun insertTarget(target: TargetData): Long
    /**
     * The driver id is a String here, but a Long in observeTarget.
     */
    fun deleteByDriver(driverId: String)
    fun clearAll()

    fun getDriverName(): String
    fun getMessages(): ArrayList<Message>
    fun getTargets(): ArrayList<TargetData>
    fun replaceTargets(targets: ArrayList<TargetData>)
    fun countUnread(targetId: Long): Int
    fun observeUnread(targetId: Long): z_2<Int>
}
