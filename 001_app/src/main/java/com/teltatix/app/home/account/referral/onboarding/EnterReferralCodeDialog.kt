/*
 * Dialog where the user types a referral code, checks it as they type, and saves it. Input is
 * uppercased and cut to six characters. Each non-empty edit cancels the previous validation job in
 * the view model and starts a new one. The validation result then either shows a check mark and
 * enables saving, or shows the wrong-code message. Every visual state of the field passes through
 * updateInputState, which is fed by the text listener, the validation observer and showError. The
 * host is told of success only if it implements ReferralListener; that link is set in onAttach and
 * cleared in onDetach.
 */
package com.teltatix.app.home.account.referral.onboarding

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.referral.ui.ConfirmClickListener
import app.referral.ui.DialogActionClickListener
import app.referral.ui.ReferralSubmitClickListener
import app.referral.ui.ValidateReferralCodeJob
import app.binding2.EnterReferralCodeBinding
import com.teltatix.app.R
import app.textwatch.addTextListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.referral.ui.ReferralCodeOnboardViewModel
import reporting.ErrorReporter
import com.teltatix.app.base.BaseViewModel

@AndroidEntryPoint
class EnterReferralCodeDialog : Hilt_EnterReferralCodeDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate and returned by getViewModel, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReferralCodeOnboardViewModel

    override fun getViewModel(): BaseViewModel = viewModel

    interface ReferralListener {
        fun onReferralSuccess()
    }

    /**
     * Stays null when the host does not implement ReferralListener, so success notifications are
     * silently skipped.
     */
    private var listener: ReferralListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every view access uses a null-safe
     * call, so observer callbacks after the view is gone do nothing.
     */
    private var binding: EnterReferralCodeBinding? = null

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EnterReferralCodeDialog.ReferralListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EnterReferralCodeBottomSheetDialog)
        // Scoped to this fragment, so the view model and its running validateJob survive
        // configuration changes of the dialog.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReferralCodeOnboardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = EnterReferralCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val capAllFilter = InputFilter.AllCaps()
        // Filters run in array order: AllCaps first, then the length cap, so pasting "abcdefgh"
        // into an empty field leaves "ABCDEF".
        val lengthFilter = InputFilter.LengthFilter(6)

        val filters = arrayOf<InputFilter>(capAllFilter, lengthFilter)

        binding?.run {
            cancelButton.setOnClickListener(DialogActionClickListener(0, this@EnterReferralCodeDialog))

            closeImage.setOnClickListener (DialogActionClickListener(0, this@EnterReferralCodeDialog))

            referralCodeEditText.filters = filters

            referralCodeEditText.addTextListener(true) {
                if (it.isEmpty()) {
                    // Empty text resets the field to neutral: grey border, no check, no message,
                    // save disabled.
                    showWrongCodeError(this,false, false)
                } else if (it.length > 0) {
                    try {
                        // Cancel the running validation before starting one for the new text
                        viewModel.validateJob?.cancel(null)
                        viewModel.validateJob =
                            viewModel.executeRoutine(execute = ValidateReferralCodeJob(viewModel, it))
                    } catch (e: Exception) {
                        // A failure to cancel or start the job is reported and swallowed, so
                        // typing keeps working.
                        ErrorReporter.getInstance().recordException(e)
                    }
                }
            }

            saveButton.setOnClickListener(
                ReferralSubmitClickListener(
                    this@EnterReferralCodeDialog,
                    this@run
                )
            )

            // Messages pushed by the view model go through showError, which always puts the field
            // in its error state.
            viewModel.referralCodeText.observe(viewLifecycleOwner) {
                this@EnterReferralCodeDialog.showError(it)
            }

            saveButton.setOnClickListener(ConfirmClickListener(0, this@EnterReferralCodeDialog, this@run))
        }

        // referralCodeExists true shows the check and enables save; false, or a result with null
        // data, shows the wrong-code error.
        viewModel.validateResult.observe(viewLifecycleOwner) {
            if (it.data?.referralCodeExists == true) {
                binding?.let { bind ->
                    showWrongCodeError(bind,true, false)
                }
            } else {
                binding?.let { bind ->
                    showWrongCodeError(bind,false, true)
                }
            }
        }

        viewModel.spinnerVisible.observe(viewLifecycleOwner) { loading ->
            binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference, since the fragment can outlive its view.
        binding = null
    }

    /**
     * Shows the given message with a red border; the check is hidden and save disabled because
     * isError is true.
     */
    override fun showError(message: String) {
        binding?.let { bind ->
            updateInputState(bind, false, true, message)
        }
    }

    /**
     * Always passes the wrong_referral_code text; updateInputState displays it only when isError
     * is true.
     */
    private fun showWrongCodeError(
        binding: EnterReferralCodeBinding,
        showCheckIcon: Boolean,
        isError: Boolean,
    ) {
        val errorMessage = getString(R.string.wrong_referral_code)
        updateInputState(binding, showCheckIcon, isError, errorMessage)
    }

    /**
     * Save is enabled and the check shown only for (showCheckIcon true, isError false); for
     * example (true, true) gives a red border and a message with no check and save disabled.
     */
    fun updateInputState(
        binding: EnterReferralCodeBinding,
        showCheckIcon: Boolean,
        isError: Boolean,
        errorMessage: String,
    ) {
        binding.referralCodeEditText.background = ContextCompat.getDrawable(
            requireContext(),
            if (isError) R.drawable.shape_rounded_red_border_white_inside else R.drawable.shape_rounded_edit_grey_white_inside
        )

        binding.checkImage.visibility =
            if (showCheckIcon && !isError) View.VISIBLE else View.GONE

        binding.saveButton.isEnabled = showCheckIcon && !isError

        if (isError) {
            binding.referralCodeText.visibility = View.VISIBLE
            binding.referralCodeText.text = errorMessage
        } else {
            binding.referralCodeText.visibility = View.GONE
        }
    }

    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }

    /**
     * Reports success to the host before dismissing the dialog. The Boolean argument is ignored.
     */
    class DismissCallback (private val dialog: EnterReferralCodeDialog) : (Boolean) -> Unit {
        override fun invoke(updated: Boolean) {
            dialog.listener?.onReferralSuccess()
            dialog.dismiss()
        }
    }

    /**
     * Same sequence as DismissCallback: the listener is read before dismiss, because the later
     * detach clears it.
     */
    class DialogCloseCallback (private val dialog: EnterReferralCodeDialog) : (Boolean) -> Unit {
        override fun invoke(updated: Boolean) {
            dialog.listener?.onReferralSuccess()
            dialog.dismiss()
        }
    }
}
