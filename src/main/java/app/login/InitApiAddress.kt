package app.login

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import app.binding.LocationApi
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.api.retrofit.WebAddress

class InitApiAddress(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<WebAddress> {
        // Falls back to the second address when the first request fails or yields nothing
        val primaryResult = kotlin.runCatching { getLocationApi(ProductionAddress).fetchLocation() }
            .getOrNull()
        if (primaryResult != null)
            return primaryResult

        val fallbackApi = getLocationApi(FallbackAddress)

        return fallbackApi.fetchLocation()
    }

    private fun getLocationApi(apiName: () -> DefinitionParameters) = repository.getHost().root.c(apiName, LocationApi::class, null) as LocationApi

    // Parameters carrying the primary base address
    private object ProductionAddress: () -> DefinitionParameters {
        override fun invoke(): DefinitionParameters = parametersOf("https://app.primary.example/")
    }

    // Parameters carrying the fallback base address
    private object FallbackAddress: () -> DefinitionParameters {
        override fun invoke(): DefinitionParameters = parametersOf("http://app.fallback.example/")
    }
}
