package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    public ValueFactory(Object ignore, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DefaultRandom defaultRandom = Randoms.DEFAULT;
                return 65536 + Randoms.platform.getImpl().nextInt(2147418112);
            }
            case 1: {
                Method threadSessionMethod;
                try {
                    threadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    threadSessionMethod.setAccessible(true);
                    return threadSessionMethod;
                } catch (Throwable e) {
                    threadSessionMethod = null;
                }
                return threadSessionMethod;
            }
            case 2:
                try {
                    String[] conflictValues = SQLiteDatabaseReflection.CONFLICT_VALUES;
                    Method getThreadSession = (Method) SQLiteDatabaseReflection.threadSessionMethod.getValue();
                    if (getThreadSession != null) {
                        Class sessionClass = getThreadSession.getReturnType();
                        if (sessionClass != null) {
                            Method beginTransaction = sessionClass.getDeclaredMethod("beginTransaction",
                                    Integer.TYPE,
                                    SQLiteTransactionListener.class,
                                    Integer.TYPE,
                                    CancellationSignal.class);
                            return beginTransaction;
                        }
                    }
                } catch (Throwable e) {
                }

                return null;
            case 3:
            case 4:
                return Unit.INSTANCE;
            case 5:
                return FifthKindObject.INSTANCE;
            case 6:
                return SixthKindObject.INSTANCE;
            case 7:
                return SeventhKindObject.INSTANCE;
            case 8:
                return EighthKindObject.INSTANCE;
            case 9:
                return NinthKindObject.INSTANCE;
            case 10: {
                // high-accuracy request every 10 seconds
                return new LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(5000L).build();
            }
            case 11:
                return new DefaultHolder();
            case 12: {
                InitializerRegistry registry = new InitializerRegistry(17);
                SwitchInvoker invoker = new SwitchInvoker(20);
                registry.addInitializer(KotlinClasses.of(RegisteredComponent.class), invoker);
                return registry.buildInitializers();
            }
            case 15:
                return new Gson();
            case 14:
                SharedState sharedState = SharedState.INSTANCE;
                DefaultConfiguration configuration = DefaultConfiguration.INSTANCE;
                return new ConfiguredInstance(configuration);
            case 13:
                ClientType structureKind = ClientType.QUATERNARY;
                MemberDescriptor[] elements = new MemberDescriptor[0];
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    boolean allowed = ClientType.PRIMARY != structureKind;
                    if (allowed) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        int elementCount = builder.elementNames.size();
                        List elementList = ArrayConversions.toList(elements);
                        return new BuiltSerialDescriptor("kotlin.Unit", ClientType.QUATERNARY, elementCount, elementList, builder);
                    } else {
                        Logger3.error("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Logger3.error("Blank serial names are prohibited");
                }

                return null;
            case 16:
                return Boolean.TRUE;
            case 17:
                return new IntHolder(0);
            default:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }
}
