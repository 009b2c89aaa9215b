package unnamed;

import com.obvivel.momo.locationhistory.LocationHistoryActivity;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * Kind 3 of DispatchingFunction, moved out: the timeline item tap of an orphan version of the location history
 * screen (a LocationHistoryActivity with pointIndices and a timeline controller); the current
 * locationhistory.LocationHistoryActivity has no such timeline, and nothing creates this kind. Left out of the build,
 * see README.
 */
public final class DispatchingFunctionOtherVersionCases implements Function2 {
    public final int kind;
    public final Object target;

    public DispatchingFunctionOtherVersionCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            case 3: {
                LocationHistoryActivity locationHistoryActivity = (LocationHistoryActivity) receiver;
                TimelineItem item = (TimelineItem) first;
                ((Integer) second).intValue();
                int ignored = LocationHistoryActivity.defaultIndex;
                item.getClass();
                Timber.Forest pedometerRepository = Timber.Forest;
                pedometerRepository.getClass();
                Timber.w((String) null, new Object[0]);
                // This finds the first position whose value equals item.pointIndex. It yields -1
                // when the value is absent, and then nothing is selected.
                Iterator it = locationHistoryActivity.pointIndices.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((Number) it.next()).intValue() == item.pointIndex) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    locationHistoryActivity.getTimelineController().select(index);
                }
                return unit;
            }
        }
        return null;
    }
}
