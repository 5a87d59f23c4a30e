/*
 * Reads the advertising ID by binding to the Google Play services advertising-ID service and
 * calling it through raw Binder transactions. getAdvertisingIdInfo runs on a worker thread and
 * binds to the service. It then blocks until onServiceConnected hands over the binder through a
 * one-slot queue. AdvertisingIdService writes the interface token into a Parcel, calls transact
 * and reads the reply. The service is unbound in a finally block whether the calls return or
 * throw.
 */
package app.lambdas

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import reporting.ErrorReporter
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingIdClient {

    class AdvertisingIdInfo(val id: String)

    class AdServiceConnection : ServiceConnection {

        /**
         * Capacity is one: onServiceConnected puts the binder here and waitForBinder takes it,
         * blocking until it arrives.
         */
        val binderQueue = LinkedBlockingQueue<IBinder>(1)

        var bound = false

        /**
         * Allowed once per connection; a second call throws IllegalStateException. The calling
         * thread blocks until the binder is queued.
         */
        fun waitForBinder(): IBinder {
            if (bound) {
                error("Check failed.")
            }
            bound = true
            return binderQueue.take()
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                binderQueue.put(service)
            } catch (e: InterruptedException) {
                ErrorReporter.getInstance().report(e)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            /* left empty */
        }
    }

    class AdvertisingIdService(
        val binder: IBinder
    ) : IInterface {

        override fun asBinder(): IBinder {
            return binder
        }

        /**
         * A nonzero reply int reads as true. Both Parcels are recycled in finally even when
         * transact or readException throws.
         */
        fun isLimitAdTrackingEnabled(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            val isLAT: Boolean
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal" +
                    ".IAdvertisingIdService")
                data.writeInt(1)
                binder.transact(2, data, reply, 0)
                reply.readException()
                isLAT = 0 != reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
            return isLAT
        }

        /**
         * Retrieves the user's Advertising ID.
         */
        fun getAdvertisingId(): String {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            val advertisingId: String
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal" +
                    ".IAdvertisingIdService")
                binder.transact(1, data, reply, /* flags */ 0)
                reply.readException()
                // readException rethrows an exception reported by the service. A null reply string
                // becomes the text "null" through toString.
                advertisingId = reply.readString().toString()
            } finally {
                reply.recycle()
                data.recycle()
            }
            return advertisingId
        }

    }

    @Throws(Exception::class)
    fun getAdvertisingIdInfo(context: Context): AdvertisingIdInfo {
        // onServiceConnected is delivered on the main thread, so waiting for the binder there
        // would never return; the call is refused with IllegalStateException instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            error("Cannot be called from the main thread")
        }
        try {
            // Throws PackageManager.NameNotFoundException when the Play Store package is absent,
            // which ends the call before any bind.
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: Exception) {
            throw e
        }
        val connection = AdServiceConnection()
        val intent = Intent(
            "com.google.android.gms.ads.identifier.service.START"
        )
        intent.setPackage("com.google.android.gms")
        val isConnectionSuccess = context.bindService(
            intent, connection, Context.BIND_AUTO_CREATE
        )
        // A false result from bindService ends the call with IOException before any waiting.
        if (!isConnectionSuccess) {
            throw IOException("Google Play connection failed")
        }
        try {
            val service = AdvertisingIdService(
                connection.waitForBinder()
            )
            val advertisingId = service.getAdvertisingId()
            // The limit-ad-tracking result is not used
            service.isLimitAdTrackingEnabled()
            return AdvertisingIdInfo(
                advertisingId
            )
        } catch (e: Exception) {
            throw e
        } finally {
            // Runs after success or failure, so the binding is released on both paths.
            context.unbindService(connection)
        }
    }

}
