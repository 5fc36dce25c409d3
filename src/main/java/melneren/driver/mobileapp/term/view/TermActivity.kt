/*
 * Runs the terms consent screen. Checkbox listeners copy each box's checked state into the view
 * model's term01Checked to term03Checked, choosing the target by the id of the view that changed.
 * Detail-icon listeners build a WebViewActivity intent with a title and url, chosen by the clicked
 * view's id, and send it as a StartActivityRequest view event. The agree button calls
 * agreeWithTerms, and its enabled state follows the view model's buttonEnabled flow.
 */
package melneren.driver.mobileapp.term.view

import android.content.Intent
import android.os.Bundle
import app.binding.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.binding.NoOpConsumer
import app.binding.StartActivityRequest
import app.binding2.TermsBindingBase
import herodv.melneren.driver.mobileapp.R
import support.SupportViewModel

class TermActivity : BaseActivity<TermsBindingBase>() {
    override val layoutResId = R.layout.activity_term
    /**
     * Koin resolves this lazily, the first time onCreate touches viewModel.
     */
    override val viewModel: SupportViewModel by lazy { getViewModel(clazz = SupportViewModel::class) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NOTE: 약관 동의 체크 이벤트 처리
        binding.chkTermButton.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                // The branch is chosen by the firing view's id, not by which listener runs, so the
                // same when block works in all three listeners. A view whose id matches none of
                // the three changes no state.
                R.id.chk_term_01 -> {
                    viewModel.term01Checked.value = isChecked
                }
                R.id.chk_term_02 -> {
                    viewModel.term02Checked.value = isChecked
                }
                R.id.chk_term_03 -> {
                    viewModel.term03Checked.value = isChecked
                }
            }
        }

        // Same dispatch as above: if this box's id is chk_term_01, checking it sets term01Checked
        // to true and unchecking sets it to false.
        binding.chkTerm01.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.chk_term_01 -> {
                    viewModel.term01Checked.value = isChecked
                }
                R.id.chk_term_02 -> {
                    viewModel.term02Checked.value = isChecked
                }
                R.id.chk_term_03 -> {
                    viewModel.term03Checked.value = isChecked
                }
            }
        }

        // Same id-based dispatch. Only the id decides which of the three flags changes.
        binding.chkTerm02.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.chk_term_01 -> {
                    viewModel.term01Checked.value = isChecked
                }
                R.id.chk_term_02 -> {
                    viewModel.term02Checked.value = isChecked
                }
                R.id.chk_term_03 -> {
                    viewModel.term03Checked.value = isChecked
                }
            }
        }

        // NOTE: 약관 상세 클릭 이벤트 처리
        binding.termsIconOne.setOnClickListener { view ->
            val browserIntent =
                Intent(
                    viewModel.appContext,
                    WebViewActivity::class.java
                )

            // Both values start empty but are read only after the when block, and its else branch
            // returns first. An empty title or url therefore never reaches the intent.
            var title = ""
            var webUrl = ""
            when (view.id) {
                // Every "(필수) " and " 동의" is removed from the label, so a label of the form "(필수)
                // Name 동의" becomes "Name". A label that has neither part passes through unchanged.
                R.id.btn_term_01 -> {
                    title = viewModel.appContext.getString(R.string.term_1_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_1.html"
                }
                R.id.btn_term_03 -> {
                    title = viewModel.appContext.getString(R.string.term_3_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_3.html"
                }
                R.id.btn_term_02 -> {
                    title = viewModel.appContext.getString(R.string.term_2_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_2.html"
                }
                else -> return@setOnClickListener
            }

            // These keys must match what WebViewActivity reads with getStringExtra. If either
            // extra is missing, that activity finishes as soon as it is created.
            browserIntent.putExtra("title", title)
            browserIntent.putExtra("url", webUrl)
            // Nothing is started here directly. The intent goes out as a StartActivityRequest
            // through the view model's event flow.
            viewModel.emitViewEvent(StartActivityRequest(browserIntent))
        }

        // Same logic as the first detail listener. The page opened depends only on the clicked
        // view's id, and any other id opens nothing.
        binding.termsIconTwo.setOnClickListener { view ->
            val browserIntent =
                Intent(
                    viewModel.appContext,
                    WebViewActivity::class.java
                )

            var title = ""
            var webUrl = ""
            when (view.id) {
                R.id.btn_term_01 -> {
                    title = viewModel.appContext.getString(R.string.term_1_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_1.html"
                }
                R.id.btn_term_03 -> {
                    title = viewModel.appContext.getString(R.string.term_3_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_3.html"
                }
                R.id.btn_term_02 -> {
                    title = viewModel.appContext.getString(R.string.term_2_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_2.html"
                }
                else -> return@setOnClickListener
            }

            browserIntent.putExtra("title", title)
            browserIntent.putExtra("url", webUrl)
            viewModel.emitViewEvent(StartActivityRequest(browserIntent))
        }


        // Again the same id-to-page mapping, repeated for the third icon.
        binding.termsIconThree.setOnClickListener { view ->
            val browserIntent =
                Intent(
                    viewModel.appContext,
                    WebViewActivity::class.java
                )

            var title = ""
            var webUrl = ""
            when (view.id) {
                R.id.btn_term_01 -> {
                    title = viewModel.appContext.getString(R.string.term_1_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_1.html"
                }
                R.id.btn_term_03 -> {
                    title = viewModel.appContext.getString(R.string.term_3_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_3.html"
                }
                R.id.btn_term_02 -> {
                    title = viewModel.appContext.getString(R.string.term_2_check)
                        .replace("(필수) ", "")
                        .replace(" 동의", "")
                    webUrl = "https://docs.example/term/term_2.html"
                }
                else -> return@setOnClickListener
            }

            browserIntent.putExtra("title", title)
            browserIntent.putExtra("url", webUrl)
            viewModel.emitViewEvent(StartActivityRequest(browserIntent))
        }

        binding.btnTerm03.setOnClickListener {
            // A disabled view does not deliver clicks, so this runs only while buttonEnabled has
            // last emitted true.
            viewModel.agreeWithTerms()
        }

        // NOTE: 버튼 활성화 설정
        viewModel.buttonEnabled.collectFlow {
            // Every emitted value resets the enabled state. Until the first emission, the button
            // keeps the state set in the layout.
            binding.btnTerm03.isEnabled = it
        }

        // View-model events go through observeEvents with NoOpConsumer as the activity-specific
        // handler.
        observeEvents(viewModel.eventFlow, NoOpConsumer)
    }

    companion object {
        /** The state code the click handlers read when they start. */
        const val defaultValue = 0
    }
}
