/*
 * Two unrelated static helpers: newInstance builds a view model by reflection through a public
 * no-argument constructor, and createLightboxIntent packs photo-viewer arguments into an Intent
 * for PlacesLightboxActivity. sneakyThrow lets newInstance rethrow a constructor's own exception
 * without wrapping it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.PlacesLightboxActivity;
import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.zzp;
import com.google.android.libraries.places.widget.internal.placedetails.zzb;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class LightboxHelper {
    public LightboxHelper() {
        super();
    }
    
    /**
     * 通过公开的无参构造函数创建实例
     */
    public static BaseViewModel newInstance(Class viewModel) {
        Constructor constructor = null;
        try {
            // Only a no-argument constructor declared on the class itself is found; when it is
            // missing the failure goes to ReflectionFailures.fail and the null check below skips
            // instantiation.
            constructor = viewModel.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            ReflectionFailures.fail("Cannot create an instance of ", viewModel, e);
        }
        
        if (constructor != null) {
            // A declared but non-public constructor is reported through ClassFailures.fail instead
            // of being made accessible.
            if (Modifier.isPublic(constructor.getModifiers())) {
                try {
                    Object ins = constructor.newInstance();
                    return (BaseViewModel) ins;
                } catch (IllegalAccessException e) {
                    ReflectionFailures.fail("Cannot create an instance of ", viewModel, e);
                } catch (InstantiationException e) {
                    ReflectionFailures.fail("Cannot create an instance of ", viewModel, e);
                } catch (InvocationTargetException e) {
                    // The exception is rethrown itself rather than its cause; writing throw in
                    // front tells the compiler this branch ends.
                    throw sneakyThrow(e);
                }
                
            } else {
                ClassFailures.fail(viewModel, "Cannot create an instance of ");
            }
        }
        return null;
    }

    /**
     * 创建lightbox的intent
     *
     * @param context                                   context
     * @param startIndex                                      开始索引
     * @param photoPageDataList                               数据列表
     * @param themeResId                                      主题
     * @param placesLightboxAnalyticsReporter 分析
     */
    public static final Intent createLightboxIntent(Context context, int startIndex,
                                                    zzp photoPageDataList,
                                                    int themeResId,
                                                    zzb placesLightboxAnalyticsReporter) {
        // Each argument goes in under a fixed string key; startIndex and themeResId are stored as
        // ints.
        Intent intent = new Intent(context, PlacesLightboxActivity.class);
        intent.putExtra("extra-photo-page-data-list", photoPageDataList);
        intent.putExtra("extra-start-index", startIndex);
        intent.putExtra("extra-theme-res-id", themeResId);
        intent.putExtra("extra-analytics-reporter", placesLightboxAnalyticsReporter);
        return intent;
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged even when
        // checked; the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
