/*
 * A lite protobuf message type with one shared default instance, registered with the message
 * runtime at class load. The runtime drives it through dispatch, which returns the default
 * instance, a new instance, a builder over the default, or schema info describing its fields.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage2 implements LiteMessageOrBuilder {
    private static final ProtoMessageLite zzb = new ProtoMessageLite();
    private int zzd;
    private int zze;
    private SectionMessage zzf;
    private RecordMessage zzg;
    private EntryMessage zzh;
    private DetailMessage zzi;
    private SummaryMessage zzj;
    private AttributeMessage zzk;
    private ContextMessage zzl;
    private OptionMessage zzm;
    private StatusMessage zzn;
    private ItemMessage zzo;
    private ItemMessage zzp;
    private ItemMessage zzq;
    private boolean zzr;
    private DeviceMessage zzs;
    private boolean zzu;
    private StateMessage zzv;
    private SourceMessage zzw;
    private int zzt = -1;

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessageLite.class, zzb);
    }

    // Handles the message runtime's operations, selected by number.
    @Override
    public final Object dispatch(int operation, GeneratedMessage2 arg) {
        // Operation numbers map as follows: 1 returns the byte 1, 3 the schema info, 4 a new empty
        // message, 5 a builder seeded with the default instance, and 6 the default instance.
        // Operation 2 and any other value give null.
        int ord = operation - 1;
        if (ord != 0) {
            if (ord != 2) {
                if (ord != 3) {
                    if (ord != 4) {
                        if (ord != 5) {
                            return null;
                        }
                        return ProtoMessageLite.zzb;
                    }
                    return new ProtoMessageLiteBuilder(ProtoMessageLite.zzb);
                }
                return new ProtoMessageLite();
            }
            Object[] objects = {"", "", ProtoVerifiers.FIELD_VERIFIER, "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", ""};
            ProtoMessageLite zzb = ProtoMessageLite.zzb;
            return new MessageSchemaInfo(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
