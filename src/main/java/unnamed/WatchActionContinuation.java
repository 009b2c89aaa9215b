/*
 * Coroutine bodies for two watch actions, chosen by stage. Stage 0 accepts a friend request for a
 * WatchWearer on a WearerListViewModel and moves the wearer into the friends list once both
 * watches approve. Stage 1 adds a phone contact to a watch through a PhoneContactDataSource unless
 * the number is already present. Each body catches failures in its work and reports outcomes by
 * posting LoadResult values to LiveData. create binds a fresh copy to a scope, invoke runs that
 * copy at once, and invokeSuspend holds the two bodies.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.model.WatchWearer;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository;
import com.obvivel.momo.videocall.model.VideocallFeedbackRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;
import androidx.lifecycle.MutableLiveData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import timber.log.Timber;

public final class WatchActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The receiver scope passed to create, stored on the copy that create returns.
     */
    public Object scope;
    // Selects which coroutine body this instance runs.
    public final int stage;
    /**
     * For stage 0 this is a WearerListViewModel; for stage 1 it is a PhoneContactDataSource.
     */
    public final Object owner;
    /**
     * In stage 0 the three payloads are the WatchWearer, the pending list and the friends list. In
     * stage 1 they are the name, phone and description, in that order.
     */
    public final Object payload;
    public final Object payload2;
    public final Object payload3;

    public WatchActionContinuation(Object owner, Object payload, Object payload2, Object payload3, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.owner = owner;
        this.payload = payload;
        this.payload2 = payload2;
        this.payload3 = payload3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int stage = this.stage;
        Continuation continuation2 = continuation;
        Object thirdPayload = this.payload3;
        Object secondPayload = this.payload2;
        Object firstPayload = this.payload;
        Object ownerValue = this.owner;
        WatchActionContinuation copy;
        switch (stage) {
            case 0:
                copy = new WatchActionContinuation((WearerListViewModel) ownerValue, (WatchWearer) firstPayload, (ArrayList) secondPayload, (ArrayList) thirdPayload, continuation2, 0);
                copy.scope = value;
                return copy;
            case 1:
                copy = new WatchActionContinuation((PhoneContactDataSource) ownerValue, (String) firstPayload, (String) secondPayload, (String) thirdPayload, continuation2, 1);
                copy.scope = value;
                return copy;
            default:
                throw new IllegalStateException("unknown stage " + stage);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int stage = this.stage;
        Unit value = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (stage) {
            case 0:
                ((WatchActionContinuation) create(coroutineScope, continuation)).invokeSuspend(value);
                return value;
            case 1:
                ((WatchActionContinuation) create(coroutineScope, continuation)).invokeSuspend(value);
                return value;
            default:
                ((WatchActionContinuation) create(coroutineScope, continuation)).invokeSuspend(value);
                return value;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int stage = this.stage;
        Job launchedJob = null;
        Unit unit = Unit.INSTANCE;

        switch (stage) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(value);
                WearerListViewModel wearerListViewModel = (WearerListViewModel) this.owner;
                MutableLiveData unpairStatus = wearerListViewModel.deleteStatus;
                SwitchedFactory wearerDataSource = wearerListViewModel.wearerStore;
                WatchWearer watchWearer = (WatchWearer) this.payload;
                Object result;
                try {
                    // The wearer's watch1 is compared by object id with the current watch to find
                    // which slot the current watch holds. A match means WATCH1; anything else
                    // means WATCH2.
                    String watchId = watchWearer.getWatch1().getObjectId();
                    ParseObject watch = wearerListViewModel.currentWearer;
                    // An uninitialised current watch throws inside the try, so it ends in the
                    // error branch below.
                    if (watch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("watch");
                        throw null;
                    }
                    WatchSlot targetWatch;
                    if (Intrinsics.areEqual(watchId, watch.getObjectId())) {
                        targetWatch = WatchSlot.WATCH1;
                    } else {
                        targetWatch = WatchSlot.WATCH2;
                    }
                    wearerDataSource.getClass();
                    if (targetWatch == WatchSlot.WATCH1) {
                        watchWearer.setWatch1Approved(true);
                    } else {
                        watchWearer.setWatch2Approved(true);
                    }
                    // save runs synchronously, so a network or server failure throws into the
                    // catch and becomes a failure result.
                    watchWearer.save();
                    result = unit;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }

                ArrayList itemList = (ArrayList) this.payload2;
                ArrayList myFriendsListAfterAcceptance = (ArrayList) this.payload3;
                if (!(result instanceof Result.Failure)) {
                    // Once both watches have approved, the wearer moves from the pending list to
                    // the friends list, and both lists are posted as copies, so later edits to the
                    // working lists do not reach observers. With only one approval, just the
                    // updated wearer is posted.
                    if (watchWearer.isWatch1Approved() && watchWearer.isWatch2Approved()) {
                        itemList.remove(watchWearer);
                        myFriendsListAfterAcceptance.add(watchWearer);
                        wearerListViewModel.saveStatus.postValue(new LoadResult(OperationState.UPDATING_SUCCESS, CollectionsKt.toList(itemList), null));
                        wearerListViewModel.updateStatus.postValue(new LoadResult(OperationState.UPDATING_SUCCESS, CollectionsKt.toList(myFriendsListAfterAcceptance), null));
                    } else {
                        unpairStatus.postValue(new LoadResult(OperationState.UPDATING_SUCCESS, watchWearer, null));
                    }
                }

                Throwable th4 = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (th4 != null) {
                    Timber.e(th4, "Error on accepting friend request");
                    Timber.Forest pedometerRepository = Timber.Forest;
                    th4.getCause();
                    pedometerRepository.getClass();
                    Timber.d((String) null);
                    wearerDataSource.getClass();
                    // Discards the unsaved approval flag so the local object matches the stored
                    // one before the error is posted.
                    watchWearer.revert();
                    unpairStatus.postValue(new LoadResult(OperationState.UPDATING_ERROR, watchWearer, null));
                }
                return unit;
            }
            case 1: {
                OperationState operationState = OperationState.ADDING_ERROR;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Rethrows a failed resume before any work is done.
                ResultKt.throwOnFailure(value);
                PhoneContactDataSource dataSource = (PhoneContactDataSource) this.owner;
                MutableLiveData contactActionState = dataSource.resultState;
                MutableLiveData contactsState = dataSource.contactsState;
                String name = (String) this.payload;
                String phone = (String) this.payload2;
                String description = (String) this.payload3;
                Object result;
                try {
                    // Works on a copy of the currently posted contact list. A missing state or
                    // missing data throws inside the try and is reported as an adding error.
                    Object state = contactsState.getValue();
                    state.getClass();
                    Object data = ((LoadResult) state).data;
                    data.getClass();
                    Collection collection = (Collection) data;
                    ArrayList targetList = new ArrayList<>(collection);
                    Object existingContact = null;
                    Iterator iterator = targetList.iterator();
                    // PhoneNumberUtils.compare matches numbers across formatting differences such
                    // as spaces or dashes, and the first match ends the search.
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (PhoneNumberUtils.compare(((PhoneContact) candidate).getPhone(), phone)) {
                            existingContact = candidate;
                            break;
                        }
                    }

                    if (existingContact != null) {
                        // A duplicate number posts ADDING_ERROR with NUMBER_ALREADY_EXIST_ERROR
                        // and leaves the posted list as it was.
                        contactActionState.postValue(new LoadResult(operationState, null, ContactErrorType.NUMBER_ALREADY_EXIST_ERROR));
                    } else {
                        PhoneContactRepository contactSaver = dataSource.remoteSource;
                        Wearer currentWatch = dataSource.wearer;
                        if (currentWatch == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("watch");
                            throw null;
                        }
                        // The new contact goes at the end, so with 3 existing contacts its
                        // position is 3. It is marked SOS only when it is the first contact, and
                        // family is set to false.
                        int position = targetList.size();
                        boolean noContacts = targetList.isEmpty();

                        contactSaver.getClass();
                        PhoneContact phoneContact = new PhoneContact();
                        phoneContact.setWatch(currentWatch);
                        phoneContact.setPosition(position);
                        phoneContact.setSos(noContacts);
                        phoneContact.setFamily(Boolean.FALSE);
                        // Fills in the name, phone and description. An exception here skips both
                        // posts below and goes to reportError.
                        contactSaver.updateContact(phoneContact, name, phone, description);
                        targetList.add(phoneContact);
                        // The new contact is posted to the action state first, then the list with
                        // the contact appended.
                        contactActionState.postValue(new LoadResult(OperationState.ADDING_SUCCESS, phoneContact, null));
                        contactsState.postValue(new LoadResult(OperationState.ADDING_SUCCESS, targetList, null));
                    }
                    result = unit;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                Throwable th5 = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (th5 != null) {
                    // Failures go to the data source's shared reporter with ADDING_ERROR and a
                    // fixed message.
                    PhoneContactDataSource.reportError(th5, contactActionState, operationState, "Error adding contact", null, null);
                }
                return unit;
            }
            default:
                // Any stage other than 0 or 1 ends here.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
