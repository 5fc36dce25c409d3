package chat.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.Toast
import org.koin.java.KoinJavaComponent.inject
import app.notice2.NotificationHelper
import app.notice2.NotificationHelper.NotificationType
import app.binding.CoroutineErrorHandlers.ioHandler
import app.binding.CoroutineErrorHandlers.mainHandler
import app.time.CurrentTimeProvider
import app.util.formatDateTime
import app.util.parseDateTime
import chat.Message
import chat.ChatTargetType
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.chat.model.TargetData

/**
 * <b>채팅 화면</b>을 위한 **데이터 관리 ViewModel**입니다.
 * 선택된 채팅 대상에 대한 메시지 목록과,
 * 해당 채팅에서 사용되는 **즐겨찾기(Boilerplate) 목록**을 관리하며,
 * UI에서 액션이 발생했을 때 이를 처리하거나 상태를 변경합니다.
 *
 * ### 주요 역할
 * - [selectedTarget]을 기반으로 선택된 채팅 대상 추적
 * - 해당 대상에 해당하는 [Message] 목록을 Flow로 제공 ([messages])
 * - 메시지 날짜/상태에 따른 UI 표시 속성 자동 갱신 (예: 날짜 구분선)
 * - 관련된 boilerplate(즐겨찾기 메시지) 목록 동기화 및 보관
 * - 메시지 전송, 알림 취소와 같은 상호작용 처리
 *
 * ### 데이터 흐름
 * 1. [TargetData] 선택 시 → 해당 대상의 메시지 목록 Flow 구성
 * 2. 메시지 시간 기준으로 `updateDateFlags()` 자동 조정
 * 3. 선택된 대상 기준으로 boilerplate 목록 필터링 및 로딩
 * 4. [ActionCallback] 구현을 통해 확인/취소 이벤트 전달
 *
 * @property repository [ApiClient] API 요청을 위한 레포지토리
 * @property selectedTarget 현재 선택된 대상에 대한 [TargetData] (Chat 기준)
 * @property TargetComparator 대상(TargetData) 변경 시 동일 여부 판별
 * @property boilerplateList 현재 대상에 대한 즐겨찾기 메시지 리스트
 * @property messageList 선택된 대상에 대한 메시지 Flow
 * 해당 메시지 목록의 Flow입니다. [selectedTarget]에 대한 로컬 메시지를 DB에서 감지하고, 각 메시지에 대해 `selected`, `sent`, `active` 등
 * 부가 정보를 결정합니다. 또한 메시지가 갱신될 때마다 해당 대상의 `lastAccessDateTime` 을 현재 시각으로 업데이트합니다.
 * @property messages [messageList]를 LiveData로 변환한 것 (UI 바인딩용)
 * @property stateHolder [CurrentTimeProvider] 현재 시간을 제공하는 의존성 (인젝션)
 *
 * ### 예시
 * ```kotlin
 * selectedTarget.value = TargetData(...)
 * sendMessage("안녕하세요, 확인 부탁드립니다.")
 * ```
 * 위 코드는 선택된 대상에게 메시지를 전송하고, 전송 성공 시 로컬 DB에 저장한 후
 * `lastAccessDateTime`을 업데이트합니다.
 *
 * ### 구현 특징 및 비동기 구성
 * - [selectedTargetFlow]는 `distinctUntilChanged`로 동일 대상 중복 처리 방지
 * - [messageList]는 내부적으로 `flatMapLatest`를 사용해 화면 전환 시 자동 전환
 * - 최신 메시지가 트리거 되었을 때는 해당 대상의 `lastAccessDateTime`을 자동 갱신
 *
 * 메시지 상태 판별 과정에서 시간 파싱 오류 등 예외가 발생하면 `safeTry` 구문을 통해 처리되어 빈 목록이 전달됩니다.
 */
class ChatScreenViewModel(private val repository: ApiClient) : BaseViewModel(), ActionCallback {
    private val stateHolder: Lazy<CurrentTimeProvider> = inject(CurrentTimeProvider::class.java)
    private val assignmentManager: Lazy<NotificationHelper> = inject(NotificationHelper::class.java)
    val selectedTarget = MutableStateFlow<TargetData?>(null)
    // null이 아닌 선택 대상을 동일 대상 중복 없이 내보내는 Flow
    val selectedTargetFlow = selectedTarget.filterNotNull().distinctUntilChanged(TargetComparator)
    // 선택된 타겟이 같은지 비교하는 로직 (id, type, name, driverId가 모두 같아야 true)
    private object TargetComparator : Function2<TargetData, TargetData, Boolean> {
        override operator fun invoke(old:TargetData, new:TargetData): Boolean =
            old.id == new.id
                    && old.type == new.type
                    && old.name == new.name
                    && old.driverId == new.driverId
    }

    /**
     * This is assigned only after the first non-null target is collected. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var boilerplateList: ArrayList<BoilerplateData>
    /** 선택된 대상에 대한 채팅 메시지 목록 Flow */
    private val messageList = selectedTargetFlow.flatMapLatest { target ->
        orderStore.messageDao.observeMessages(target.type, target.id)
            .map { messages ->
                safeTry {
                    // The first message has no predecessor, so it is always marked selected and
                    // sent. Every later message is compared only with the one directly before it.
                    messages.forEachIndexed { idx, message ->
                        val prevIdx = idx - 1
                        if (prevIdx < 0) {
                            message.selected = true
                            message.sent = true
                        } else {
                            updateDateFlags(message, messages[prevIdx])
                        }
                    }
                    // The flags are set by mutating the emitted items in place. An exception in
                    // the block yields an empty list instead.
                    messages
                } ?: listOf<Message>()

            }.onEach {
                // This runs on every emission, including the empty list after a failure, and
                // stamps the target's last access with the current time.
                val nowDateTimeString = stateHolder.value.currentDateTime().formatDateTime(1)
                orderStore.messageDao.updateLastAccessDateTime(target.id, target.type, nowDateTimeString)
            }
    }
    val messages = messageList.asLiveData(ioHandler)

    /**
     * Confirm emits view event 0 and cancel emits 1.
     */
    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }

    init {
        viewModelScope.launch(ioHandler) {
            selectedTargetFlow.collect { target ->
                withContext(mainHandler) {
                    assignmentManager.value.cancelNotification(
                        NotificationType.TYPE_MESSAGE,
                        target.id.toInt(),
                        ChatTargetType.fromCode(target.type).label
                    )
                }

                val boilerplateList = orderStore.messageDao.getBoilerplateList()
                this@ChatScreenViewModel.boilerplateList = boilerplateList
                    .filter {
                        // This keeps boilerplates for the selected target's type plus those of the
                        // common type.
                        it.targetType.code == target.type || it.targetType == ChatTargetType.TYPE_COMMON
                    }
                    .toCollection(ArrayList())
            }
        }
    }


    fun sendMessage(msgContent: String) {
        // With no selected target, nothing is sent.
        selectedTarget.value?.run {
            viewModelScope.launch(ioHandler) {
                repository.sendMessage(id, type, msgContent)
                    .catch {
                        emitViewEvent(
                            Toast(
                                it.message ?: appContext.getString(R.string.unknown_error_message)
                            )
                        )
                    }
                    .collect { result ->
                        repository.insertMessage(this@run, msgContent, result.ret_val, result.ret_msg)
                        repository.updateLastAccessDateTime(this@run, result.ret_msg)
                    }

            }
        }
    }

    /** The block's result, or null when it throws. */
    private inline fun <T> safeTry(block: () -> T): T? = runCatching(block).getOrNull()

    private fun updateDateFlags(child: Message, parent: Message) {
        // A string that fails to parse becomes "", so two unparseable timestamps count as the same
        // date and time.
        val parentMsgDate = parent.regDateTime.parseDateTime(1)?.formatDateTime(10) ?: ""
        val childMsgDate = child.regDateTime.parseDateTime(1)?.formatDateTime(10) ?: ""
        val parentMsgTime = parent.regDateTime.parseDateTime(1)?.formatDateTime(6) ?: ""
        val childMsgTime = child.regDateTime.parseDateTime(1)?.formatDateTime(6) ?: ""

        // Within a run of the same messageType under the same format-10 value, only the last
        // message keeps active = true. Each earlier one is switched off when its successor is
        // compared.
        if (parent.messageType == child.messageType && parentMsgDate == childMsgDate) {
            parent.active = false
        }
        // A change of messageType or format-10 value marks the child selected.
        if (!(parent.messageType == child.messageType && parentMsgDate == childMsgDate)) {
            child.selected = true
        }
        // A differing format-6 value marks the child sent.
        if (parentMsgTime != childMsgTime) {
            child.sent = true
        }
        // The child is always set active here. The next iteration may clear it again.
        child.active = true
    }
}
