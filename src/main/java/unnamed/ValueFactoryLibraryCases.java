/*
 * On each invoke, returns a value chosen by the kind fixed at construction: a random seed,
 * reflective SQLite methods, object singletons, a holder, built ViewModel initializers, a serial
 * descriptor for kotlin.Unit, a configured instance, a location request, a Gson, a Boolean or an
 * int holder. The reflective kinds return null instead of throwing when a lookup fails. Kinds 3, 4
 * and any other unmatched number throw IllegalStateException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Library-internal cases moved out of ValueFactory (kinds 0: Kotlin random seed, 1, 2: SQLite thread-session
// reflection, 5-9: object singletons, 11: holder, 12: lifecycle ViewModel initializers, 13: kotlinx.serialization
// descriptor of kotlin.Unit, 14: shared configured instance, 16, 17 and the default: WorkManager expedited-work
// check; also 10 and 15, a location request and a Gson, whose creators are not in the tree either): no app code
// creates them; left out of the build, see README
public final class ValueFactoryLibraryCases implements Function0 {
    /**
     * Never changes after construction, so every invoke on one instance takes the same branch.
     */
    public final int kind;

    public ValueFactoryLibraryCases(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DefaultRandom defaultRandom = Randoms.DEFAULT;
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 gives 65536 to
                // 2147483647, so the seed is never below 65536 and never overflows int.
                return 65536 + Randoms.platform.getImpl().nextInt(2147418112);
            }
            case 1: {
                Method threadSessionMethod;
                try {
                    // getDeclaredMethod can find a non-public method, and setAccessible lets
                    // callers invoke it. Any Throwable, such as a missing method, makes the result
                    // null.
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
                    // Resolves beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the stored getThreadSession
                    // method. A null method, a null return type or any reflective failure gives
                    // null.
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
            // Kinds 5 to 9 return the same instance on every call rather than a new object.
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
            // The minimum update interval lets updates arrive as often as every 5 seconds.
            case 10: {
                // high-accuracy request every 10 seconds
                return new LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(5000L).build();
            }
            case 11:
                return new DefaultHolder();
            case 12: {
                // Registers a single initializer for RegisteredComponent and returns what the
                // registry builds from it.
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
                // Each call creates a new ConfiguredInstance, each wrapping the one
                // DefaultConfiguration instance.
                return new ConfiguredInstance(configuration);
            case 13:
                ClientType structureKind = ClientType.QUATERNARY;
                MemberDescriptor[] elements = new MemberDescriptor[0];
                // A blank name or a PRIMARY kind only logs an error and falls through to return
                // null.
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
            // Kind 16 is the constant TRUE. Kind 17 gives a fresh holder starting at 0, so callers
            // never share one.
            case 16:
                return Boolean.TRUE;
            case 17:
                return new IntHolder(0);
            // Kinds 3 and 4 have no case, so they land here along with any number outside 0 to 17.
            default:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }
}
