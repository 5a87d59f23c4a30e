/*
 * A Hilt-injected dialog fragment that shows a title, a text, an image and two buttons.
 * Factory.newInstance compresses the bitmap to PNG bytes for the arguments, and onViewCreated
 * decodes those bytes back for display. The result listener is kept in a companion field shared by
 * every instance. confirmAndDismiss and cancelAndDismiss call that listener and then close the
 * given dialog. onDestroy clears the shared field only if it still holds this instance's own
 * listener.
 */
package com.teltatix.app.custom.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.dialog.KycGuideClickListener
import app.dialog.KycSubmitClickListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream

@AndroidEntryPoint
class DialogWithImage : Hilt_DialogWithImage() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var ownListener: ResultListener? = null

    companion object {

        /**
         * Shared by all instances, so the newest newInstance call decides who gets confirm and
         * cancel.
         */
        var listener: ResultListener? = null

        @JvmStatic
        fun confirmAndDismiss(dialog: DialogWithImage) {
            listener?.onConfirm()
            dialog.dismiss()
        }

        @JvmStatic
        fun cancelAndDismiss(dialog: DialogWithImage) {
            listener?.onCancel()
            dialog.dismiss()
        }
    }

    object Factory {
        fun newInstance(title: String?,
                        wording: String?,
                        negativeTitle: String?,
                        positiveTitle: String?,
                        bitmap: Bitmap?,
                        resultListener: ResultListener?): DialogWithImage {
            // Replaces the listener of any dialog created earlier.
            listener = resultListener

            val baos = ByteArrayOutputStream()
            // A null bitmap leaves the stream empty, so an empty byte array is stored.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val imageBytes = baos.toByteArray()

            return DialogWithImage().apply {
                // Kept only in this object, not in arguments, so onDestroy can check whether the
                // shared listener is still its own.
                ownListener = resultListener
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("wording", wording)
                    putByteArray("image", imageBytes)
                    putInt("reqCode", 0)
                    putString("buttonTitleNegative", negativeTitle)
                    putString("buttonTitlePositive", positiveTitle)
                }
            }
        }
    }

    fun show(manager: FragmentManager) {
        val ft = manager.beginTransaction()
        // Container id 0 adds the fragment without placing it in any view container; commit
        // schedules the transaction rather than running it at once.
        ft.add(0, this, "ListPickerDialog")
        ft.commit()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroy() {
        // Identity check, so destroying an older dialog does not clear a newer dialog's listener.
        if (listener === ownListener) listener = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_with_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        val imageBa = arguments?.getByteArray("image")
        // decodeByteArray returns null for the empty array stored when no bitmap was given, which
        // leaves the image view empty.
        val imageBitmap = imageBa?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val negativeTitle = arguments?.getString("buttonTitleNegative")
        val positiveTitle = arguments?.getString("buttonTitlePositive")
        val reqCode = arguments?.getInt("reqCode")

        (findCachedImageView(R.id.title_tv) as AppCompatTextView).text = title
        (findCachedImageView(R.id.wording_tv) as AppCompatTextView).text = wording
        (findCachedImageView(R.id.content_iv) as AppCompatImageView).setImageBitmap(imageBitmap)
        (findCachedImageView(R.id.negative_btn) as AppCompatButton).text = negativeTitle
        (findCachedImageView(R.id.positive_btn) as AppCompatButton).text = positiveTitle

        (findCachedImageView(R.id.negative_btn) as AppCompatButton).setOnClickListener(
                KycSubmitClickListener(0, this))

        (findCachedImageView(R.id.positive_btn) as AppCompatButton).setOnClickListener(
                KycGuideClickListener(0, this))
    }

    /**
     * Misses are not cached and are looked up again; before the view exists, an id that is not
     * already cached gives null.
     */
    fun findCachedImageView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    interface ResultListener {
        fun onConfirm()
        fun onCancel()
    }
}
