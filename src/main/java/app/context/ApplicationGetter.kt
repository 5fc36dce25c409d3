package app.context

import android.app.Application
import android.content.Context
import app.scope2.KoinScope
import m8.a_2
import melneren.driver.mobileapp.App

internal class ApplicationGetter(app: App) : (KoinScope, a_2) -> Application {

    val application: Context = app

    override fun invoke(scope: KoinScope, params: a_2): Application {
        // The field is only assigned the App passed in, so this cast returns that App.
        return application as Application
    }
}
