package app.di

import androidx.lifecycle.ViewModel
import driver.login.LoginInfo
import melneren.driver.mobileapp.App
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * App (from the manifest) starts Koin with its seven modules; every view model they declare
 * builds from the graph once the session knows its server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternal::class)
    @Test
    fun appStartsTheModulesAndEveryViewModelResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // Built outside a signed-in session, some view models' first requests fail in the
        // background; App's crash handler would end the test JVM on them.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        val koin = GlobalContext.get()
        // The APIs' Retrofit takes its base from the login (rest/where's b_rest).
        koin.get<LoginInfo>().name = "http://127.0.0.1:8080/rest/"

        val viewModels = koin.scopeRegistry.rootScope._scopeDefinition.definitions
            .filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
        val failed = viewModels.mapNotNull { definition ->
            runCatching { @Suppress("UNCHECKED_CAST")
                koin.get(definition.primaryType as KClass<Any>, definition.qualifier, null) }
                .exceptionOrNull()?.let { e -> "${definition.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failed)
        assertTrue(viewModels.size >= 30)
    }
}
