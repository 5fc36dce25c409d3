package app.dialog.listeners

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityHolder
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.CompanyListDialogBinding
import app.binding2.ProgressBarBinding
import app.binding2.TermsBaseBinding
import app.login.company.CompanyListAdapter
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.companySelectCoroutine
import app.login.viewmodel.setTermsAgree
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch

/**
 * The login screen's dialogs (update, company choice, terms), shown for the view model's events
 * 2002, 2003 and 2006. None of them can be cancelled; back closes the screen.
 */
class HostActivity(activity: BaseActivity<*>, @JvmField val loginViewModel: LoginViewModel) :
    ActivityHolder(activity) {

    /** The update download: starts when the dialog shows, closes it when the APK is ready. */
    fun showUpdateDialog() {
        val dialog = BindingDialog<ProgressBarBinding>(activity, R.layout.dialog_update)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogKeyListener(dialog, this))
        dialog.setOnShowListener(DialogShowListener(dialog, this))
        dialog.scope.launch {
            loginViewModel.uiState.collect { (percent, label) ->
                dialog.binding.seekBar.progress = percent
                dialog.binding.progressText.text = label
            }
        }
        dialog.show()
    }

    /** The driver picks one of several companies; the login goes on with it. */
    fun showCompanyList() {
        val dialog = BindingDialog<CompanyListDialogBinding>(activity, R.layout.dialog_login_choose_company_list)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogKeyListenerAlt(dialog, this))
        dialog.binding.companyList.layoutManager = LinearLayoutManager(activity)
        dialog.binding.companyList.adapter = CompanyListAdapter(loginViewModel.companyList) { company ->
            dialog.dismiss()
            loginViewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                loginViewModel.companySelectCoroutine(company)
            }
        }
        dialog.show()
    }

    /** The next term to agree, in a web view; a refused term goes back into the queue. */
    fun showTermList() {
        val term = loginViewModel.termsQueue.poll() ?: return
        val dialog = BindingDialog<TermsBaseBinding>(activity, R.layout.dialog_login_terms_list)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogKeyListener(dialog, this))
        with(dialog.binding) {
            countView.text = term.termsTitle
            borderView.loadUrl(term.termsUrl)
            termAgreeButton.setOnClickListener {
                dialog.dismiss()
                loginViewModel.setTermsAgree(true, term)
            }
            termRejectButton.setOnClickListener {
                dialog.dismiss()
                loginViewModel.termsQueue.offer(term)
                loginViewModel.setTermsAgree(false, term)
            }
        }
        dialog.show()
    }
}
