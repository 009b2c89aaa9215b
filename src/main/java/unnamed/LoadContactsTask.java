package unnamed;

import com.parse.ParseQuery;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchcontacts.model.Contact;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Coroutine body of the watch contacts load (kind 18, the only one): finds the watch by its
 * deviceId and its contacts in list order. The watch goes to plans and whether it is connected to
 * orders, then the list to discount as LOAD_SUCCESS; any failure posts LOAD_ERROR. The two holders
 * keep what was loaded.
 */
public final class LoadContactsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef wearerHolder;
    public final SimOrderViewModel viewModel;
    public final String deviceId;
    public final Ref.ObjectRef contactsHolder;
    public final int kind;

    public LoadContactsTask(Ref.ObjectRef wearerHolder, SimOrderViewModel viewModel, String deviceId, Ref.ObjectRef contactsHolder, Continuation continuation, int kind) {
        super(2, continuation);
        this.wearerHolder = wearerHolder;
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.contactsHolder = contactsHolder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadContactsTask(wearerHolder, viewModel, deviceId, contactsHolder, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadContactsTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Wearer wearer = ParseQuery.getQuery(Wearer.class).whereEqualTo("deviceId", deviceId).getFirst();
            wearerHolder.element = wearer;
            viewModel.plans.postValue(wearer);
            viewModel.orders.postValue(wearer.isConnected());
            List<Contact> contacts = ParseQuery.getQuery(Contact.class).whereEqualTo("watch", wearer).orderByAscending("position").find();
            contactsHolder.element = contacts;
            viewModel.discount.postValue(new LoadResult(OperationState.LOAD_SUCCESS, contacts, null));
        } catch (Exception e) {
            viewModel.discount.postValue(new LoadResult(OperationState.LOAD_ERROR, null, e));
        }
        return Unit.INSTANCE;
    }
}
