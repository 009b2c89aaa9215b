package unnamed

import com.parse.ParseInstallation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This phone's Parse installation, through which the backend sends its pushes to the user.
 */
class InstallationRepository {

    /** Unlinks the installation from the user who logs out, so pushes for them stop here. */
    suspend fun removeUser() = withContext(Dispatchers.IO) {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.remove("user")
        installation.save()
    }
}
