package app.context

import android.content.Context
import app.scope2.KoinScope
import m8.a_2
import melneren.driver.mobileapp.App

internal class AppContextGetter(app: App) : (KoinScope, a_2) -> Context {

    val context: Context = app

    /**
     * Scope and params are ignored; every call returns the same App instance.
     */
    override fun invoke(scope: KoinScope, params: a_2): Context {
        return context
    }
}
