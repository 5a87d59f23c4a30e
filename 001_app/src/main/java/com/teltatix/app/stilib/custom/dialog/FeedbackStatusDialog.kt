/*
 * A non-cancelable dialog fragment showing a title, message, button text and icon read from the
 * arguments keys "title", "message", "button" and "icon". Only the close button dismisses it.
 * onCreate sets the theme, onCreateDialog configures the window, and onViewCreated fills the views
 * through getDialogView's per-instance cache.
 */
package com.teltatix.app.stilib.custom.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.teltatix.app.R
import app.ui.progress.FeedbackDialogKeyListener
import androidx.core.content.ContextCompat

class FeedbackStatusDialog : DialogFragment() {

    /**
     * Maps view ids to views found by getDialogView.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        var layoutParams: WindowManager.LayoutParams? = null

        // The no-title feature must be requested before content is set, which happens later when
        // the fragment attaches its view. Back and outside touches are disabled below, and key
        // presses go to FeedbackDialogKeyListener.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(context?.let { ContextCompat.getDrawable(it, R.color.blackOverlay) })
        dialog.window?.attributes?.let { layoutParams = it }
        layoutParams?.let { layoutParam -> layoutParam.windowAnimations = android.R.style.Animation_Dialog }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(
            FeedbackDialogKeyListener()
        )

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_feedback_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getDialogView(R.id.textDialogTitle) as AppCompatTextView)
            .text = arguments?.getString("title")
        (getDialogView(R.id.textDialogMessage) as AppCompatTextView)
            .text = arguments?.getString("message")
        (getDialogView(R.id.buttonDialogClose) as AppCompatButton)
            .text = arguments?.getString("button")

        arguments?.getInt("icon")?.let { icon ->
            (getDialogView(R.id.imageDialogIcon) as AppCompatImageView)
                .setImageResource(icon)
        }

        (getDialogView(R.id.buttonDialogClose) as AppCompatButton).setOnClickListener { dismissAllowingStateLoss() }
    }

    fun getDialogView(id: Int): View? {
        // Returns the cached view if there is one. Otherwise the trailing () runs the lambda at
        // once, which searches the fragment's view and caches any hit. Misses are not cached, so
        // they are searched again, and the result is null before the view exists.
        return viewCache[id] ?: {
            view?.let { baseView ->
                baseView.findViewById<View?>(id)?.also { view ->
                    viewCache[id] = view
                }
            }
        }()
    }
}
