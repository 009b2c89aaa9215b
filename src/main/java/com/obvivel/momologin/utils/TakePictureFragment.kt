/*
 * Base fragment for capturing or picking pictures. It registers four activity result launchers as
 * it is constructed, and each one reports to a PictureCallback built with this fragment and a tag
 * from 0 to 3. Subclasses supply the file name and receive the finished path through
 * onPictureReady. systemImagesUtil must be set before launchCamera or onDestroy runs.
 */
package com.obvivel.momologin.utils

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import unnamed.PermissionRequester
import unnamed.PictureCallback
import unnamed.ResultContracts

abstract class TakePictureFragment : Fragment() {

    lateinit var systemImagesUtil: PermissionRequester
    @JvmField
    var pictureUri: Uri? = null

    /**
     * The launchers are property initializers because registerForActivityResult has to be called
     * before the fragment is created.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PictureCallback(this, 0))

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), PictureCallback(this, 1))

    val pickDocumentLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PictureCallback(this, 2))

    @JvmField
    val requestPermissionLauncher = registerForActivityResult(ResultContracts(7), PictureCallback(this, 3))

    abstract fun getPictureFileName(): String

    abstract fun onPictureReady(path: String)

    fun launchCamera() {
        kotlin.runCatching {
            // If createUri returns null, nothing is launched, and pictureUri stores that result
            // either way. runCatching swallows any exception from createUri or launch.
            systemImagesUtil.createUri(getPictureFileName()).also { pictureUri = it }?.let {
                takePictureLauncher.launch(it)
            }
        }
    }

    override fun onDestroy() {
        // This read happens outside runCatching, so an uninitialized systemImagesUtil still throws
        // here.
        val images = systemImagesUtil
        kotlin.runCatching {
            // Any failure while deleting the file is ignored, so super.onDestroy still runs.
            val imageFile: File? = images.imageFile
            imageFile?.delete()
        }
        super.onDestroy()
    }

}
