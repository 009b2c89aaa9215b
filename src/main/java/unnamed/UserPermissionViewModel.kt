package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvivel.momo.models.UserPermissionFeature
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Each feature field starts null and can be assigned only inside this class.
 */
class UserPermissionViewModel(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineContext,
    private val permissionSource: ContactRepository,
    private val permissionRepository: SubscriptionHelper,
    private val permissionChecker: FeatureExtractor,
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

}
