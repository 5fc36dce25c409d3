/*
 * Lets the user attach photos to an order, either by taking one with the camera into a cache file
 * or by picking up to five gallery images, and hands each result to PhotoViewModel to save.
 * onCreate reads the order from the intent, binds the view model, wires the chooser and buttons,
 * then reacts to view model events. Button handlers only prepare state and call navigateToViewer;
 * the camera and gallery launchers run only when an AttachPhoto event arrives. Every button is
 * ignored while loadState is Loading.
 */
package melneren.driver.mobileapp.camera.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.binding.AttachPhoto
import app.binding.BaseActivity
import app.binding.BaseViewModel.LoadState
import app.binding.CustomSnackbar
import app.binding.SnackBarMessage
import app.binding.ActionCallback
import app.binding.DialogOptions
import app.camera.upload.PhotoViewModel
import app.binding2.AttachPhotoBinding
import util.createFile
import util.hide
import util.setDebouncedClick
import herodv.melneren.driver.mobileapp.R

/**
 * Binding, view model and event source all come from BaseActivity's generic contract; this class
 * only supplies them and the event handling.
 */
class PhotoActivity : BaseActivity<AttachPhotoBinding>() {

    companion object

    @LayoutRes
    override val layoutResId: Int = R.layout.activity_photo

    /**
     * Resolved lazily through Koin on first access, and eventSource returns this same instance.
     */
    override val viewModel: PhotoViewModel by lazy { getViewModel(clazz = PhotoViewModel::class) }

    override val eventSource: PhotoViewModel get() = viewModel

    /**
     * With the chooser open, back only hides it and stays on this screen.
     */
    override fun onBackPressed() {
        // 대화창이 열려있으면 닫기
        if (binding.chooserAttachPhoto.visibility == View.VISIBLE) {
            binding.chooserAttachPhoto.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to -1, so an absent order_id stops onCreate at the guard below.
        val orderId = intent.getLongExtra("order_id", -1L)
        val state = intent.getIntExtra("state_code", -1)
        val amount = intent.getIntExtra("remain_amount", -1)

        // 오더 ID 가 주어지지 않으면 더 진행하지 않는다.
        if (orderId <= -1L) return

        // 데이터 바인딩
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.apply {
            // Set before requestOrderPhotos, so the view model holds the intent's id when photos
            // are requested.
            this.orderId = orderId // 우선 인텐트 값부터 적용
            // For example, state 5 with remain_amount 0 (or the missing-extra -1) starts loading,
            // while state 5 with amount 1 does not.
            if (state == 5 && amount <= 0) {
                // 상태 코드가 5 이고 남은 금액이 없으면 로딩 상태로 시작
                loading.value = true
            }
            // 선택된 오더의 사진 불러오기
            requestOrderPhotos()
        }

        // 네비게이션 Controller 연결
        navController = (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController

        // 사진 선택 Layout 자체를 탭하면 닫기
        binding.chooserAttachPhoto.setDebouncedClick { if (viewModel.loadState.value != LoadState.Loading) onBackPressed() }
        // 카메라 버튼
        binding.buttonPhotography.setDebouncedClick {
            if (viewModel.loadState.value != LoadState.Loading) {
                // 촬영한 사진을 저장할 캐시 파일의 URI 준비
                val context = viewModel.appContext
                // getUriForFile needs a FileProvider registered under this authority with the
                // cache directory shared, otherwise it throws.
                val authority = context.packageName + ".provider"
                // The name is the current time to the second, so each capture normally gets its
                // own file.
                val file = createFile(
                    context.cacheDir,
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis()) + ".jpg"
                )
                // Kept on the view model because the CAMERA event falls back to it when the event
                // carries no uri.
                viewModel.photoUri = FileProvider.getUriForFile(context, authority, file)
                viewModel.navigateToViewer(AttachPhoto.Type.CAMERA)
            }
        }
        // 갤러리 버튼
        binding.buttonOpenGallery.setDebouncedClick {
            if (viewModel.loadState.value != LoadState.Loading) {
                viewModel.navigateToViewer(AttachPhoto.Type.GALLERY)
            }
        }

        // 선택된 리스트 변경 수신
        viewModel.mode.observeEvents { state ->
            binding.headerLayout.setTitle(state.label)
        }

        // 제어 이벤트 수신
        viewModel.let { vm -> observeEvents(vm.eventFlow) { event ->
            when (event) {
                // 앱 제어, 카메라 및 갤러리 호출
                is AttachPhoto -> when (event.type) {
                    AttachPhoto.Type.CHOOSER -> {
                        binding.chooserAttachPhoto.visibility = View.VISIBLE
                    }
                    AttachPhoto.Type.CAMERA -> {
                        // TakePicture writes the full-size image to this uri and reports true only
                        // if it was saved.
                        takePhotoLauncher.launch(event.uri ?: viewModel.photoUri)
                        binding.chooserAttachPhoto.visibility = View.GONE
                    }
                    AttachPhoto.Type.GALLERY -> {
                        // ImageOnly limits the picker to images, and GalleryContract caps the
                        // selection at five.
                        pickGalleryLauncher.launch(
                            PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                .build()
                        )
                        binding.chooserAttachPhoto.visibility = View.GONE
                    }
                }
                is DialogOptions -> showAlert(event)
                // The reminder stands in the save screen's snackbar area, above its buttons, and goes with
                // that screen, which the navigation just before makes first.
                is SnackBarMessage -> {
                    (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.executePendingTransactions()
                    // If the save screen's snackbar view is not in the hierarchy, the message
                    // falls back to the root layout.
                    CustomSnackbar(findViewById(R.id.snackbarPhotoSave) ?: binding.root, event.message, event.duration, event.setAction).snackbar.show()
                }
                0 -> finish()
            }
        } }
    }

    // 카메라 앱 사용
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { imageSaved ->
            if (imageSaved) viewModel.savePhotos()
        }

    // 갤러리 앱 사용
    private val pickGalleryLauncher = registerForActivityResult(GalleryContract(5)) { selected ->
        viewModel.savePhotos(selected)
    }

    // 여러개의 이미지 선택
    class GalleryContract(maximum: Int) : ActivityResultContracts.PickMultipleVisualMedia(maximum) {
        /**
         * When the system photo picker is unavailable, the parent contract uses
         * ACTION_OPEN_DOCUMENT; this swaps only that action to ACTION_GET_CONTENT and keeps the
         * intent's other settings, such as the image type.
         */
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            return super.createIntent(context, input).apply {
                if (action == Intent.ACTION_OPEN_DOCUMENT) action = Intent.ACTION_GET_CONTENT
            }
        }
    }

}
