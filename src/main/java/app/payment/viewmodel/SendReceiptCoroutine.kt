/*
 * Shares the receipt view as an image. It draws the view into a bitmap, writes it as a PNG in the
 * app's files directory on the IO dispatcher, and waits for the write. On success it builds a
 * share intent with the file's URI and the customer's phone number, wraps it in a chooser and asks
 * the view to start it through a view event. If the write fails it shows an error toast instead.
 */
package app.payment.viewmodel

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.binding.CoroutineErrorHandlers
import app.binding.StartActivityRequest
import app.binding.Toast
import app.binding2.AbstractReceiptBinding
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SendReceiptCoroutine(
    private val binding: AbstractReceiptBinding,
    private val viewModel: PaymentViewModel,
    private val payment: ApprovedPayment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val b = binding
        // The bitmap copies receiptArea's current size, so the view must be laid out. A zero width
        // or height makes createBitmap throw.
        // The receipt page is the layout's receiptArea, which the binding holds under groupTaxfree (its
        // receiptArea is the payment-type label).
        val bitmap = Bitmap.createBitmap(b.groupTaxfree.width, b.groupTaxfree.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Filling with grey030 first makes transparent parts of the view come out in that colour
        // in the PNG.
        canvas.drawColor(ContextCompat.getColor(viewModel.appContext, R.color.grey030))
        b.groupTaxfree.draw(canvas)
        val fileDir = viewModel.appContext.applicationContext.filesDir.toString()
        // The name comes from approval date, card name and nid, so the same payment overwrites its
        // earlier file.
        val fileName = "receipt_${payment.approvalDate}_${payment.cardName}_${payment.nid}.png"
        val file = File(fileDir, fileName)
        // IOException yields false. Other exceptions are rethrown by await. The immediate await
        // makes invoke suspend until the file is written.
        val fileSaved = scope.async(Dispatchers.IO) {
            try {
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
        if (fileSaved.await()) {
            val bmpUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                FileProvider.getUriForFile(b.receiptArea.context, "herodv.melneren.driver.mobileapp.provider", file)
            else
                Uri.fromFile(file)
            val shareIntent = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "image/*"
            val customerMobile = viewModel.paymentInfo.value?.customerPhoneNumber
            // Without a number the share still goes ahead. The toast only asks the user to type
            // the recipient in.
            if (!customerMobile.isNullOrBlank()) {
                shareIntent.putExtra("address", customerMobile.trim().toString())
            } else {
                viewModel.emitViewEvent(Toast("오더 정보에 상대방의 휴대폰번호가 설정되지 않았습니다. 직접 입력해주세요."))
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            val chooser = Intent.createChooser(shareIntent, viewModel.appContext.getString(R.string.send_receipt))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Read access is granted to every package that resolves the chooser, so the chosen
                // app can open the content URI.
                val resInfoList = viewModel.appContext.applicationContext.packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                resInfoList.forEach { resolveInfo ->
                    viewModel.appContext.applicationContext.grantUriPermission(resolveInfo.activityInfo.packageName, bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            // The chooser is started by whoever handles the view event, not from here.
            viewModel.emitViewEvent(StartActivityRequest(chooser))
        } else {
            // The failure toast is emitted in mainHandler's context, while the success event is
            // emitted in the caller's context.
            withContext(CoroutineErrorHandlers.mainHandler) {
                viewModel.emitViewEvent(Toast("영수증 이미지를 생성하는 도중 오류가 발생했습니다."))
            }
        }
    }
}
