/*
 * Shows a fixed photo guide screen with an Up button and the title "Panduan Foto"; its one button
 * only finishes the activity, returning to the screen that launched it.
 */
package com.teltatix.app.kyc_v2.guide.bridabex

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import app.di20.BaseActivity2
import com.teltatix.app.R

class FotoStatementLetterActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foto_statement_letter)
        enableHomeButton()
        setActionBarTitle("Panduan Foto")
        findViewById<AppCompatButton>(R.id.buttonAction).setOnClickListener { finish() }
    }
}
