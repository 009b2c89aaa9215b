/*
 * Creates ViewModels for a ViewModelProvider in one of three ways chosen by mode. Mode 0 builds a
 * ComponentViewModel from the application's root component and a holder made from the creation
 * extras. Mode 1 resolves the class through Hilt bindings, either as a plain provider from a map
 * or through an assisted factory and a creation callback, and then attaches a closer to the model.
 * Other modes search the initializer array for one whose class matches the request. Error cases go
 * to Errors.failWith and then return null, except a class bound both ways, which throws
 * AssertionError.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.io.Closeable;
import java.util.Arrays;

/**
 * The mode value decides what target holds: a Context in mode 0, a ComponentPair in mode
 * 1, or an InitializerEntry array otherwise.
 */
public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    public final int mode;
    public final Object target;

    /**
     * The cast applied to target in create must match mode, or it throws ClassCastException.
     */
    public ViewModelFactory2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Builds a new model on every call; nothing is cached here.
     */
    @Override
    public final ViewModel create(Class cls, CreationExtras params) {
        int mode = this.mode;
        ViewModel baseViewModel = null;
        switch (mode) {
            case 0:
                {
                    // The holder wraps the creation extras and goes into the new model.
                    StateHandleHolder holder = new StateHandleHolder(params);
                    Context context = (Context) this.target;
                    context.getClass();
                    // The root entry point comes from the Application reached through the
                    // context's application context, not from the context itself.
                    RootComponent root = ((RootComponent) (RootEntryPoint) ComponentAccessor.unwrapComponent(
                            RootEntryPoint.class, AppContexts.findApplication(context.getApplicationContext()))).root;
                    AppComponent appComponent = new AppComponent(root);
                    return new ComponentViewModel(appComponent, holder);
                }
            case 1:
                {
                    // Released through the Closeable registered on the new model further down.
                    ScopeCloser closer = new ScopeCloser();
                    Class<ViewModelEntryPoint> entryPointClass = ViewModelEntryPoint.class;
                    ComponentPair components = (ComponentPair) this.target;
                    // The state handle is built from the same extras and given to the ViewModel
                    // component.
                    StateHandle stateHandle = StateHandles.fromParams(params);
                    ViewModelComponentImpl component = new ViewModelComponentImpl(
                            (RootComponent) components.root, (AppComponent) components.app, stateHandle);
                    // Unwrapping through the entry-point interface yields the same component type
                    // that holds the provider fields read below.
                    ViewModelComponentImpl entryPoint =
                            (ViewModelComponentImpl) (ViewModelEntryPoint) ComponentAccessor.unwrapComponent(entryPointClass, component);
                    entryPoint.getClass();
                    // Checks that the expected size, 54, is not negative, and that value matches
                    // the 54 put calls that follow.
                    Checks.requireNonNegative(54, "expectedSize");
                    MapBuilder builder = new MapBuilder(54);
                    builder.put("e8", entryPoint.e8Provider);
                    builder.put("r8", entryPoint.r8Provider);
                    builder.put("w8", entryPoint.w8Provider);
                    builder.put("ka", entryPoint.kaProvider);
                    builder.put("lt", entryPoint.ltProvider);
                    builder.put("ru", entryPoint.ruProvider);
                    builder.put("m90", entryPoint.m90Provider);
                    builder.put("ja0", entryPoint.ja0Provider);
                    builder.put("v31", entryPoint.v31Provider);
                    builder.put("v51", entryPoint.v51Provider);
                    builder.put("it1", entryPoint.it1Provider);
                    builder.put("a02", entryPoint.a02Provider);
                    builder.put("u22", entryPoint.u22Provider);
                    builder.put("u42", entryPoint.u42Provider);
                    builder.put("l72", entryPoint.l72Provider);
                    builder.put("l82", entryPoint.l82Provider);
                    builder.put("of2", entryPoint.of2Provider);
                    builder.put("pq2", entryPoint.pq2Provider);
                    builder.put("br2", entryPoint.br2Provider);
                    builder.put("cr2", entryPoint.cr2Provider);
                    builder.put("er2", entryPoint.er2Provider);
                    builder.put("ev2", entryPoint.ev2Provider);
                    builder.put("vv2", entryPoint.vv2Provider);
                    builder.put("xw2", entryPoint.xw2Provider);
                    builder.put("a03", entryPoint.a03Provider);
                    builder.put("p93", entryPoint.p93Provider);
                    builder.put("dd3", entryPoint.dd3Provider);
                    builder.put("ih3", entryPoint.ih3Provider);
                    builder.put("ni3", entryPoint.ni3Provider);
                    builder.put("br3", entryPoint.br3Provider);
                    builder.put("us3", entryPoint.us3Provider);
                    builder.put("e44", entryPoint.e44Provider);
                    builder.put("h54", entryPoint.h54Provider);
                    builder.put("e84", entryPoint.e84Provider);
                    builder.put("v94", entryPoint.v94Provider);
                    builder.put("hk4", entryPoint.hk4Provider);
                    builder.put("im4", entryPoint.im4Provider);
                    builder.put("zo4", entryPoint.zo4Provider);
                    builder.put("su4", entryPoint.su4Provider);
                    builder.put("v15", entryPoint.v15Provider);
                    builder.put("s65", entryPoint.s65Provider);
                    builder.put("zb5", entryPoint.zb5Provider);
                    builder.put("gd5", entryPoint.gd5Provider);
                    builder.put("fe5", entryPoint.fe5Provider);
                    builder.put("se5", entryPoint.se5Provider);
                    builder.put("yg5", entryPoint.yg5Provider);
                    builder.put("vh5", entryPoint.vh5Provider);
                    builder.put("zh5", entryPoint.zh5Provider);
                    builder.put("im5", entryPoint.im5Provider);
                    builder.put("nm5", entryPoint.nm5Provider);
                    builder.put("um5", entryPoint.um5Provider);
                    builder.put("zm5", entryPoint.zm5Provider);
                    builder.put("zn5", entryPoint.zn5Provider);
                    builder.put("ho5", entryPoint.ho5Provider);
                    // The built map is searched by the requested class's name; supplier is null
                    // when no key equals it.
                    InstanceSupplier supplier = (InstanceSupplier) builder.build(true).get(cls.getName());
                    ExtrasKey key = ViewModelExtras.CREATION_CALLBACK;
                    // Null when the extras hold no creation callback.
                    CreationCallback callback = (CreationCallback) params.values.get(key);
                    ((ViewModelEntryPoint) ComponentAccessor.unwrapComponent(ViewModelEntryPoint.class, component)).getClass();
                    // An assisted factory registered for cls means the model is made by the
                    // callback, not by a provider.
                    Object assistedFactory = ViewModelRegistry.ASSISTED_FACTORIES.get(cls);
                    // Without an assisted factory: a callback present is an error, a missing
                    // supplier is an error, otherwise the supplier makes the model.
                    if (assistedFactory == null) {
                        if (callback != null) {
                            Errors.failWith(cls.getName(), " does not have an assisted factory specified in @HiltViewModel.",
                                    "Found creation callback but class ");
                            return baseViewModel;
                        }
                        // Reached only when no callback was given, so a missing supplier means the
                        // class has no binding at all.
                        if (supplier == null) {
                            Errors.failWith(cls.getName(),
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                                    "Expected the @HiltViewModel-annotated class ");
                            return baseViewModel;
                        }
                        // The supplier's result is cast to ViewModel and becomes the model
                        // returned.
                        baseViewModel = (ViewModel) supplier.get();
                    } else {
                        // A class found both in the map and among assisted factories throws,
                        // instead of returning null.
                        if (supplier != null) {
                            throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName()
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        }
                        // An assisted class requires a callback in the extras to produce the
                        // model.
                        if (callback == null) {
                            Errors.failWith(cls.getName(),
                                    " using @AssistedInject but no creation callback was provided in CreationExtras.",
                                    "Found @HiltViewModel-annotated class ");
                            return baseViewModel;
                        }
                        // The callback receives the factory and its result is cast to ViewModel.
                        baseViewModel = (ViewModel) callback.invoke(assistedFactory);
                    }
                    // Releasing the closer is wrapped as a Closeable so the model's registry can
                    // close it.
                    Closeable closeable = closer::release;
                    baseViewModel.getClass();
                    // With no registry the closer is not attached and the model is returned as is.
                    CloseableRegistry registry = baseViewModel.closeables;
                    if (registry != null) {
                        // If the registry was already cleared, the closer is closed at once so it
                        // is not left open.
                        if (registry.cleared) {
                            CloseableRegistry.closeQuietly(closeable);
                        } else {
                            // Adding under the registry's lock keeps the add from overlapping
                            // other uses of the list that take the same lock.
                            synchronized (registry.lock) {
                                registry.items.add(closeable);
                            }
                        }
                    }
                    return baseViewModel;
                }
            // The requested class is turned into a KClass reference and compared with each entry's
            // clazz.
            default:
                {
                    KClassRef classRef = KotlinClasses.of(cls);
                    InitializerEntry[] entries = (InitializerEntry[]) this.target;
                    // The search runs over a copy, leaving the target array unchanged.
                    InitializerEntry[] copy = Arrays.copyOf(entries, entries.length);
                    int length = copy.length;
                    int i = 0;
                    InitializerEntry entry;
                    // Linear search; the first matching entry wins and entry is null when none
                    // match.
                    while (true) {
                        if (i >= length) {
                            entry = null;
                            break;
                        }
                        entry = copy[i];
                        if (entry.clazz.equals(classRef)) {
                            break;
                        }
                        i++;
                    }
                    ViewModel created;
                    if (entry != null) {
                        // The initializer receives the creation extras and its result is cast to
                        // ViewModel.
                        created = (ViewModel) entry.initializer.invoke(params);
                    } else {
                        created = null;
                    }
                    // A missing entry or a null result both report "No initializer set for given
                    // class " with the class's display name, then return null.
                    if (created != null) {
                        baseViewModel = created;
                    } else {
                        Errors.failWith(classRef.displayName(), "No initializer set for given class ");
                    }
                    return baseViewModel;
                }
        }
    }
}
