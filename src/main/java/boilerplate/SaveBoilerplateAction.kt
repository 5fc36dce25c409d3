package boilerplate

import chat.ChatTargetType
import kotlinx.coroutines.CoroutineScope
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

/**
 * Writes the driver's boilerplates to tbBoilerplate. Built with a text and a receiver type it
 * saves a new one (run as a coroutine block); built with a row of the list it deletes that row.
 */
class SaveBoilerplateAction private constructor(
    private val viewModel: BoilerplateSettingViewModel,
    private val message: String,
    private val targetType: ChatTargetType,
    private val data: BoilerplateData?,
) : suspend (CoroutineScope) -> Unit {

    constructor(message: String, targetType: ChatTargetType, viewModel: BoilerplateSettingViewModel) :
        this(viewModel, message, targetType, null)

    constructor(data: BoilerplateData, viewModel: BoilerplateSettingViewModel) :
        this(viewModel, data.message, data.targetType, data)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val dao = viewModel.localDBManager.messageDao
        if (data != null) dao.deleteBoilerplate(data)
        // Only the driver's own boilerplates can be deleted again.
        else dao.insertBoilerplate(BoilerplateData(message, targetType, isDeletable = true))
    }
}
