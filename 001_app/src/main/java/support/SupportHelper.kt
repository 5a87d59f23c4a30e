package support

import android.app.Activity

/** The home screen's customer-support helper; it holds the screen it serves. */
class SupportHelper(val activity: Activity)
