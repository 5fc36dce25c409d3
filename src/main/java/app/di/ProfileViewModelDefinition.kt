/*
 * Builds a RecommendationVideoViewModel from the scope's LegacyApi and KoshaRepository, passed by
 * position in that order; both must be resolvable in the scope when this runs.
 */
package app.di

import app.binding.LegacyApi
import app.recommendation.RecommendationVideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import recommendvideo.KoshaRepository

@Suppress("UNCHECKED_CAST")
val ProfileViewModelDefinition: Function2<Scope, DefinitionParameters, RecommendationVideoViewModel>
    get() = { scope, _ ->
        RecommendationVideoViewModel(
            scope.get<LegacyApi>(),
            scope.get<KoshaRepository>(),
        )
    }
