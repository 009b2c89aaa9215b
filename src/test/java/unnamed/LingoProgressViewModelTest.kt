package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.lingo.model.LingoAbcLevel
import com.obvivel.momo.lingo.model.LingoGameSettings
import com.obvivel.momo.lingo.model.LingoSettings
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LingoProgressViewModelTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun level(language: String, unit: Int, name: String, vararg words: String) = LingoAbcLevel().apply {
        put("language", language); put("unitLevel", unit); put("name", name); put("words", words.toList()); save()
    }

    @Test
    fun theLevelsOfTheWatchLanguageShowItsWordsAndItsRecords() {
        val wearer = Wearer().apply { save() }
        LingoSettings().apply { this.wearer = wearer; language = "es"; save() }
        level("es", 1, "Colores", "rojo", "azul", "verde")
        level("en", 1, "Colours", "red")
        LingoGameSettings().apply {
            this.wearer = wearer
            put("gameStats", JSONObject("""{"words":{"rojo":{"mastered":true,"date":2000},"azul":{"mastered":false,"date":1000}},
                "levels":{"1":{"completed":false,"review":true}}}"""))
            save()
        }
        val viewModel = LingoProgressViewModel()

        viewModel.refresh(wearer.objectId)
        idleUntil { viewModel.progress.value?.status == OperationState.LOAD_SUCCESS }

        val plan = viewModel.progress.value!!.data!!
        val entry = plan.entries.single()
        assertEquals("Colores", entry.title)
        assertEquals(listOf("rojo"), entry.masteredWords)
        assertEquals(listOf("azul"), entry.learningWords)
        assertEquals(true, entry.review)
        assertEquals(listOf("rojo", "azul"), plan.records.map { it.name })
    }

    @Test
    fun anUnknownWatchShowsTheError() {
        val viewModel = LingoProgressViewModel()

        viewModel.refresh("missing")
        idleUntil { viewModel.progress.value?.status == OperationState.LOAD_ERROR }

        assertEquals(OperationState.LOAD_ERROR, viewModel.progress.value!!.status)
    }
}
