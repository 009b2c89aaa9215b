/*
 * Single callback object that picks one of five actions by kind and applies it to its target:
 * cancel a CancellationSignal (0), resume a continuation with Unit (1), cancel a
 * CancellationTokenSource (2), swap a photo viewer's image for its loading-failed view (3), or,
 * for any other kind, push a place update into a place-details fragment's compact view controller.
 * Kinds 0 to 3 cast the argument but do not use it. Every path that completes returns Unit.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.PlaceDetailsCompactFragment;
import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.zzl;

import java.util.ArrayList;
import java.util.List;

public final class FunctionAdapter implements Function1 {
   public final int kind;
   public final Object target;

   public FunctionAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Throwable cause = (Throwable)value;
            ((CancellationSignal)target).cancel();
            break;
         case 1:
            Throwable error = (Throwable)value;
            ((ResumableContinuation)target).resumeWith(Unit.INSTANCE);
            break;
         case 2:
            Throwable failure = (Throwable)value;
            ((CancellationTokenSource)target).cancel();
            break;
         case 3:
            ImageView imageView = (ImageView)value;
            zzl photoViewer = (zzl)target;
            // Any lateinit view that is still unset throws through KotlinChecks before a
            // visibility is changed.
            ImageView image = photoViewer.a_2;
            if (image != null) {
               // 8 is View.GONE and 0 is View.VISIBLE, so the image is hidden and the failure UI
               // is shown.
               image.setVisibility(8);
            } else {
               KotlinChecks.throwUninitialized("image");
               throw null;
            }

            View loadingFailedUi = photoViewer.d;
            if (loadingFailedUi == null) {
               KotlinChecks.throwUninitialized("loadingFailedUi");
               throw null;
            }

            loadingFailedUi.setVisibility(0);
            break;
         default:
            PlaceUpdate update = (PlaceUpdate)value;
            PlaceDetailsCompactFragment fragment = (PlaceDetailsCompactFragment)target;
            PlaceDetailsViews views = fragment.z;
            if (views == null) {
               KotlinChecks.throwUninitialized("compactViewController");
               throw null;
            }

            boolean compactFlag = fragment.F;
            ArrayList content = fragment.B;
            if (content == null) {
               KotlinChecks.throwUninitialized("content");
               throw null;
            }

            boolean hasMedia;
            // hasMedia is true only when the fragment's requested content list includes MEDIA.
            if (content.contains(PlaceContentType.MEDIA)) {
               hasMedia = true;
            } else {
               hasMedia = false;
            }

            boolean extraFlag = fragment.H;
            PlaceViewModel viewModel = fragment.a;
            if (viewModel != null) {
               // photoCount stays 0 when the view model has no place yet or the place has no photo
               // list; a place with 4 photos passes 4.
               int photoCount = 0;
               Place place = (Place)viewModel.placeData.d();
               if (place != null) {
                  List photos = place.n0();
                  if (photos != null) {
                     photoCount = photos.size();
                  }
               }

               // The two fragment flags go to the controller unchanged, together with the derived
               // media flag and photo count.
               views.postUpdate(update, compactFlag, hasMedia, extraFlag, photoCount);
               break;
            } else {
               KotlinChecks.throwUninitialized("viewModel");
               throw null;
            }
      }

      return Unit.INSTANCE;
   }
}
