package unnamed

import androidx.lifecycle.MutableLiveData
import com.obvivel.momo.models.UserPermissionFeature
import kotlinx.coroutines.CoroutineScope

/**
 * Each feature field starts null and can be assigned only inside this class.
 */
class UserPermissionViewModel(
    private val scope: CoroutineScope,
    private val dispatcher: ConfigOwner,
    private val permissionSource: ContactRepository,
    private val permissionRepository: SubscriptionHelper,
    private val permissionChecker: FeatureExtractor,
) : BaseViewModel() {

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

}
