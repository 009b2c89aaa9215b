package unnamed;

import com.obvivel.momo.lingo.ui.LingoProgressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * For the lingo progress screen: kind 0 builds its toolbar helper, any other kind loads the
 * progress again (the retry of the error row).
 */
public final class ProgressProvider implements Function0 {
    public final LingoProgressActivity activity;
    public final int kind;

    public ProgressProvider(LingoProgressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return new ToolbarHelper(this.activity);
        }
        String objectId = this.activity.objectId;
        if (objectId != null) {
            this.activity.getViewModel().refresh(objectId);
        }
        return Unit.INSTANCE;
    }
}
