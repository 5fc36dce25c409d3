package app.prefs

import android.content.Context
import java.io.File

class PreferencesFileFactory(
    private val context: Context,
    private val holder: DataStoreHolder
) : () -> File {
    // 저장소 이름으로 DataStore 파일 경로를 만든다.
    override fun invoke(): File {
        // With name "main" the folder becomes ".preferences_pbmaindatastore/" under filesDir.
        val fileName = ".preferences_pb${holder.name}"
        return File(context.applicationContext.filesDir, "${fileName}datastore/")
    }
}
