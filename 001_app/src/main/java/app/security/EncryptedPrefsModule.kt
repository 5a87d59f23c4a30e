package app.security

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import y4.a_2
import y4.b_2

@Module
@InstallIn(SingletonComponent::class)
object EncryptedPrefsModule {

    @RequiresApi(Build.VERSION_CODES.M)
    private fun encryptedPreference(appContext: Context): b_2 {

        // A 256-bit GCM key with no padding. The fixed alias means every launch addresses the same
        // keystore entry.
        val keyGenParam = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        return b_2.a_2(appContext).run {
            b(keyGenParam)
            a()
        }
    }

    @Suppress("DEPRECATION")
    private fun encryptedPreferenceBeforeM(appContext: Context): b_2 {

        return b_2.a_2(appContext).run {
            c()
            a()
        }
    }

    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(@ApplicationContext appContext: Context, name: String): a_2 {

        // KeyGenParameterSpec needs API 23, so older devices take the path that doesn't build one.
        val masterKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            encryptedPreference(appContext)
        } else { encryptedPreferenceBeforeM(appContext) }

        return a_2.a(appContext, name, masterKey)
    }
}
