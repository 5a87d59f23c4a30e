// Plain stand-in for the walkthrough overlay library: the step shows as a dialog (title, text, next and close buttons).
package com.teltatix.app.showcase

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.teltatix.app.showcase.config.DismissType
import com.teltatix.app.showcase.config.Gravity

class GuideView private constructor(private val builder: Builder) {

    fun show() {
        val b = builder
        val dialog = AlertDialog.Builder(b.activity)
            .setTitle(b.title)
            .setMessage(b.contentText)
            .setCancelable(b.dismissType != DismissType.button)
            .setPositiveButton(b.buttonText) { _, _ -> b.guideListener?.onClick(b.targetView) }
        if (b.showCloseButton) dialog.setNegativeButton(b.closeText) { _, _ -> b.closeListener?.onClick(b.targetView) }
        dialog.show()
    }

    class Builder(val activity: Activity) {
        var title: String? = null
        var contentText: String? = null
        var targetView: View? = null
        var gravity: Gravity? = null
        var contentTextSize = 0
        var titleTextSize = 0
        var buttonText: String? = null
        var closeText: String? = null
        var stepCount = 0
        var guideListener: View.OnClickListener? = null
        var dismissType: DismissType? = null
        var showCloseButton = false
        var closeListener: View.OnClickListener? = null

        fun build() = GuideView(this)
    }
}
