package unnamed;

import com.obvivel.momo.models.Lite1;
import com.obvivel.momo.models.WatchModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import kotlin.collections.CollectionsKt;

public abstract class LanguageOptions {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    public static List<LabeledValue> getLanguages(WatchModel watchModel) {
        // The inserts below need arrayListOf to return a mutable list. Non-Lite1 models get
        // Deutsch, English, Español, Français, Português, Polski, Svenska. Lite1 keeps only the
        // four listed here.
        List<LabeledValue> languages = CollectionsKt.arrayListOf(new LabeledValue[]{new LabeledValue("Deutsch","5"), new LabeledValue("English","0"), new LabeledValue("Español","4"), new LabeledValue("Polski","17")});
        if(!watchModel.equals(Lite1.INSTANCE)) {
            languages.add(3, new LabeledValue("Français", "10"));
            languages.add(4, new LabeledValue("Português", "3"));
            languages.add(new LabeledValue("Svenska", "13"));
        }
        return CollectionsKt.toList(languages);
    }
}
