/*
 * Turns an inflated root view and a layout resource id into the matching ViewDataBinding object
 * for 19 layouts. A static table first maps each resource id to a small local id, and getBinding
 * switches on that id. Each case checks that the root's tag is exactly "layout/<name>_0" before
 * building anything. Most cases pass only the root to a binding constructor. Four layouts
 * (geofence, watch info, NPS dialog, phone contact) are wired here instead: their child views are
 * collected with mapBindings, the dirty mask is set, the binding is stored on the root and a
 * rebind is requested. An unknown layout yields null, while a null or mismatched tag throws.
 */
package com.obvivel.momo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.nps.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatItemMessageToAudioBinding;
import unnamed.BindingListener;
import unnamed.ItemWatchInfoAppBinding;
import unnamed.ChatItemMessageToImageBinding;
import unnamed.NpsDialogFragmentBinding;
import unnamed.PhoneContactBinding;
import unnamed.ChatItemMessageToTextBinding;
import unnamed.GeofenceFragmentBinding;
import unnamed.ChatItemMessageToVideoBinding;
import unnamed.AudioMessageBinding;
import unnamed.ChatItemGroupMessageFromImageBinding;
import unnamed.LinkwatchCardviewAdminDataBinding;
import unnamed.ChatItemGroupMessageFromTextBinding;
import unnamed.DispatchHolder;
import unnamed.LinkwatchCardviewChildDataBinding;
import unnamed.ChatItemGroupMessageFromVideoBinding;
import unnamed.AudioMessageBinding2;
import unnamed.ShareMessageBinding;
import unnamed.ChatItemMessageFromTextBinding;
import androidx.databinding.ViewDataBinding;
import unnamed.ChatItemMessageFromVideoBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.ChatItemMessageSeparatorDayBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 19 with no gaps. SparseIntArray.get returns 0 for a missing key, and
   * both lookup methods treat any value of 0 or less as an unknown layout, so 0 must never be
   * used. A new layout needs the next free number, a put in the static block and a case in
   * getBinding.
   */
  private static final int LAYOUT_CHATITEMGROUPMESSAGEFROMAUDIO = 1;

  private static final int LAYOUT_CHATITEMGROUPMESSAGEFROMIMAGE = 2;

  private static final int LAYOUT_CHATITEMGROUPMESSAGEFROMTEXT = 3;

  private static final int LAYOUT_CHATITEMGROUPMESSAGEFROMVIDEO = 4;

  private static final int LAYOUT_CHATITEMMESSAGEFROMAUDIO = 5;

  private static final int LAYOUT_CHATITEMMESSAGEFROMIMAGE = 6;

  private static final int LAYOUT_CHATITEMMESSAGEFROMTEXT = 7;

  private static final int LAYOUT_CHATITEMMESSAGEFROMVIDEO = 8;

  private static final int LAYOUT_CHATITEMMESSAGESEPARATORDAY = 9;

  private static final int LAYOUT_CHATITEMMESSAGETOAUDIO = 10;

  private static final int LAYOUT_CHATITEMMESSAGETOIMAGE = 11;

  private static final int LAYOUT_CHATITEMMESSAGETOTEXT = 12;

  private static final int LAYOUT_CHATITEMMESSAGETOVIDEO = 13;

  private static final int LAYOUT_FRAGMENTGEOFENCEVIEW = 14;

  private static final int LAYOUT_ITEMWATCHINFOAPP = 15;

  private static final int LAYOUT_LINKWATCHCARDVIEWADMINDATA = 16;

  private static final int LAYOUT_LINKWATCHCARDVIEWCHILDDATA = 17;

  private static final int LAYOUT_NPSDIALOGFRAGMENT = 18;

  private static final int LAYOUT_PHONECONTACT = 19;

  // Maps layout resource ids to the local ids used by the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout resource id is put once; putting a key a second time would keep only the last
    // local id. The initial capacity of 19 matches the number of puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_group_message_from_audio, LAYOUT_CHATITEMGROUPMESSAGEFROMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_group_message_from_image, LAYOUT_CHATITEMGROUPMESSAGEFROMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_group_message_from_text, LAYOUT_CHATITEMGROUPMESSAGEFROMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_group_message_from_video, LAYOUT_CHATITEMGROUPMESSAGEFROMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_from_audio, LAYOUT_CHATITEMMESSAGEFROMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_from_image, LAYOUT_CHATITEMMESSAGEFROMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_from_text, LAYOUT_CHATITEMMESSAGEFROMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_from_video, LAYOUT_CHATITEMMESSAGEFROMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_separator_day, LAYOUT_CHATITEMMESSAGESEPARATORDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_to_audio, LAYOUT_CHATITEMMESSAGETOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_to_image, LAYOUT_CHATITEMMESSAGETOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_to_text, LAYOUT_CHATITEMMESSAGETOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_to_video, LAYOUT_CHATITEMMESSAGETOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofence_view, LAYOUT_FRAGMENTGEOFENCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_watch_info_app, LAYOUT_ITEMWATCHINFOAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linkwatch_cardview_admin_data, LAYOUT_LINKWATCHCARDVIEWADMINDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linkwatch_cardview_child_data, LAYOUT_LINKWATCHCARDVIEWCHILDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_dialog_fragment, LAYOUT_NPSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_contact, LAYOUT_PHONECONTACT);
  }

  @Override
  public final List<DataBinderMapper> getDependencies() {
    // A new list is built on each call. It names the base adapters mapper and the mapper of the
    // com.obvivel.momologin package, so layouts that this table does not hold can be resolved by
    // those mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvivel.momologin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getBinding(View view, int layoutId) {
    // For example, a layout id from another module is not in the table, so get returns 0. The
    // check below fails, no tag is read, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag read here is the view's plain tag, not the keyed R.id.dataBinding slot that is
      // written further down.
      final Object tag = view.getTag();
      if(tag == null) {
        // The switch runs only for a non-null tag. A view inflated without data binding has no tag
        // and throws here.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_CHATITEMGROUPMESSAGEFROMAUDIO: {
            // The literal is the receiver of equals, so a tag that is not a String compares false
            // and reaches the throw rather than failing with a cast. This group audio layout maps
            // to AudioMessageBinding, while the one-to-one audio layout below maps to
            // AudioMessageBinding2; the two must not be swapped.
            if ("layout/chat_item_group_message_from_audio_0".equals(tag)) {
              // Cases of this shape hand only the root view to the constructor. The four cases
              // that build bindings field by field come further down.
              return new AudioMessageBinding(view);
            }
            // A mismatched tag throws.
            throw new IllegalArgumentException("The tag for chat_item_group_message_from_audio is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMGROUPMESSAGEFROMIMAGE: {
            if ("layout/chat_item_group_message_from_image_0".equals(tag)) {
              return new ChatItemGroupMessageFromImageBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_group_message_from_image is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMGROUPMESSAGEFROMTEXT: {
            if ("layout/chat_item_group_message_from_text_0".equals(tag)) {
              return new ChatItemGroupMessageFromTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_group_message_from_text is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMGROUPMESSAGEFROMVIDEO: {
            if ("layout/chat_item_group_message_from_video_0".equals(tag)) {
              return new ChatItemGroupMessageFromVideoBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_group_message_from_video is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGEFROMAUDIO: {
            if ("layout/chat_item_message_from_audio_0".equals(tag)) {
              // The class names in these cases do not all follow the layout names:
              // chat_item_message_from_audio builds AudioMessageBinding2, and
              // chat_item_message_from_image builds ShareMessageBinding.
              return new AudioMessageBinding2(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_from_audio is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGEFROMIMAGE: {
            if ("layout/chat_item_message_from_image_0".equals(tag)) {
              return new ShareMessageBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_from_image is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGEFROMTEXT: {
            if ("layout/chat_item_message_from_text_0".equals(tag)) {
              return new ChatItemMessageFromTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_from_text is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGEFROMVIDEO: {
            if ("layout/chat_item_message_from_video_0".equals(tag)) {
              return new ChatItemMessageFromVideoBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_from_video is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGESEPARATORDAY: {
            if ("layout/chat_item_message_separator_day_0".equals(tag)) {
              return new ChatItemMessageSeparatorDayBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_separator_day is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGETOAUDIO: {
            if ("layout/chat_item_message_to_audio_0".equals(tag)) {
              return new ChatItemMessageToAudioBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_to_audio is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGETOIMAGE: {
            if ("layout/chat_item_message_to_image_0".equals(tag)) {
              return new ChatItemMessageToImageBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_to_image is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGETOTEXT: {
            if ("layout/chat_item_message_to_text_0".equals(tag)) {
              return new ChatItemMessageToTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_to_text is invalid. Received: " + tag);
          }
          case  LAYOUT_CHATITEMMESSAGETOVIDEO: {
            if ("layout/chat_item_message_to_video_0".equals(tag)) {
              return new ChatItemMessageToVideoBinding(view);
            }
            throw new IllegalArgumentException("The tag for chat_item_message_to_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGEOFENCEVIEW: {
            if ("layout/fragment_geofence_view_0".equals(tag)) {
              // mapBindings walks the tree under the root and fills a 25-slot array. The indices
              // used below run from 0 to 24, and slot 0 is the root ConstraintLayout, whose tag is
              // cleared further on. Views found through GeofenceFragmentBinding.sViewsWithIds land
              // at the index that table gives them.
              Object[] bindings = ViewDataBinding.mapBindings(view, 25, GeofenceFragmentBinding.sViewsWithIds);
              Guideline guideline = (Guideline) bindings[6];
              AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
              CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[4];
              CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[2];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
              ShapeableImageView imageView = (ShapeableImageView) bindings[7];
              MaterialTextView textView = (MaterialTextView) bindings[16];
              LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[19];
              // The constructor arguments are positional, and each cast fixes which slot feeds
              // which parameter. If the layout changes, a view's index can shift, and the mismatch
              // shows up as a ClassCastException or a wrong field at inflation time.
              GeofenceFragmentBinding eu = new GeofenceFragmentBinding(view
                , (MaterialButton) bindings[21]
                , (MaterialButton) bindings[24]
                , (MaterialButton) bindings[23]
                , (LinearLayoutCompat) bindings[20]
                , (LinearLayoutCompat) bindings[22]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[1]
                , (MaterialTextView) bindings[8]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (SeekBar) bindings[18]
                , (TextView) bindings[17]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[10]
                , (Toolbar) bindings[9]);
              // The DispatchHolder takes the finished binding as its first argument, so it can
              // only be created after the constructor has returned.
              eu.mPlace = new DispatchHolder(eu, 13);
              // -1L sets every bit of the dirty mask while the views are being set up. It is
              // narrowed to a single flag further down.
              eu.mDirtyFlags = -1L;
              // Clearing the plain tags on editTextName and on the root leaves those tag slots
              // empty. The binding is then stored under the separate R.id.dataBinding key.
              eu.editTextName.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              // Storing the binding on the root under R.id.dataBinding lets a later binding lookup
              // on the same view return this object instead of building a second one.
              view.setTag(R.id.dataBinding, eu);
              // The mask is written while holding the binding's monitor. 4L is the single bit 1 <<
              // 2, and it replaces the all-ones value set above.
              synchronized (eu) {
                eu.mDirtyFlags = 4L;
              }
              // The rebind is requested only after the listener, the tags and the mask are all in
              // place, so it runs on a fully set-up binding. The same order is kept in each of the
              // four explicitly wired cases.
              eu.requestRebind();
              return eu;
            }
            throw new IllegalArgumentException("The tag for fragment_geofence_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWATCHINFOAPP: {
            if ("layout/item_watch_info_app_0".equals(tag)) {
              // No ids table is passed, so only views that carry binding tags are collected. Five
              // slots, 0 to 4, hold the root CardView and the four views passed to the
              // constructor.
              Object[] bindings = ViewDataBinding.mapBindings(view, 5, null);
              // The constructor does not take the slots in index order. The second argument comes
              // from slot 3 and the third from slot 2, so the fields do not follow layout order.
              ItemWatchInfoAppBinding bi = new ItemWatchInfoAppBinding(view
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]);
              // As in the geofence case, all bits are set first and narrowed under the lock below.
              bi.mDirtyFlags = -1L;
              // The tags on all four bound child views and on the root card are cleared before the
              // binding is stored on the root.
              bi.firstBoundView.setTag(null);
              bi.secondBoundView.setTag(null);
              bi.thirdBoundView.setTag(null);
              bi.fourthBoundView.setTag(null);
              ((CardView) bindings[0]).setTag(null);
              view.setTag(R.id.dataBinding, bi);
              synchronized (bi) {
                // 2L is the single bit 1 << 1. It is the flag this binding starts with in place of
                // the all-ones mask.
                bi.mDirtyFlags = 2L;
              }
              bi.requestRebind();
              return bi;
            }
            throw new IllegalArgumentException("The tag for item_watch_info_app is invalid. Received: " + tag);
          }
          case  LAYOUT_LINKWATCHCARDVIEWADMINDATA: {
            if ("layout/linkwatch_cardview_admin_data_0".equals(tag)) {
              return new LinkwatchCardviewAdminDataBinding(view);
            }
            throw new IllegalArgumentException("The tag for linkwatch_cardview_admin_data is invalid. Received: " + tag);
          }
          case  LAYOUT_LINKWATCHCARDVIEWCHILDDATA: {
            if ("layout/linkwatch_cardview_child_data_0".equals(tag)) {
              return new LinkwatchCardviewChildDataBinding(view);
            }
            throw new IllegalArgumentException("The tag for linkwatch_cardview_child_data is invalid. Received: " + tag);
          }
          case  LAYOUT_NPSDIALOGFRAGMENT: {
            if ("layout/nps_dialog_fragment_0".equals(tag)) {
              // Nine slots, 0 to 8, are filled. Slot 0 is the root ConstraintLayout and slot 1 is
              // the EditText that becomes commentInput. Views without binding tags are placed
              // through NpsDialogFragmentBinding.sViewsWithIds.
              Object[] bindings = ViewDataBinding.mapBindings(view, 9, NpsDialogFragmentBinding.sViewsWithIds);
              MaterialCardView cardView = (MaterialCardView) bindings[3];
              ImageView imageView = (ImageView) bindings[7];
              NestedScrollView scrollView = (NestedScrollView) bindings[2];
              TextView textView = (TextView) bindings[4];
              // The four constructor arguments come from slots 8, 5, 6 and 1, in that order. Slot
              // 5 must hold the ExpandableHeightGridView from com.obvivel.momo.nps.
              NpsDialogFragmentBinding dj = new NpsDialogFragmentBinding(view
                , (ImageView) bindings[8]
                , (ExpandableHeightGridView) bindings[5]
                , (MaterialButton) bindings[6]
                , (EditText) bindings[1]);
              // Like the geofence holder, the BindingListener takes the constructed binding as its
              // first argument, so it is created only after the constructor returns.
              dj.mCallback = new BindingListener(dj, 24);
              dj.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              // Only the root and commentInput have their tags cleared here. Those two are the
              // views that this case reads from a binding slot and touches afterwards.
              dj.commentInput.setTag(null);
              view.setTag(R.id.dataBinding, dj);
              synchronized (dj) {
                // The starting flag 4L is the same as in the geofence case, but each binding reads
                // its own mask.
                dj.mDirtyFlags = 4L;
              }
              dj.requestRebind();
              return dj;
            }
            throw new IllegalArgumentException("The tag for nps_dialog_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PHONECONTACT: {
            if ("layout/phone_contact_0".equals(tag)) {
              // Eleven slots, 0 to 10, are filled. Slot 6 is passed as a plain View, and slots 8
              // to 10 hold the ImageView and the two ImageButtons.
              Object[] bindings = ViewDataBinding.mapBindings(view, 11, PhoneContactBinding.sViewsWithIds);
              Guideline guideline = (Guideline) bindings[7];
              // The arguments run from slot 8 to 10 and then from 1 to 6, skipping slot 7. The
              // image and button views come first in the constructor even though they sit at the
              // highest indices.
              PhoneContactBinding dr = new PhoneContactBinding(view
                , (ImageView) bindings[8]
                , (ImageButton) bindings[9]
                , (ImageButton) bindings[10]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (SwitchCompat) bindings[5]);
              // This binding names its mask field dirtyFlags rather than mDirtyFlags, so code
              // copied from the other wired cases must be renamed to match.
              dr.dirtyFlags = -1L;
              // Five child views and the root card have their tags cleared: avatarImage, nameText,
              // phoneText, detailText and sosSwitch.
              dr.avatarImage.setTag(null);
              dr.nameText.setTag(null);
              dr.phoneText.setTag(null);
              ((CardView) bindings[0]).setTag(null);
              dr.detailText.setTag(null);
              dr.sosSwitch.setTag(null);
              view.setTag(R.id.dataBinding, dr);
              synchronized (dr) {
                // As in the watch info case, the mask starts at 2L, the single bit 1 << 1.
                dr.dirtyFlags = 2L;
              }
              dr.requestRebind();
              return dr;
            }
            throw new IllegalArgumentException("The tag for phone_contact is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for an unknown layout. Callers get null in that case.
    return null;
  }

  @Override
  public final ViewDataBinding getBindingForViews(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so it cannot throw an
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0) {
      return null;
    }
    // This is the same table lookup as in getBinding, so an id that is not in the table gives 0
    // and returns null before any tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    // Only the first view's tag is checked. A missing tag throws; every other path returns null,
    // so no binding is built from multiple root views here.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
