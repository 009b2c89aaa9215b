/*
 * Turns a list of watch users into the contact rows of a new chat screen, as a coroutine body.
 * invoke builds a fresh instance through create and runs invokeSuspend on it. That body reads the
 * list from L$0 and the view model from L$1. The view model's mutableItems receives the rows, and
 * its mutableFlag ends false whether the loading succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// D2: classId 17 moved out of AppSuspendLambda (NewChatViewModel contact list of another version, read through
// PreferencesViewModel.mutableFlag/appContext/mutableItems, which the current PreferencesViewModel does not
// have): its invoke(), invokeSuspend() and create() lines; nothing creates it; left out of the build, see README

final class AppSuspendLambdaNewChatOtherVersionCases {
    /**
     * Each switch in this class branches on this id, which is always 17, so only case 17 runs and
     * the trailing returns of null are never reached.
     */
    public final int $r8$classId = 17;
    public Object L$1;
    public Object L$0;

    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch ($r8$classId) {
            case 17:
                // create copies L$0 and L$1 into a new instance, so the body runs on that copy
                // with Unit as its result input, not on this object.
                AppSuspendLambda appSuspendLambda14 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda14.invokeSuspend(unit);
                return unit;
        }
        return null;
    }

    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.L$1;
        switch ($r8$classId) {
                case 17: {
                    Contact2 contact2;
                    PreferencesViewModel preferencesViewModel = (PreferencesViewModel) obj2;
                    MutableLiveData mutableState = preferencesViewModel.mutableFlag;
                    ResultKt.throwOnFailure(obj);
                    try {
                        Iterable<WatchUser> iterable = (List) this.L$0;
                        ArrayList arrayList = new ArrayList();
                        for (WatchUser watchUser : iterable) {
                            Wearer wearer = watchUser.getWatch();
                            // A user without a watch yields no row: the null contact is dropped
                            // two steps later, so the row list can be shorter than the user list.
                            if (wearer != null) {
                                String objectId2 = wearer.getObjectId();
                                String strName = wearer.name();
                                String deviceId = wearer.getDeviceId();
                                // A missing device id becomes an empty string, so the subtitle
                                // format still gets an argument.
                                if (deviceId == null) {
                                    deviceId = "";
                                }
                                String string = preferencesViewModel.appContext.getString(R.string.chat_contact_subtitle_device, deviceId);
                                ParseFile image = wearer.getImage();
                                contact2 = new Contact2(objectId2, strName, string, image != null ? image.getUrl() : null, wearer);
                            } else {
                                contact2 = null;
                            }
                            if (contact2 != null) {
                                arrayList.add(contact2);
                            }
                        }
                        preferencesViewModel.mutableItems.setValue(arrayList);
                        mutableState.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        Timber.e(e, "NewChatViewModel: Error loading contacts");
                        mutableState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
        return null;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.L$1;
        switch ($r8$classId) {
            case 17:
                // Class id 17 is passed on, so the new instance takes the same switch branches.
                return new AppSuspendLambda((List) this.L$0, (PreferencesViewModel) obj2, continuation, 17);
        }
        return null;
    }
}
