package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.heymomohistory.ui.UiState
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HeyMomoHistoryViewModelTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun storedFacts() = ParseQuery.getQuery<ParseObject>("Fact").whereEqualTo("deviceId", "8640001").find()
        .map { it.getString("predicate") to it.getString("value") }

    @Test
    fun factsAreAddedEditedAndDeleted() {
        val viewModel = HeyMomoHistoryViewModel()

        viewModel.saveFact(Fact("8640001", "pet_name", "Toby", FirstPresetFactType))
        viewModel.saveFact(Fact("8640001", "best_song", "Nana", CustomFactType("best_song")))
        idleUntil { storedFacts().size == 2 }
        // Editing a fact stores the new value under the same predicate.
        viewModel.saveFact(Fact("8640001", "pet_name", "Rex", FirstPresetFactType))
        idleUntil { storedFacts().contains("pet_name" to "Rex") }
        assertEquals(setOf("pet_name" to "Rex", "best_song" to "Nana"), storedFacts().toSet())

        val loaded = setOf(Fact("8640001", "pet_name", "Rex", FirstPresetFactType), Fact("8640001", "best_song", "Nana", CustomFactType("best_song")))
        viewModel.loadFacts("8640001")
        // An earlier save's reload may also end in LOAD_SUCCESS: wait for the list that this load brings.
        idleUntil { viewModel.facts.value?.status == OperationState.LOAD_SUCCESS && viewModel.facts.value!!.data!!.toSet() == loaded }
        assertEquals(loaded, viewModel.facts.value!!.data!!.toSet())

        viewModel.deleteFact(Fact("8640001", "best_song", "Nana", CustomFactType("best_song")))
        idleUntil { storedFacts().size == 1 }
        assertEquals(listOf("pet_name" to "Rex"), storedFacts())
    }

    @Test
    fun theHistoryListsOnlyTheQuestionsOfTheDevice() {
        ParseObject("HeyMomoHistory").apply {
            put("deviceId", "8640001")
            put("question", "How far is the moon?")
            put("answer", "About 384,000 km.")
            save()
        }
        val viewModel = HeyMomoHistoryViewModel()

        viewModel.loadHistory("8640001")
        idleUntil { viewModel.uiState.value is UiState.Success }
        assertEquals(listOf("How far is the moon?"), (viewModel.uiState.value as UiState.Success).items.map { it.getString("question") })

        viewModel.loadHistory("8640002")
        idleUntil { viewModel.uiState.value == UiState.Empty }
        assertEquals(UiState.Empty, viewModel.uiState.value)
    }
}
