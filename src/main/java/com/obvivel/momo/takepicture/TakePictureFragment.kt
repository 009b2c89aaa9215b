package com.obvivel.momo.takepicture

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obvivel.momo.R
import java.io.File
import unnamed.PermissionRequester
import unnamed.ResultContracts
import unnamed.TakePictureCallback

/**
 * Takes a photo with the camera or picks one from the gallery, crops it in
 * cropimage.CropImageActivity and hands the cropped file's path to [loadAvatar].
 */
abstract class TakePictureFragment : Fragment() {

    lateinit var pictureDependency: PermissionRequester
    @JvmField var pendingPhotoUri: Uri? = null

    /** Java callers read it as getViewModel(); subclasses keep their own viewModel. */
    @get:JvmName("getViewModel")
    val pictureViewModel: TakePictureViewModel by viewModels()

    lateinit var cropImage: ActivityResultLauncher<Any?>

    /**
     * Registered as property initializers so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val pickImageLauncher = registerForActivityResult(ResultContracts(0), TakePictureCallback(this, 0))

    private val takePictureLauncher =
        registerForActivityResult(ResultContracts(6), TakePictureCallback(this, 2))

    private val requestPermissionLauncher = registerForActivityResult(ResultContracts(3), TakePictureCallback(this, 3)) as ActivityResultLauncher<String>

    /** The name the taken photo's file starts with. */
    open fun getAvatarKey(): String = "wearer_${getWearerId()}"

    /** Receives the path of the cropped photo. */
    open fun loadAvatar(s: String?) = setImageUrl(s)

    open fun setImageUrl(imageUrl: String?) {}

    open fun getWearerId(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        cropImage = registerForActivityResult(ResultContracts(8), TakePictureCallback(this, 1))
        super.onCreate(savedInstanceState)
        if (pendingPhotoUri == null) pendingPhotoUri = pictureViewModel.pendingPhotoUri
    }

    open fun getCameraPermissionLauncher(): ActivityResultLauncher<String> = requestPermissionLauncher

    open fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    open fun openGallery() {
        pickImageLauncher.launch("image/*")
    }

    /** Opens the camera, asking for the camera permission first when it is missing. */
    fun launchCamera() {
        if (hasCameraPermission()) openCamera() else requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * pendingPhotoUri is set before launching; a null URI launches nothing, and any exception is
     * reported with an error toast.
     */
    open fun openCamera() {
        kotlin.runCatching {
            pictureDependency.createUri(getAvatarKey()).also { pendingPhotoUri = it; pictureViewModel.pendingPhotoUri = it }?.let {
                takePictureLauncher.launch(it)
            }
        }.onFailure { showError(it) }
    }

    fun handlePhoto(path: String?) {
        path?.let { loadAvatar(it) }
    }

    fun showError(e: Throwable) {
        Toast.makeText(requireContext(), R.string.toast_error_loading_image, Toast.LENGTH_LONG).show()
    }

    /**
     * Deletes the image file on destroy; failures while deleting are ignored.
     */
    override fun onDestroy() {
        val images = pictureDependency
        kotlin.runCatching {
            val imageFile: File? = images.imageFile
            imageFile?.delete()
        }
        super.onDestroy()
    }

}
