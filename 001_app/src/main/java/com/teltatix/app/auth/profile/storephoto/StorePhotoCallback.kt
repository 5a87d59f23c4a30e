package com.teltatix.app.auth.profile.storephoto

import app.lambdas.ProfilePhotoPicker

/** Receives the store photo picked and resized by [ProfilePhotoPicker]. */
interface StorePhotoCallback : ProfilePhotoPicker.PhotoPickerCallback
