/*
 * Builds the list of language choices for a watch model. Each LanguageItem pairs a display name
 * with a string code.
 */
package unnamed;

import com.obvivel.momo.models.Lite1;
import com.obvivel.momo.models.WatchModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import kotlin.collections.CollectionsKt;

public abstract class LanguageOptions {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    public static List<LanguageItem> getLanguages(WatchModel watchModel) {
        List<LanguageItem> languages = CollectionsKt.arrayListOf(new LanguageItem[]{new LanguageItem("Deutsch","5"), new LanguageItem("English","0"), new LanguageItem("Español","4"), new LanguageItem("Polski","17")});
        // Every model except Lite1 gets three more languages. Inserting at 3 and then 4 gives
        // Deutsch, English, Español, Français, Português, Polski, and Svenska is appended last.
        // The list is returned as a separate List copy.
        if(!watchModel.equals(Lite1.INSTANCE)) {
            languages.add(3, new LanguageItem("Français", "10"));
            languages.add(4, new LanguageItem("Português", "3"));
            languages.add(new LanguageItem("Svenska", "13"));
        }
        return CollectionsKt.toList(languages);
    }
}
