/*
 * Sets up the application process at startup: it wraps the existing default uncaught-exception
 * handler in a CrashHandler, starts Koin with the app's dependency modules, then initializes the
 * Kakao SDK. CrashHandler clears this app's notifications, delegates to the wrapped handler, then
 * ends the process itself.
 */
package melneren.driver.mobileapp

import android.app.Application
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import app.di.CoreModule
import app.di.DataModule
import app.di.FeatureModule
import app.di.FirebaseModule
import app.di.LocationModule
import app.di.RepositoryModule
import app.di.ViewModelModule
import com.kakao.sdk.common.KakaoSdk
import herodv.melneren.driver.mobileapp.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.system.exitProcess

class App : Application() {

	override fun onCreate() {
		super.onCreate()

		// Installed before Koin starts, so crashes during module setup also pass through it; a
		// null previous handler is allowed.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))

		startKoin {
			androidContext(this@App)
			modules(
				FirebaseModule,
				LocationModule,
				DataModule,
				CoreModule,
				FeatureModule,
				RepositoryModule,
				ViewModelModule,
			)
		}

		val kakaoNativeKey = getString(R.string.KAKAO_NATIVE_KEY)
		// The custom URL scheme is the native key followed by the literal "kakao".
		val urlScheme = kakaoNativeKey + "kakao"
		KakaoSdk.init(this, kakaoNativeKey, customScheme = urlScheme)
	}

	inner class CrashHandler(private val defaultHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {

		override fun uncaughtException(thread: Thread, throwable: Throwable) {
			// Runs before the default handler, which kills the process, so no notification from this
			// app outlives it.
			NotificationManagerCompat.from(this@App).cancelAll()
			defaultHandler?.uncaughtException(thread, throwable)
			// Reached only if the default handler returns; killProcess and then exitProcess make
			// sure the process still ends.
			Process.killProcess(Process.myPid())
			exitProcess(-1)
		}
	}
}
