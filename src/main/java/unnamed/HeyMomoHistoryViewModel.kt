/*
 * Loads and edits the Parse data of one device in viewModelScope coroutines. loadHistory publishes
 * Loading, then Empty, Success with the newest question first, or UiError. Fact queries go through
 * factsQuery, which filters the Fact class by deviceId. saveFact and deleteFact emit their outcome
 * on factsState and then reload facts, whether the edit succeeded or not.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.heymomohistory.ui.UiState
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendRun
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The Hey Momo screens of one device: the questions asked to the watch ("HeyMomoHistory") and the
 * facts its assistant knows about the child ("Fact", one value per predicate and device).
 */
class HeyMomoHistoryViewModel : ViewModel() {

    val uiState = MutableLiveData<UiState>()

    val facts = MutableLiveData<LoadResult<List<Fact>>>()

    /** The result of each save or delete of a fact. */
    val factsState = MutableSharedFlow<LoadResult<Fact>>(extraBufferCapacity = 1)

    fun loadHistory(deviceId: String) {
        // Set before the launch, so the screen shows loading at once.
        uiState.value = UiState.Loading
        viewModelScope.launch {
            uiState.value = try {
                val items = ParseQuery.getQuery<ParseObject>("HeyMomoHistory")
                    .whereEqualTo("deviceId", deviceId)
                    .orderByDescending("createdAt")
                    .suspendFind()
                if (items.isEmpty()) UiState.Empty else UiState.Success(items)
            } catch (e: Exception) {
                // An exception without a message gives an empty error text.
                UiState.UiError(e.message.orEmpty())
            }
        }
    }

    fun loadFacts(deviceId: String) {
        facts.value = LoadResult(OperationState.LOADING)
        viewModelScope.launch {
            facts.value = try {
                // Each fetched object becomes a Fact through toFact.
                LoadResult(OperationState.LOAD_SUCCESS, factsQuery(deviceId).suspendFind().map { it.toFact() })
            } catch (e: Exception) {
                LoadResult(OperationState.LOAD_ERROR, null, e)
            }
        }
    }

    /** Stores the fact's value under its predicate, replacing the value the device had for it. */
    fun saveFact(fact: Fact) {
        viewModelScope.launch {
            // factsState keeps nothing for later collectors, so an outcome emitted while nobody
            // collects is lost. The extra buffer slot lets emit return without waiting on a slow
            // collector.
            factsState.emit(
                try {
                    // Reuses the first stored object for this device and predicate, or else
                    // creates a new Fact. Saving the same predicate twice therefore updates one
                    // object instead of adding a second.
                    val stored = factsQuery(fact.deviceId).whereEqualTo("predicate", fact.predicate)
                        .suspendFind().firstOrNull() ?: ParseObject("Fact")
                    stored.put("deviceId", fact.deviceId)
                    stored.put("predicate", fact.predicate)
                    stored.put("value", fact.value)
                    stored.suspendSave()
                    LoadResult(OperationState.LOAD_SUCCESS, fact)
                } catch (e: Exception) {
                    LoadResult(OperationState.LOAD_ERROR, fact, e)
                }
            )
            loadFacts(fact.deviceId)
        }
    }

    fun deleteFact(fact: Fact) {
        viewModelScope.launch {
            factsState.emit(
                try {
                    // Deletes every stored object with the predicate, one after another, so
                    // duplicates go too. If one delete fails, the rest are skipped and
                    // DELETING_ERROR is emitted.
                    factsQuery(fact.deviceId).whereEqualTo("predicate", fact.predicate).suspendFind()
                        .forEach { it.deleteInBackground().suspendRun() }
                    LoadResult(OperationState.DELETING_SUCCESS, fact)
                } catch (e: Exception) {
                    LoadResult(OperationState.DELETING_ERROR, fact, e)
                }
            )
            loadFacts(fact.deviceId)
        }
    }

    private fun factsQuery(deviceId: String) =
        ParseQuery.getQuery<ParseObject>("Fact").whereEqualTo("deviceId", deviceId)

    private fun ParseObject.toFact(): Fact {
        val predicate = getString("predicate").orEmpty()
        // A predicate that matches a preset's key gets that preset type. Any other predicate,
        // including an empty or missing one (read as ""), becomes a CustomFactType.
        val type = PRESETS.firstOrNull { it.key() == predicate } ?: CustomFactType(predicate)
        return Fact(getString("deviceId").orEmpty(), predicate, getString("value").orEmpty(), type)
    }

    companion object {
        // Children of the history screen's view flipper.
        const val VIEW_LOADING = 0
        const val VIEW_CONTENT = 1
        const val VIEW_EMPTY = 2

        private val PRESETS = listOf(
            FirstPresetFactType, SecondPresetFactType, ThirdPresetFactType, FourthPresetFactType,
            FifthPresetFactType, SixthPresetFactType, SeventhPresetFactType, EighthPresetFactType
        )
    }
}
