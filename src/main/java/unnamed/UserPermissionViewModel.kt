package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvivel.momo.R
import com.obvivel.momo.models.UserPermissionFeature
import com.obvivel.momo.models.WatchUser
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Each feature field starts null and can be assigned only inside this class.
 */
class UserPermissionViewModel(
    private val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineContext,
    private val permissionSource: ContactRepository,
    private val permissionRepository: SubscriptionHelper,
    @JvmField val permissionChecker: FeatureExtractor,
) : ViewModel() {

    /**
     * These are created without a value, so each reads null until one is set.
     */
    private val _isChatAllowed = MutableLiveData<Boolean?>()
    private val _isChatWithGroupAllowed = MutableLiveData<Boolean?>()
    private val _isVideocallWithContactAllowed = MutableLiveData<Boolean?>()
    private val _isVideocallAllowed = MutableLiveData<Boolean?>()
    private val _isVideocallWithGroupAllowed = MutableLiveData<Boolean?>()

    // ── Current feature fields ─────────────────────────────────────────

    var isChatAllowed: UserPermissionFeature? = null
        private set

    var isChatWithGroupAllowed: UserPermissionFeature? = null
        private set

    var isVideocallWithContactAllowed: UserPermissionFeature? = null
        private set

    var isVideocallAllowed: UserPermissionFeature? = null
        private set

    var isVideocallWithGroupAllowed: UserPermissionFeature? = null
        private set

    // ── Watch users screens (watch requests) ───────────────────────────

    /** How the last load, answer or permission change of the watch users screens went. */
    @JvmField
    val loadState = MutableLiveData<WatchLoadState>()

    /** The users with access to the watch (the signed-in user left out). */
    @JvmField
    val watchUsers = MutableLiveData<MutableList<WatchUser>>()

    /** The users whose access request waits for the owner's answer. */
    @JvmField
    val pendingRequests = MutableLiveData<MutableList<WatchUser>>()

    /** The user whose permissions the permissions screen shows. */
    @JvmField
    val selectedUser = MutableLiveData<WatchUser>()

    // The five permission rows of the permissions screen, set by permissionFeatures.
    var callPermission: UserPermissionFeature? = null
        private set

    var messagesPermission: UserPermissionFeature? = null
        private set

    var videoCallPermission: UserPermissionFeature? = null
        private set

    var editPermission: UserPermissionFeature? = null
        private set

    var locationPermission: UserPermissionFeature? = null
        private set

    /** The permission rows of [user], each switch showing the stored permission. */
    fun permissionFeatures(user: WatchUser): List<UserPermissionFeature> {
        val permission = user.userPermission
        val features = listOf(
            UserPermissionFeature(R.drawable.ic_action_call, R.string.user_permission_call, permission.call),
            UserPermissionFeature(R.drawable.ic_watch_settings_contacts, R.string.user_permission_messages, permission.messages),
            UserPermissionFeature(R.drawable.ic_watch_settings_watch_info, R.string.user_permission_videocall, permission.videocall),
            UserPermissionFeature(R.drawable.ic_watch_settings_change_admin, R.string.user_permission_edit, permission.edit),
            UserPermissionFeature(R.drawable.ic_watch_settings_location_history, R.string.user_permission_location, permission.location),
        )
        callPermission = features[0]
        messagesPermission = features[1]
        videoCallPermission = features[2]
        editPermission = features[3]
        locationPermission = features[4]
        return features
    }
}
