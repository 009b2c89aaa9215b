package unnamed

import android.content.Context
import com.obvivel.momo.R
import java.io.Serializable

/** The kind of a fact about the child: one of the preset predicates or a custom one. */
sealed class FactType : Serializable {
    /** The predicate the fact is stored under. */
    abstract fun key(): String

    abstract fun displayName(context: Context): String

    /** The label of the facts list row (the same as displayName). */
    fun resolveLabel(context: Context): String = displayName(context)
}

sealed class PresetFactType(private val key: String, private val label: Int) : FactType() {
    override fun key() = key

    override fun displayName(context: Context): String = context.getString(label)
}

data object FirstPresetFactType : PresetFactType("pet_name", R.string.fact_predicate_pet_name)
data object SecondPresetFactType : PresetFactType("favorite_color", R.string.fact_predicate_favorite_color)
data object ThirdPresetFactType : PresetFactType("favorite_food", R.string.fact_predicate_favorite_food)
data object FourthPresetFactType : PresetFactType("favorite_toy", R.string.fact_predicate_favorite_toy)
data object FifthPresetFactType : PresetFactType("favorite_school_subject", R.string.fact_predicate_favorite_school_subject)
data object SixthPresetFactType : PresetFactType("favorite_activity", R.string.fact_predicate_favorite_activity)
data object SeventhPresetFactType : PresetFactType("friend_name", R.string.fact_predicate_friend_name)
data object EighthPresetFactType : PresetFactType("hobby", R.string.fact_predicate_hobby)

/** A predicate the parent typed; its name is also its key. */
data class CustomFactType(val name: String) : FactType() {
    override fun key() = name

    override fun displayName(context: Context) = name
}
