package app.login

import a8.q_2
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

    private fun getLocationApi(apiName: () -> String) = repository.getHost().root.c(apiName, LocationApi::class, null) as LocationApi

    // Parameters carrying the primary base address
    private object ProductionAddress: () -> String {
        override fun invoke(): String = q_2.d("https://app.primary.example/")
    }

    // Parameters carrying the fallback base address
    private object FallbackAddress: () -> String {
        override fun invoke(): String = q_2.d("http://app.fallback.example/")
    }
}
