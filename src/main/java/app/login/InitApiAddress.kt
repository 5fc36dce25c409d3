/*
 * Resolves the web address by asking a Koin-built LocationApi that uses the primary base address,
 * and if that fails it tries once more with the fallback address. Each address reaches Koin as
 * definition parameters through a small function object, so the LocationApi receives its base URL
 * when it is created. Exceptions from the primary call are swallowed by runCatching, and only
 * those from the fallback call reach the caller.
 */
package app.login

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.context.GlobalContext
import app.binding.LocationApi
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.api.retrofit.WebAddress

class InitApiAddress(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<WebAddress> {
        // Falls back to the second address when the first request fails or yields nothing
        val primaryResult = kotlin.runCatching { LocationApi.LocationApiDefaults.fetchLocationDefault(getLocationApi(ProductionAddress)) }
            .getOrNull()
        if (primaryResult != null)
            return primaryResult

        val fallbackApi = getLocationApi(FallbackAddress)

        return LocationApi.LocationApiDefaults.fetchLocationDefault(fallbackApi)
    }

    /**
     * Looks up LocationApi in the global Koin context with no qualifier; the supplied function
     * provides the base address as the injected parameter.
     */
    private fun getLocationApi(apiName: () -> DefinitionParameters): LocationApi = GlobalContext.get().get(LocationApi::class, null, apiName)

    // Parameters carrying the primary base address
    private object ProductionAddress: () -> DefinitionParameters {
        override fun invoke(): DefinitionParameters = parametersOf("https://app.primary.example/")
    }

    // Parameters carrying the fallback base address
    private object FallbackAddress: () -> DefinitionParameters {
        override fun invoke(): DefinitionParameters = parametersOf("http://app.fallback.example/")
    }
}
