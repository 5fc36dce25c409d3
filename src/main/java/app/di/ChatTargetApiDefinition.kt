/*
 * Koin definition that builds the ChatTargetApi Retrofit service from the Retrofit instance the
 * scope provides.
 */
package app.di

import app.chat.data.ChatTargetApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChatTargetApiDefinition : Function2<Scope, DefinitionParameters, ChatTargetApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChatTargetApi {
        return scope.get<Retrofit>().create(ChatTargetApi::class.java)
    }
}
