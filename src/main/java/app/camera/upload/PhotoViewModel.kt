/*
 * Backs the order photo screens by holding the fetched photos in photos and the Uris queued for
 * saving in saveRequests, and by sending navigation, dialog, toast and snackbar events through
 * emitViewEvent. Saving reads the current photo list once, trims the new Uris to five photos in
 * total and emits them to saveRequests, while the save screen is opened without waiting for that.
 * Fetching and deleting both use orderId, and a finished delete starts a fresh fetch that replaces
 * photos.
 */
package app.camera.upload

import android.net.Uri
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.ActionCallback
import app.binding.AttachPhoto
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.binding.NavigateCommand
import app.binding.SnackBarMessage
import app.binding.Toast
import app.datastore.DataStoreManager
import com.google.android.material.snackbar.Snackbar
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import order.photo.DeleteOrderImageAction
import order.photo.DeleteOrderImageHandler
import order.photo.OrderPhoto
import order.photo.PhotoInfo
import order.photo.PhotoRepository
import order.photo.RequestOrderPhotosAction
import order.photo.RequestOrderPhotosFlow
import order.photo.RunningOrdersFlow

class PhotoViewModel(
    val repository: PhotoRepository
) : BaseViewModel(), ActionCallback {

    val loading = MutableStateFlow(false)
    val mode = MutableStateFlow(PhotoMode.LIST)
    /**
     * Starts at 0 and is read when requestOrderPhotos or a confirmed delete runs, so it must hold
     * the real order before either call.
     */
    var orderId = 0L
    val photos = MutableStateFlow<List<OrderPhoto>>(emptyList())
    val photoList = RunningOrdersFlow(
        repository.localDBManager.orderDao.observeRunningOrders(repository.loginInfo.driverId)
    ).flowOn(CoroutineErrorHandlers.defaultHandler)

    // saved photos
    val saveRequests = MutableSharedFlow<List<Uri>>(1)
    /**
     * Uri.EMPTY means no picture is set, and navigateToViewer turns that into a null Uri.
     */
    var photoUri: Uri = Uri.EMPTY
    val deleteRequests = MutableSharedFlow<Uri>(1)
    var photoCache: MutableMap<Uri, PhotoInfo> = LinkedHashMap()
    val busy = MutableStateFlow(false)
    val events = MutableSharedFlow<Any>(1)

    init {
        photoList.asLiveData()
    }

    /**
     * LIST mode sends the plain value 0, while SAVE and VIEWER send NavigateCommand(-1, null); the
     * when covers every PhotoMode, so a new mode needs a branch here.
     */
    override fun onConfirm() {
        emitViewEvent(
            when (mode.value) {
                PhotoMode.LIST -> 0
                PhotoMode.SAVE, PhotoMode.VIEWER -> NavigateCommand(-1, null)
            }
        )
    }

    override fun onCancel() {
    }

    fun savePhotos(uris: List<Uri>) {

        // The limit check runs in a coroutine, so the navigation and snackbar below can be emitted
        // before the trimmed Uris reach saveRequests.
        viewModelScope.launch(CoroutineErrorHandlers.mainHandler) {
            // only the current photo list is checked
            photos.take(1).collect(PhotoSaveCollector(uris))
        }

        emitViewEvent(
            NavigateCommand(R.id.photoSaveFragment, null)
        )

        // The snackbar comes back on every save until its action writes the never-show flag as
        // true.
        if (!repository.dataStoreManager.photoSnackBarNeverShow.value) {
            emitViewEvent(SnackBarMessage(
                message = appContext.getString(R.string.alertPhotoTypeAllCheck),
                duration = Snackbar.LENGTH_INDEFINITE,
                setAction = {
                    repository.dataStoreManager
                        .writeToPreference(DataStoreManager.Settings2.PreferenceKeys.photoSnackBarNeverShowKey, true)
                }
            ))
        }
    }

    // The camera wrote its picture into photoUri.
    fun savePhotos() = savePhotos(listOf(photoUri))

    fun navigateToViewer(type: AttachPhoto.Type) {
        val validUri: Uri? = if (photoUri == Uri.EMPTY) null else photoUri
        emitViewEvent(AttachPhoto(type, validUri))
    }

    fun requestOrderPhotos() {

        // The request result is wrapped by RequestOrderPhotosFlow, and every list it emits
        // replaces photos through PhotoListCollector.
        viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) {
            request(
                RequestOrderPhotosAction(repository, orderId)::invoke
            ).let {
                RequestOrderPhotosFlow(it, repository)
                    .collect(PhotoListCollector())
            }
        }
    }

    fun deletePhoto(photo: OrderPhoto) {

        emitViewEvent(
            DialogOptions(
                message = appContext.getString(R.string.deletePhotoConfirm),
                positiveText = appContext.getString(R.string.btn_ok),
                negativeText = appContext.getString(R.string.btn_cancel),
                positiveAction = {
                    viewModelScope
                        .launch {
                            // catch handles only failures from the request and handler upstream
                            // and shows the error message after a generic text; each item that
                            // reaches collect starts a new fetch of the photo list.
                            request { DeleteOrderImageAction(repository, orderId, photo.imageHash)() }
                                .flatMapConcat(DeleteOrderImageHandler(repository, photo.imageHash)::invoke)
                                .catch { error ->
                                    emitViewEvent(Toast(
                                        message = appContext.getString(R.string.unknown_error_message) + error.message
                                    ))
                                }
                                .collect {
                                    requestOrderPhotos()
                                }
                        }
                },
                cancelable = true
            )
        )
    }

    // photo list collector
    inner class PhotoListCollector: FlowCollector<List<OrderPhoto>> {

        override suspend fun emit(value: List<OrderPhoto>) {
            photos.value = value
        }
    }

    inner class PhotoSaveCollector(private val uris: List<Uri>): FlowCollector<List<OrderPhoto>> {

        override suspend fun emit(value: List<OrderPhoto>) {
            // Five is the total cap: with 3 stored photos and 4 new Uris, amountToAdd is 2, a
            // toast is shown and only the first 2 Uris are emitted; with 5 stored photos
            // amountToAdd is 0 and an empty list is emitted.
            val amountToAdd = 5 - value.size
            if (uris.size > amountToAdd) {
                emitViewEvent(Toast(
                    message = appContext.getString(R.string.max_photo_amount)
                ))
                saveRequests.emit(uris.take(amountToAdd))
            }
            else {
                saveRequests.emit(uris)
            }
        }
    }

    enum class PhotoMode(val label: String) {
        LIST("사진 목록"),
        SAVE("사진 추가"),
        VIEWER("사진 보기")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
