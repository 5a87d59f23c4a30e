/*
 * Collects identity answers and a new phone number for a number change, and enables Next only when
 * every required flag is true. Each field's TextWatcher updates its own nullable flag and then
 * calls updateNextButtonState, so the button follows the latest edit. Next goes to
 * SubmitClickListener. When ChangeNumberPresenter reports through onNumberChanged, the profile is
 * serialized with Gson and passed with the typed number to ChangeNumberOtpActivity.
 */
package com.teltatix.app.auth.changenumber.securityquestion

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.changenumber.ChangeNumberPresenter
import app.changenumber.ChangeNumberView
import app.changenumber.InjectableActivity
import app.changenumber.NavigationClickListener
import app.changenumber.PromoClickListener
import app.changenumber.SubmitClickListener
import com.teltatix.app.R
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity
import com.teltatix.app.network.model.request.ChangeNumberRequest
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.Gson
import app.textwatch.textOf
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class SecurityQuestionActivity : InjectableActivity<ChangeNumberPresenter>(), ChangeNumberView {
    companion object {
        const val DEFAULT_FLAG = 0
    }


    fun findCachedViewById(id: Int): View? = findViewById(id)

    @Inject
    lateinit var gson: Gson

    @JvmField var dateOfBirth: String? = null
    /**
     * The flags are nullable and compared with == true, so null counts the same as false.
     */
    var isPhoneValid: Boolean? = false

    var isIdNumberFilled: Boolean? = false
    var isMotherNameFilled: Boolean? = false
    var isPreviousPhoneFilled: Boolean? = false
    /**
     * Nothing in this class sets it, so Next stays disabled until code outside this class sets it
     * to true.
     */
    @JvmField var isSecondaryFilled: Boolean? = false
    var isPhoneFilled: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_question)
        enableHomeButton()

        presenter = ChangeNumberPresenter(authApiService, this)

        findViewById<AppCompatButton>(R.id.buttonNext).setOnClickListener(
            SubmitClickListener(
                this
            )
        )

        // Phone Number validation
        findViewById<AppCompatEditText>(R.id.inputNewNumber).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable skips this whole block. An empty field clears both phone flags.
                if (editable != null) {
                    val phoneNumber = editable.toString()

                    // Valid means a 08 prefix, at least 8 characters, and nothing the pattern
                    // removes. Because its non-digit alternative strips any run of non-digits, the
                    // equality holds only for all-digit input. Example: 0812345678 passes,
                    // 0812-345678 fails because the dash is removed, and 0812345 fails on length.
                    isPhoneValid = phoneNumber.startsWith("08") && phoneNumber.length >= 8 &&
                        phoneNumber == Pattern.compile("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/$").matcher(phoneNumber)
                        .replaceAll("")

                    // Repeats the test above to pick the error state: a valid or empty number
                    // hides the error, and anything else shows it.
                    when {
                        phoneNumber.startsWith("08") &&
                            phoneNumber.length >= 8 &&
                            phoneNumber == Pattern.compile("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/$").matcher(
                                phoneNumber
                            )
                                .replaceAll("") -> {
                            findViewById<TextInputLayout>(R.id.inputLayoutNumber).isErrorEnabled = false
                        }

                        phoneNumber.isEmpty() -> {
                            findViewById<TextInputLayout>(R.id.inputLayoutNumber).isErrorEnabled = false
                        }

                        else -> {
                            findViewById<TextInputLayout>(R.id.inputLayoutNumber).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.inputLayoutNumber).error =
                                getString(R.string.text_error_mobile_phone)
                        }
                    }
                    // Filled and valid are tracked apart, so a non-empty invalid number still
                    // blocks Next.
                    isPhoneFilled = phoneNumber.isNotEmpty()
                    updateNextButtonState()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextView>(R.id.textServiceCenter).setOnClickListener(
            NavigationClickListener(
                this, 0
            )
        )

        findViewById<AppCompatEditText>(R.id.birtDateEt).setOnClickListener(
            PromoClickListener(
                this, 0
            )
        )

        findViewById<AppCompatEditText>(R.id.idNumberEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // s?.isNotEmpty() gives null for a null Editable, which updateNextButtonState
                // treats as not filled.
                isIdNumberFilled = s?.isNotEmpty()
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<AppCompatEditText>(R.id.motherNameEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isMotherNameFilled = s?.isNotEmpty()
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<AppCompatEditText>(R.id.previousPhoneNumberEt).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isPreviousPhoneFilled = s?.isNotEmpty()
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Enables Next only when the phone number is filled and valid and all four other flags are
     * true. Here setLoading(true) means enabled, not a loading state.
     */
    fun updateNextButtonState() {
        if (isPhoneFilled == true && isPhoneValid == true) {
            if (isIdNumberFilled == true && isMotherNameFilled == true && isPreviousPhoneFilled == true && isSecondaryFilled == true) {
                setLoading(true)
            } else {
                setLoading(false)
            }
        } else {
            setLoading(false)
        }
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Only sets Next's enabled state to the argument; the progress bar is handled by showLoading
     * and hideLoading.
     */
    override fun setLoading(isLoading: Boolean) {
        findViewById<AppCompatButton>(R.id.buttonNext).isEnabled = isLoading
    }

    /**
     * The number comes from the field as it is currently typed, not from dataProfile;
     * setLoading(true) keeps Next enabled.
     */
    override fun onNumberChanged(dataProfile: ChangeNumberRequest) {
        setLoading(true)
        val number: String = findViewById<AppCompatEditText>(R.id.inputNewNumber).textOf()
        val jsonChangeNumberRequest = gson.toJson(dataProfile)

        // Extra keys must match the ones ChangeNumberOtpActivity reads; inside apply, this is the
        // Intent being started.
        Intent(this, ChangeNumberOtpActivity::class.java).apply {
            putExtra("mobileNumber", number)
            putExtra("dataProfile", jsonChangeNumberRequest)
            startActivity(this)
        }
    }
}
