package app.di

import org.koin.core.definition.Definition
import app.notice2.NoticeManager
import app.api.NoticeApi

/**
 * Whether one NoticeManager is shared depends on how this is registered.
 */
val noticeStoreSingleton: Definition<NoticeManager> = {
    val noticeApi = get<NoticeApi>()
    NoticeManager(noticeApi)
}
