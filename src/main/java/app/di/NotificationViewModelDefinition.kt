/*
 * Builds a PhotoViewModel around the PhotoRepository resolved from the Koin scope; the definition
 * parameters are not used.
 */
package app.di

import app.camera.upload.PhotoViewModel
import order.photo.PhotoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val NotificationViewModelDefinition: Function2<Scope, DefinitionParameters, PhotoViewModel>
    get() = { scope, _ ->
        PhotoViewModel(
            scope.get<PhotoRepository>(),
        )
    }
