/*
 * Receives incoming binder transactions for one of three callback interfaces and turns each one
 * into either the completion of a pending task or a relayed listener event. The constructor used
 * fixes both the interface descriptor handed to DescriptorBinder and the kind value.
 * dispatchTransaction switches on that kind and then on the transaction code. For kinds 0 and 1 it
 * reads a Status plus an optional payload from the parcel, calls ParcelReader.enforceNoDataAvail,
 * and passes them to TaskResults.complete together with the stored TaskCompletionSource. For kind
 * 2 it wraps the received bytes in a ListenerTask and hands it to the stored ListenerRelay.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.internal.measurement.zzjs;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhenotypeCallbackStub extends DescriptorBinder {
    /**
     * Selects the dispatch branch: 0 for storage-info callbacks, 1 for the general phenotype
     * callbacks, 2 for the flag-update listener; it is final, so it is fixed by whichever
     * constructor ran.
     */
    public final int kind;
    /**
     * Holds a TaskCompletionSource when kind is 0 or 1 and a ListenerRelay when kind is 2; the
     * constructors keep this pairing, and dispatchTransaction casts the object according to kind.
     */
    public final Object callback;

    /**
     * Builds the kind-1 stub, whose task is completed by transaction codes 1 to 16.
     */
    public PhenotypeCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.kind = 1;
        this.callback = taskCompletionSource;
    }

    /**
     * Returns true when the code is one this kind handles and false otherwise, in which case
     * nothing is read from the parcel; reply is never written. Every handled branch reads its
     * arguments in order, then calls enforceNoDataAvail before touching the callback.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        TaskCompletionSource taskCompletionSource;
        int kind = this.kind;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                // Kind 0 only answers code 2, which carries a Status followed by serialized
                // storage-info bytes.
                if (i == 2) {
                    Status status = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                    byte[] bytes = parcel.createByteArray();
                    ParcelReader.enforceNoDataAvail(parcel);
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    // The bytes are parsed only when status.Y0() returns true; otherwise the task
                    // is completed with a null result and the bytes are left unparsed.
                    if (status.Y0()) {
                        StorageInfoProto storageInfo;
                        try {
                            ExtensionRegistryProvider provider = ExtensionRegistryProvider.INSTANCE;
                            int runtimeMarker = ProtoRuntime.LOADED;
                            // Parsing uses the shared extension registry; malformed bytes raise
                            // zzaeh, which is caught below.
                            storageInfo = StorageInfoProto.parseFrom(bytes, ExtensionRegistryProvider.registry);
                        } catch (zzaeh e) {
                            // A parse failure fails the task directly and still returns true
                            // because the code was recognized; TaskResults.complete is skipped for
                            // this call.
                            source.setException(e);
                            return true;
                        }
                        TaskResults.complete(status, storageInfo, source);
                        return true;
                    } else {
                        TaskResults.complete(status, null, source);
                        return true;
                    }
                }
                return false;
            case 1:
                // Codes 1, 2, 3, 5, 8, 12, 14 and 15 carry only a Status and complete with null;
                // codes 4, 6, 7, 9, 10 and 13 add one typed object that becomes the result; codes
                // 11 and 16 add a long.
                switch (i) {
                    case 1:
                        Status status2 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status2, null, taskCompletionSource);
                        return true;
                    case 2:
                        Status status3 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status3, null, taskCompletionSource);
                        return true;
                    case 3:
                        Status status4 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status4, null, taskCompletionSource);
                        return true;
                    case 4:
                        Status status5 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        // Parcel reads are sequential, so the Status has to be read before this
                        // object or both would be decoded from the wrong position.
                        zzjh zzjhValue = (zzjh) ParcelReader.createTypedObject(parcel, zzjh.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        TaskResults.complete(status5, zzjhValue, (TaskCompletionSource) callback);
                        return true;
                    case 5:
                        Status status6 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status6, null, taskCompletionSource);
                        return true;
                    case 6:
                        Status status7 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        zzjl zzjlValue = (zzjl) ParcelReader.createTypedObject(parcel, zzjl.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        TaskResults.complete(status7, zzjlValue, (TaskCompletionSource) callback);
                        return true;
                    case 7:
                        Status status8 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        zzjj zzjjValue = (zzjj) ParcelReader.createTypedObject(parcel, zzjj.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        TaskResults.complete(status8, zzjjValue, (TaskCompletionSource) callback);
                        return true;
                    case 8:
                        Status status9 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status9, null, taskCompletionSource);
                        return true;
                    case 9:
                        Status status10 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        zzjo zzjoValue = (zzjo) ParcelReader.createTypedObject(parcel, zzjo.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        TaskResults.complete(status10, zzjoValue, (TaskCompletionSource) callback);
                        return true;
                    case 10:
                        Status status11 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        zzjh zzjhValue2 = (zzjh) ParcelReader.createTypedObject(parcel, zzjh.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        TaskResults.complete(status11, zzjhValue2, (TaskCompletionSource) callback);
                        return true;
                    case 11:
                        Status status12 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        // The long is read and dropped so the read position moves past it before
                        // enforceNoDataAvail; the task still completes with null.
                        parcel.readLong();
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status12, null, taskCompletionSource);
                        return true;
                    case 12:
                        Status status13 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status13, null, taskCompletionSource);
                        return true;
                    case 13:
                        Status status14 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        zzjs zzjsValue = (zzjs) ParcelReader.createTypedObject(parcel, zzjs.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        TaskResults.complete(status14, zzjsValue, (TaskCompletionSource) callback);
                        return true;
                    case 14:
                        Status status15 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status15, null, taskCompletionSource);
                        return true;
                    case 15:
                        Status status16 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(parcel);
                        taskCompletionSource = (TaskCompletionSource) callback;
                        TaskResults.complete(status16, null, taskCompletionSource);
                        return true;
                    case 16:
                        Status status17 = (Status) ParcelReader.createTypedObject(parcel, Status.CREATOR);
                        long readLong = parcel.readLong();
                        ParcelReader.enforceNoDataAvail(parcel);
                        // Here the long itself becomes the task result: a parcel carrying 42 after
                        // the Status completes the task with 42.
                        TaskResults.complete(status17, readLong, (TaskCompletionSource) callback);
                        return true;
                    // Unknown codes for kind 1, such as 0 or 17, leave the parcel unread and
                    // report false.
                    default:
                        return false;
                }
            default:
                // Reached for kind 2, the only other value the constructors assign; only code 2,
                // carrying a byte array, is handled.
                if (i == 2) {
                    // The payload is not decoded here; it is wrapped together with this stub in a
                    // ListenerTask and dispatched through the relay stored by the kind-2
                    // constructor.
                    byte[] payload = parcel.createByteArray();
                    ParcelReader.enforceNoDataAvail(parcel);
                    ((ListenerRelay) callback).dispatch(new ListenerTask(11, this, payload));
                    return true;
                }
                return false;
        }
    }

    /**
     * Builds the kind-2 stub, whose code-2 byte arrays are forwarded to listenerRelay.
     */
    public PhenotypeCallbackStub(FlagClient flagClient, ListenerRelay listenerRelay) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.kind = 2;
        this.callback = listenerRelay;
    }

    /**
     * Builds the kind-0 stub, whose task receives either a parsed StorageInfoProto or null.
     */
    public PhenotypeCallbackStub(FlagClient flagClient, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.kind = 0;
        this.callback = taskCompletionSource;
    }
}
