/*
 * A broadcast receiver whose `onReceive` ignores every intent it gets.
 */
package com.teltatix.app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class StatusUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

    }
}
