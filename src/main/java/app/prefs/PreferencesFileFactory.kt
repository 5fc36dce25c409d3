package app.prefs

import android.content.Context
import java.io.File

class PreferencesFileFactory(
    private val context: Context,
    private val holder: DataStoreHolder
) : () -> File {
    // 저장소 이름으로 DataStore 파일 경로를 만든다.
    override fun invoke(): File {
        // With name "main" the file becomes "datastore/main.preferences_pb" under filesDir.
        val fileName = "${holder.name}.preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
