/*
 * Shows a two-button dialog with a title, wording and an image decoded from bytes, all read from
 * its arguments. The listener is a public static field that callers set before showing. Every
 * onCreate records it in ownListener, and onDestroy clears the shared field only if no other
 * dialog has replaced it since. The positive button calls handlePositive, and the negative button
 * is handled through BalloonOrDialogClickListener with this dialog. Both handlers notify the
 * shared listener first and then dismiss.
 */
package com.teltatix.app.stilib.ui.dialog.transction.valtevan

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import app.orderdetail.BalloonOrDialogClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogWithImage: Hilt_DialogWithImage() {

    companion object {
        /**
         * Exposed to Java as a plain static field, and shared by every instance.
         */
        @JvmField var listener: Listener? = null
    }

    private var ownListener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every create, including after a restore, so the dialog compares against whatever
        // listener was current when it was built.
        ownListener = listener
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroy() {
        // Leaves the field unchanged when a newer dialog has stored a different listener in the
        // meantime.
        if (listener === ownListener) listener = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_with_image_stilib, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        // A missing key, or bytes that are not a decodable image, give null, and the image view is
        // then left without a bitmap.
        val image = arguments?.getByteArray("image")?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val negativeButtonTitle = arguments?.getString("buttonTitleNegative")
        val positiveButtonTitle = arguments?.getString("buttonTitlePositive")
        val reqCode = arguments?.getInt("reqCode")

        requireView().findViewById<AppCompatTextView>(R.id.title_tv).text = title
        requireView().findViewById<AppCompatTextView>(R.id.wording_tv).text = wording
        requireView().findViewById<AppCompatImageView>(R.id.content_iv).setImageBitmap(image)
        requireView().findViewById<AppCompatButton>(R.id.negative_btn).text = negativeButtonTitle
        requireView().findViewById<AppCompatButton>(R.id.positive_btn).text = positiveButtonTitle
        requireView().findViewById<AppCompatButton>(R.id.negative_btn).setOnClickListener(
            BalloonOrDialogClickListener(1, this)
        )
        requireView().findViewById<AppCompatButton>(R.id.positive_btn).setOnClickListener {
            handlePositive()
        }
    }

    fun handleNegative(){
        // The listener is read at click time, so it may belong to a dialog created after this one.
        listener?.onNegative()
        dismiss()
    }

    fun handlePositive(){
        listener?.onPositive()
        dismiss()
    }

    interface Listener {
        fun onNegative()
        fun onPositive()
    }

}
