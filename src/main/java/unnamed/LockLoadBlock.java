/*
 * A suspend lambda of arity two. create copies the captured holders, view model, objectId and kind
 * into a fresh instance tied to a continuation, and invoke builds one and runs invokeSuspend.
 * invokeSuspend does all the work in one pass with no suspension point. ParseQuery get and find
 * block the calling thread until the server answers.
 */
package unnamed;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.obvivel.momo.models.Wearer;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Coroutine body of the lock-hours load (kind 12, the only one): fetches the watch by objectId and
 * its SilenceTime periods. The watch goes to results, then the list to loadState as LOAD_SUCCESS;
 * any failure posts LOAD_ERROR. The two holders keep what was loaded.
 */
public final class LockLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef wearerHolder;
    public final WatchSettingsViewModel3 viewModel;
    public final String objectId;
    public final Ref.ObjectRef itemsHolder;
    public final int kind;

    public LockLoadBlock(Ref.ObjectRef wearerHolder, WatchSettingsViewModel3 viewModel, String objectId, Ref.ObjectRef itemsHolder, Continuation continuation, int kind) {
        super(2, continuation);
        this.wearerHolder = wearerHolder;
        this.viewModel = viewModel;
        this.objectId = objectId;
        this.itemsHolder = itemsHolder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockLoadBlock(wearerHolder, viewModel, objectId, itemsHolder, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LockLoadBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure. On the single resume here, the value is
        // Unit.
        ResultKt.throwOnFailure(obj);
        try {
            Wearer wearer = ParseQuery.getQuery(Wearer.class).get(objectId);
            wearerHolder.element = wearer;
            // The watch is posted before the periods are queried. If the second query fails,
            // results still holds the watch while loadState reports LOAD_ERROR.
            viewModel.results.postValue(wearer);
            // Matches SilenceTime rows whose watch pointer is this wearer. A watch with no periods
            // still ends in LOAD_SUCCESS.
            List<ParseObject> items = ParseQuery.getQuery("SilenceTime").whereEqualTo("watch", wearer).find();
            itemsHolder.element = items;
            viewModel.loadState.postValue(new LoadResult(OperationState.LOAD_SUCCESS, items, null));
        } catch (Exception e) {
            // Any exception from either query lands here, including an objectId with no match.
            // itemsHolder is left as it was.
            viewModel.loadState.postValue(new LoadResult(OperationState.LOAD_ERROR, null, e));
        }
        return Unit.INSTANCE;
    }
}
