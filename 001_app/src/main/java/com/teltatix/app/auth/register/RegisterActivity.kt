package com.teltatix.app.auth.register

import android.os.Bundle
import androidx.activity.compose.setContent
import app.auth2.RegisterActivityBase
import app.navigation4.SettingsHolder
import app.ui.theme.ThemedSurface
import com.teltatix.app.auth.register.navigation.RegisterNavHost
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog
import com.teltatix.app.home.customersupport.EmptyCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the register flow: the nav host gets the injected route that sends the OTP, opens the
 * next step and finishes this screen.
 */
@AndroidEntryPoint
class RegisterActivity : RegisterActivityBase() {

    @Inject
    lateinit var settingsHolder: SettingsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedSurface {
                RegisterNavHost(
                    registerExternalRoute = settingsHolder,
                    openSupportBottomSheet = {
                        CustomerSupportBottomDialog.newInstance(EmptyCallback)
                            .show(supportFragmentManager, "CustomerSupportBottomDialog")
                    }
                )
            }
        }
    }
}
