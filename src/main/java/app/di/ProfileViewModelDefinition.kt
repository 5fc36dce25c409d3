package app.di

import app.binding.LegacyApi
import app.recommendation.RecommendationViewModel
import org.koin.core.scope.Scope
import recommendvideo.KoshaRepository

@Suppress("UNCHECKED_CAST")
val ProfileViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        RecommendationViewModel(
            scope.get<LegacyApi>(),
            scope.get<KoshaRepository>(),
        )
    }
