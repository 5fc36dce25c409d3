package app.di

import app.camera.upload.PhotoViewModel
import order.photo.PhotoRepository
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val NotificationViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        PhotoViewModel(
            scope.get<PhotoRepository>(),
        )
    }
