package com.obvivel.momo.takepicture

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Keeps the Uri of the photo the camera is taking, so that it outlives the fragment. */
class TakePictureViewModel(private val state: SavedStateHandle) : ViewModel() {

    var pendingPhotoUri: Uri?
        get() = state["pendingPhotoUri"]
        set(value) { state["pendingPhotoUri"] = value }

    fun clear() {
        state.remove<Uri>("pendingPhotoUri")
    }
}
