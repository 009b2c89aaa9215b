/*
 * Runs one of several callbacks, chosen by caseId, on the single argument p1, with this.receiver
 * cast to the type that branch expects, so caseId and receiver must be set as a matching pair.
 * Case 2 copies a tracker's observer map under its lock and walks the copy. Case 3 hands a
 * Throwable to an ErrorSink. Cases 5 and 7 fill a place-details fragment or controller from a
 * loaded Place, and case 6 and the default branch show their load-failure state. Success and
 * failure branches of the same owner mirror each other: both hide the loading indicator and report
 * to the analytics reporter, 3 on success and 4 on failure.
 */
package unnamed;

// Library-internal cases moved out of FragmentDispatcher (2, 3, 5, 6, 7, default: Places UI kit place-details fragments and controllers, trackers and error sinks): no app code creates them; left out of the build, see README
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.libraries.places.api.model.GenerativeSummary;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzpq;
import com.google.android.libraries.places.internal.zzso;
import com.google.android.libraries.places.widget.PlaceDetailsCompactFragment;
import com.google.android.libraries.places.widget.internal.placedetails.zzb;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * A Function1 whose behaviour is fixed by caseId; invoke is its only entry point, and each branch
 * that finishes returns Unit.INSTANCE.
 */
public final class FragmentDispatcherLibraryCases extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke. Any value other than 2, 3, 5, 6 or 7 falls to the default
     * branch, which expects an Exception argument and a kh6 receiver.
     */
    public final int caseId;

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 2:
                ((Set) p1).getClass();
                jh2 tracker = (jh2) this.receiver;
                // The lock covers only the read of tracker.c; the observers are iterated after it
                // is released.
                ReentrantLock reentrantLock = tracker.d;
                reentrantLock.lock();
                Iterable observers;
                try {
                    observers = CollectionsKt.toList(tracker.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                // The loop walks the copy made by toList, so changes to tracker.c made by other
                // threads while it runs do not disturb it.
                Iterator iterator = observers.iterator();
                if (iterator.hasNext()) {
                    ((uj3) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            case 3:
                Throwable throwable = (Throwable) p1;
                ((ErrorSink) this.receiver).accept(throwable);
                return unit;
            case 5:
                Place place = (Place) p1;
                // A null Place throws NullPointerException here, before any view of the fragment
                // is touched.
                place.getClass();
                PlaceDetailsCompactFragment placeDetailsCompactFragment = (PlaceDetailsCompactFragment) this.receiver;
                // Each view or controller field is checked before use. When one is unset,
                // UninitializedPropertyAccessException names it and stops the update, so no later step
                // runs on a half-built fragment.
                View loadingProgressBar = placeDetailsCompactFragment.v;
                if (loadingProgressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                    throw null;
                }
                // The progress bar is hidden first, so it is already gone if a later step throws.
                loadingProgressBar.setVisibility(8);
                xt7 compactViewController = placeDetailsCompactFragment.z;
                if (compactViewController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compactViewController");
                    throw null;
                }
                // Field B is read and checked again before each contains call, so every flag comes
                // from the value B holds at that moment.
                ArrayList content = placeDetailsCompactFragment.B;
                if (content == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                // Each flag passed to the view controllers is true only when that field type is in
                // content.
                compactViewController.b(place, false, content.contains(cs3.ADDRESS));
                g77 metadataViewController = placeDetailsCompactFragment.y;
                if (metadataViewController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metadataViewController");
                    throw null;
                }
                ArrayList content2 = placeDetailsCompactFragment.B;
                if (content2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                boolean contains = content2.contains(cs3.RATING);
                ArrayList content3 = placeDetailsCompactFragment.B;
                if (content3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                boolean contains2 = content3.contains(cs3.TYPE);
                ArrayList content4 = placeDetailsCompactFragment.B;
                if (content4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                boolean contains3 = content4.contains(cs3.PRICE);
                ArrayList content5 = placeDetailsCompactFragment.B;
                if (content5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                boolean contains4 = content5.contains(cs3.ACCESSIBLE_ENTRANCE_ICON);
                ArrayList content6 = placeDetailsCompactFragment.B;
                if (content6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                // Example: if content holds only RATING and PRICE, this call gets true, false,
                // true, false, false for rating, type, price, accessible entrance and open-now
                // status.
                metadataViewController.a(place, contains, contains2, contains3, contains4, content6.contains(cs3.OPEN_NOW_STATUS));
                g77 metadataViewController2 = placeDetailsCompactFragment.y;
                if (metadataViewController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metadataViewController");
                    throw null;
                }
                // The second call on the same controller runs after the flags above have been
                // applied by a.
                metadataViewController2.b(place);
                // With H false, any earlier click listener on the image is cleared, so a reused
                // view keeps no stale handler.
                if (placeDetailsCompactFragment.H) {
                    View imageView = placeDetailsCompactFragment.b;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image");
                        throw null;
                    }
                    imageView.setOnClickListener(new wa7(placeDetailsCompactFragment, 0));
                } else {
                    View imageView2 = placeDetailsCompactFragment.b;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image");
                        throw null;
                    }
                    imageView2.setOnClickListener(null);
                }
                zzb analyticsReporter = placeDetailsCompactFragment.C;
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsReporter");
                    throw null;
                }
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the success report is made only while the fragment has a context.
                Context context = placeDetailsCompactFragment.requireContext();
                context.getClass();
                // A successful load reports 3; the failure path below reports 4.
                analyticsReporter.b(context, 3);
                return unit;
            case 6:
                ((Exception) p1).getClass();
                PlaceDetailsCompactFragment placeDetailsCompactFragment2 = (PlaceDetailsCompactFragment) this.receiver;
                View loadingProgressBar2 = placeDetailsCompactFragment2.v;
                if (loadingProgressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                    throw null;
                }
                loadingProgressBar2.setVisibility(8);
                ImageView imageView3 = placeDetailsCompactFragment2.b;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                }
                // The image is hidden along with the progress bar, so only the failure message
                // stays visible.
                imageView3.setVisibility(8);
                View loadingFailedMessage = placeDetailsCompactFragment2.x;
                if (loadingFailedMessage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingFailedMessage");
                    throw null;
                }
                // 0 is View.VISIBLE; together with the two 8s (View.GONE) above, this leaves the
                // failure message as the only one of these three views shown.
                loadingFailedMessage.setVisibility(0);
                zzb analyticsReporter2 = placeDetailsCompactFragment2.C;
                if (analyticsReporter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsReporter");
                    throw null;
                }
                Context context2 = placeDetailsCompactFragment2.requireContext();
                context2.getClass();
                analyticsReporter2.b(context2, 4);
                return unit;
            case 7:
                Place loadedPlace = (Place) p1;
                loadedPlace.getClass();
                // Each rz4 value below is read through getValue and null-checked with getClass
                // before it is cast to its view type.
                kh6 controller = (kh6) this.receiver;
                rz4 loadingIndicator = controller.w;
                rz4 pagerFrame = controller.r;
                rz4 indicatorFrame = controller.t;
                rz4 generativeSummaryContainer = controller.n;
                rz4 summaryText = controller.m;
                Object value = loadingIndicator.getValue();
                value.getClass();
                ArrayList contentFields = controller.e;
                ((ProgressBar) value).setVisibility(8);
                Object value2 = controller.l.getValue();
                value2.getClass();
                kh6.j((TextView) value2, loadedPlace.t(), true);
                g77 metadataViewController3 = controller.y;
                if (metadataViewController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metadataViewController");
                    throw null;
                }
                // This branch tests contentFields against yl6 constants, where the fragment branch
                // tests content against cs3 constants; the five flags keep the same order.
                metadataViewController3.a(loadedPlace, contentFields.contains(yl6.RATING), contentFields.contains(yl6.TYPE), contentFields.contains(yl6.PRICE), contentFields.contains(yl6.ACCESSIBLE_ENTRANCE_ICON), contentFields.contains(yl6.OPEN_NOW_STATUS));
                metadataViewController3.b(loadedPlace);
                // The summary views are touched only when kh6.i(contentFields) is true; otherwise
                // they keep whatever state they already had.
                if (kh6.i(contentFields)) {
                    // The generative summary comes from the place held in controller.d, not from
                    // loadedPlace. If that holds null, the plain summary path is taken.
                    Place currentPlace = (Place) controller.d.c.d();
                    String summaryDisclosure = null;
                    GenerativeSummary generativeSummary = currentPlace != null ? currentPlace.G() : null;
                    String summaryOverview = generativeSummary != null ? generativeSummary.d() : null;
                    if (generativeSummary != null) {
                        summaryDisclosure = generativeSummary.a();
                    }
                    // The generative summary replaces the plain one only when both of its texts are present.
                    if (summaryOverview == null || StringsKt.isBlank(summaryOverview) || summaryDisclosure == null || StringsKt.isBlank(summaryDisclosure)) {
                        Object value3 = summaryText.getValue();
                        value3.getClass();
                        // Example: an overview of "Open daily" with a disclosure of " " counts as
                        // blank, so this plain path runs and the generative summary container is
                        // hidden.
                        kh6.j((TextView) value3, loadedPlace.w(), kh6.i(contentFields));
                        Object value4 = generativeSummaryContainer.getValue();
                        value4.getClass();
                        ((View) value4).setVisibility(8);
                    } else {
                        Object value5 = controller.o.getValue();
                        value5.getClass();
                        kh6.j((TextView) value5, summaryOverview, kh6.i(contentFields));
                        Object value6 = controller.p.getValue();
                        value6.getClass();
                        kh6.j((TextView) value6, summaryDisclosure, kh6.i(contentFields));
                        Object value7 = summaryText.getValue();
                        value7.getClass();
                        ((TextView) value7).setVisibility(8);
                        Object value8 = generativeSummaryContainer.getValue();
                        value8.getClass();
                        ((View) value8).setVisibility(0);
                        Log.d("PlaceDetailsController", "Summary is hidden since generative summary was requested.");
                    }
                }
                androidx.fragment.app.y fragmentManager = controller.c;
                no2 lifecycleOwner = controller.b;
                View rootView = controller.a;
                // requireNonNull throws NullPointerException if the root view has no context,
                // before the new adapter is built.
                Context adapterContext = Objects.requireNonNull(rootView.getContext());
                // A new adapter is built on every load, carrying the FEATURES and OPENING_HOURS
                // flags, and it replaces the previous one on the pager.
                controller.v = new zzso(fragmentManager, lifecycleOwner.getLifecycle(), adapterContext, contentFields.contains(yl6.FEATURES), contentFields.contains(yl6.OPENING_HOURS), loadedPlace, controller.g);
                ViewPager2 pager = controller.e();
                zzso pagerAdapter = controller.v;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                // The pager gets the new adapter before the page count is read below, so the
                // visibility choices use the current place's pages.
                pager.setAdapter(pagerAdapter);
                controller.e().c(new ea0(controller, 6));
                zzso pagerAdapter2 = controller.v;
                if (pagerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                // With 0 pages, both the pager and the indicator are hidden. With 1 page, the
                // pager shows but the indicator is hidden. With 2 or more pages, both show.
                int pageCount = pagerAdapter2.B.b();
                if (pageCount < 2) {
                    controller.d().setVisibility(8);
                    Object value9 = indicatorFrame.getValue();
                    value9.getClass();
                    ((View) value9).setVisibility(8);
                } else {
                    controller.d().setVisibility(0);
                    Object value10 = indicatorFrame.getValue();
                    value10.getClass();
                    ((View) value10).setVisibility(0);
                }
                if (pageCount == 0) {
                    controller.e().setVisibility(8);
                    Object value11 = pagerFrame.getValue();
                    value11.getClass();
                    ((View) value11).setVisibility(8);
                } else {
                    controller.e().setVisibility(0);
                    Object value12 = pagerFrame.getValue();
                    value12.getClass();
                    ((View) value12).setVisibility(0);
                }
                new s05(controller.d(), controller.e(), new b55(controller)).b();
                View actionButton = controller.a();
                // The same listener instance is attached to all three buttons.
                p86 clickListener = controller.J;
                // Registering the listener again replaces the one set on the previous load, so
                // each button keeps one click listener.
                actionButton.setOnClickListener(clickListener);
                controller.b().setOnClickListener(clickListener);
                controller.c().setOnClickListener(clickListener);
                zzpq.a(loadedPlace);
                zzb analyticsReporter3 = controller.G;
                if (analyticsReporter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsReporter");
                    throw null;
                }
                // The context comes from the root view rather than from a fragment, and getClass
                // null-checks it before the report.
                Context context3 = rootView.getContext();
                context3.getClass();
                // As in the fragment path, a successful load reports 3 and the failure path
                // reports 4.
                analyticsReporter3.b(context3, 3);
                return unit;
            default:
                ((Exception) p1).getClass();
                kh6 controller2 = (kh6) this.receiver;
                Object value13 = controller2.w.getValue();
                value13.getClass();
                ((ProgressBar) value13).setVisibility(8);
                // As in the fragment failure branch, the loading indicator and the view from
                // controller2.h are hidden and the text view from controller2.x is shown.
                Object value14 = controller2.h.getValue();
                value14.getClass();
                ((View) value14).setVisibility(8);
                Object value15 = controller2.x.getValue();
                value15.getClass();
                ((TextView) value15).setVisibility(0);
                zzb analyticsReporter4 = controller2.G;
                if (analyticsReporter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsReporter");
                    throw null;
                }
                Context context4 = controller2.a.getContext();
                context4.getClass();
                analyticsReporter4.b(context4, 4);
                return unit;
        }
    }
}
