/*
 * Shows a title, an image decoded from bytes in the arguments, a fixed centered notice with bold
 * parts, and two buttons whose labels come from the arguments. Each button calls the matching
 * method on the companion listener and then dismisses the dialog. The listener is a static field
 * shared by every instance and is never assigned in this class, so callers set it before the
 * buttons are used.
 */
package com.teltatix.app.custom.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.bold
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationInfoBottomSheetDialog : Hilt_RegistrationInfoBottomSheetDialog() {
    companion object {
        /**
         * Because it lives in the companion, one value serves all instances and outlives any
         * single dialog; when it is null, the buttons only dismiss.
         */
        var listener: ActionListener? = null
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.dialog_with_image,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val byteArray = arguments?.getByteArray("image")
        // A missing "image" leaves content null, and BitmapFactory also returns null for bytes it
        // cannot decode; either way setImageBitmap(null) shows no image.
        val content = byteArray?.let {
            BitmapFactory.decodeByteArray(it, 0, byteArray.size)
        }
        val negative = arguments?.getString("buttonTitleNegative")
        val positive = arguments?.getString("buttonTitlePositive")
        arguments?.getInt("reqCode")

        view.findViewById<AppCompatTextView>(R.id.title_tv).text = title

        // The notice alternates plain and bold string resources in this order; SpannedString then
        // makes an immutable copy for the view.
        val welcomeText = SpannableStringBuilder()
        welcomeText.apply {
            append(getString(R.string.kami_bekerja_sama_dengan))
            bold { append(getString(R.string.pt_simplefi_teknologi_indonesia_teltatix)) }
            append(getString(R.string.penyedia_program_pendanaan))
            bold { append(getString(R.string.bridabex)) }
            append(getString(R.string.hanya_dapat_digunakan_untuk_berbelanja_di))
            bold { append(getString(R.string.supplier_teltatix)) }
            append(getString(R.string.dan_tidak_diberikan_dalam_bentuk_tunai))
        }
        view.findViewById<TextView>(R.id.wording_tv).text = SpannedString(welcomeText)
        view.findViewById<AppCompatTextView>(R.id.wording_tv).textAlignment = View.TEXT_ALIGNMENT_CENTER
        view.findViewById<AppCompatImageView>(R.id.content_iv).setImageBitmap(content)
        view.findViewById<AppCompatButton>(R.id.negative_btn).text = negative
        view.findViewById<AppCompatButton>(R.id.positive_btn).text = positive
        view.findViewById<AppCompatButton>(R.id.negative_btn).setOnClickListener { onNegativeButtonClick(this) }
        view.findViewById<AppCompatButton>(R.id.positive_btn).setOnClickListener { onPositiveButtonClick(this) }
    }

    private fun onNegativeButtonClick(dialog: RegistrationInfoBottomSheetDialog) {
        // The listener is notified before dismiss is called, so its callback runs first.
        listener?.onNegative()
        dialog.dismiss()
    }

    private fun onPositiveButtonClick(dialog: RegistrationInfoBottomSheetDialog) {
        listener?.onPositive()
        dialog.dismiss()
    }

    interface ActionListener {
        fun onNegative()
        fun onPositive()
    }
}
