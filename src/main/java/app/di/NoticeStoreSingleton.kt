package app.di

import org.koin.core.definition.Definition
import app.notice2.NoticeStore
import noticeapi.NoticeApi

/**
 * Whether one NoticeStore is shared depends on how this is registered.
 */
val noticeStoreSingleton: Definition<NoticeStore> = {
    val noticeApi = get<NoticeApi>()
    NoticeStore(noticeApi)
}
