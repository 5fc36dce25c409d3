/*
 * Reacts to a photo-type radio selection by turning the checked button id into an
 * OrderPhoto.PhotoType. It writes that type into the cached PhotoInfo for its uri and then starts
 * SetPhotoTypeContinuation in the view model's coroutine scope, with the main error handler.
 */
package photosave;

import android.net.Uri;
import android.widget.RadioGroup;


import app.binding.CoroutineErrorHandlers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import herodv.melneren.driver.mobileapp.R;

import order.photo.OrderPhoto;
import order.photo.PhotoInfo;

import melneren.driver.mobileapp.camera.view.fragment.PhotoSaveFragment;

import app.camera.upload.PhotoViewModel;
import app.camera.upload.SetPhotoTypeContinuation;

/**
 * 사진 타입 라디오 그룹 클릭 Listener
 */
public final class PhotoTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final PhotoSaveFragment fragment;
    public final Uri uri;

    public PhotoTypeListener(PhotoSaveFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        PhotoViewModel viewModel = fragment.getViewModel();
        OrderPhoto.PhotoType type;

        // Ids not listed here leave the cache untouched and start no coroutine.
        switch (checkId) {
            case R.id.typeOrderDone:
                type = OrderPhoto.PhotoType.ORDER_DONE;
                break;
            case R.id.typeOverload:
                type = OrderPhoto.PhotoType.OVERLOAD;
                break;
            case R.id.typeCustomerRequest:
                type = OrderPhoto.PhotoType.CUSTOMER_REQUEST;
                break;
            case R.id.typeCustomerAbsence:
                type = OrderPhoto.PhotoType.CUSTOMER_ABSENCE;
                break;
            case R.id.typeEtc:
                type = OrderPhoto.PhotoType.ETC;
                break;
            default:
                return;
        }

        // 선택한 타입을 해당 사진 정보에 반영
        PhotoInfo photoInfo = viewModel.getPhotoCache().get(uri);
        // The cache may hold no entry for this uri; the coroutine is still launched in that case.
        if (photoInfo != null) {
            photoInfo.setType(type);
        }
        // Runs in the view model's scope, so it outlives this listener but is cancelled when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineErrorHandlers.INSTANCE.getMainHandler(), CoroutineStart.DEFAULT,
                (launchScope, launchCont) -> new SetPhotoTypeContinuation(viewModel).execute(launchCont));
    }
}
