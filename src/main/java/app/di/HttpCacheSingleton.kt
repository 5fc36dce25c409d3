package app.di

import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * One HTTP response cache in the app's cache directory, shared by every OkHttpClient built here.
 */
val HttpCacheSingleton: Definition<Cache> = {
    Cache(File(androidContext().cacheDir, "http_cache"), 10L * 1024 * 1024)
}
