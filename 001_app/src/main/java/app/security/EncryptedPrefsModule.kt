/*
 * Provides one app-wide SharedPreferences whose keys and values are encrypted under a MasterKey.
 * On API 23 and above the key comes from an explicit Keystore spec, and below that from the
 * AES256_GCM key scheme. The chosen key then backs EncryptedSharedPreferences for the injected
 * file name.
 */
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
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

@Module
@InstallIn(SingletonComponent::class)
object EncryptedPrefsModule {

    @RequiresApi(Build.VERSION_CODES.M)
    private fun encryptedPreference(appContext: Context): MasterKey {

        // The spec's alias has to equal the builder's default master key alias, because
        // MasterKey.Builder rejects a spec whose alias differs.
        val keyGenParam = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        return MasterKey.Builder(appContext).run {
            setKeyGenParameterSpec(keyGenParam)
            build()
        }
    }

    @Suppress("DEPRECATION")
    private fun encryptedPreferenceBeforeM(appContext: Context): MasterKey {

        return MasterKey.Builder(appContext).run {
            setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            build()
        }
    }

    /**
     * As a singleton, the first resolved name fixes the preferences file for the whole app
     * component.
     */
    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(@ApplicationContext appContext: Context, name: String): SharedPreferences {

        val masterKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            encryptedPreference(appContext)
        } else { encryptedPreferenceBeforeM(appContext) }

        // Keys use deterministic AES256_SIV so the same preference name always maps to the same
        // stored key, while values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            appContext,
            name,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
