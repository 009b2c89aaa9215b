/*
 * Holds the root view of a place details card with its photo loader, theme and orientation, and
 * writes place data into that view tree. The constructor looks up the lightbox hint badge and
 * photo-count text once. The other methods look up their views on each call, so every layout used
 * must supply those IDs. Name and address binding, the open-in-maps icon and the loading image
 * change the views at once, while postUpdate queues a PlaceImageUpdater to run later on the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzqq;
import com.google.android.libraries.places.widget.model.Orientation;
import com.obvivel.momo.R;

public final class PlaceDetailsViews {
    public final View rootView;
    public final zzqq placeInfo;
    public final PhotoLoaderFactory photoLoader;
    public final int themeResId;
    public final Orientation orientation;

    public final View hintBadge;
    public final TextView photoCountText;

    public PlaceDetailsViews(
            View rootView,
            zzqq placeInfo,
            PhotoLoaderFactory photoLoader,
            int themeResId,
            Orientation orientation) {

        // These getClass() calls throw NullPointerException early for a null root view, loader or
        // orientation. placeInfo is stored without a check.
        rootView.getClass();
        photoLoader.getClass();
        orientation.getClass();
        this.rootView = rootView;
        this.placeInfo = placeInfo;
        this.photoLoader = photoLoader;
        this.themeResId = themeResId;
        this.orientation = orientation;

        // Either lookup returns null when the layout lacks the view, and setPhotoCount checks both
        // before use.
        this.hintBadge =
                rootView.findViewById(R.id.place_details_lightbox_hint_badge);
        this.photoCountText =
                (TextView)
                        rootView.findViewById(R.id.place_image_card_number_of_photos_text);
    }

    public final void updateOpenInMapsButton() {
        // The icon is a square whose side is one text line height. Horizontal layouts read that
        // height from the open_in_maps_icon_measurement Button because there open_in_maps is an
        // ImageButton, which has no line height. Other layouts read it from open_in_maps itself.
        int iconSize;
        if (this.orientation == Orientation.HORIZONTAL) {
            iconSize =
                    ((Button) this.rootView.findViewById(R.id.open_in_maps_icon_measurement))
                            .getLineHeight();
        } else {
            View viewById = this.rootView.findViewById(R.id.open_in_maps);
            viewById.getClass();
            iconSize = ((Button) viewById).getLineHeight();
        }

        Drawable openInNewDrawable =
                this.rootView.getContext().getDrawable(R.drawable.open_in_new);
        // Bounds must be set here because setCompoundDrawablesRelative, used in the vertical case,
        // draws the drawable at its current bounds.
        if (openInNewDrawable != null) {
            openInNewDrawable.setBounds(0, 0, iconSize, iconSize);
        } else {
            openInNewDrawable = null;
        }

        if (this.orientation == Orientation.HORIZONTAL) {
            ImageButton openInMapsButton =
                    (ImageButton) this.rootView.findViewById(R.id.open_in_maps);
            openInMapsButton.setImageDrawable(openInNewDrawable);
            ViewGroup.LayoutParams layoutParams =
                    openInMapsButton.getLayoutParams();
            int paddingTop = openInMapsButton.getPaddingTop();
            int verticalPadding = paddingTop + openInMapsButton.getPaddingBottom();
            // The button is resized to the icon plus its own padding. With a 40 px line height and
            // 8 px top and bottom padding, the height becomes 56. The layout params object is
            // changed in place.
            layoutParams.height = iconSize + verticalPadding;
            ViewGroup.LayoutParams layoutParams2 =
                    openInMapsButton.getLayoutParams();
            int paddingStart = openInMapsButton.getPaddingStart();
            int horizontalPadding = paddingStart + openInMapsButton.getPaddingEnd();
            layoutParams2.width = iconSize + horizontalPadding;
            return;
        }

        View viewById2 = this.rootView.findViewById(R.id.open_in_maps);
        viewById2.getClass();
        TextView openInMapsText = (TextView) viewById2;
        // Puts the icon on the end side of the text, which follows the layout direction.
        openInMapsText.setCompoundDrawablesRelative(null, null, openInNewDrawable, null);
    }

    public final void bindAddressAndName(
            Place place, boolean singleLine, boolean includeAddressInJustification) {
        place.getClass();
        TextView addressText = (TextView) this.rootView.findViewById(R.id.place_address);
        TextView nameText = (TextView) this.rootView.findViewById(R.id.place_name);
        // Only single-line mode changes the line limits. When singleLine is false, the existing
        // limits are left as they are.
        if (singleLine) {
            addressText.setMaxLines(1);
            addressText.setEllipsize(TextUtils.TruncateAt.END);
            nameText.setMaxLines(1);
            nameText.setEllipsize(TextUtils.TruncateAt.END);
        }

        nameText.getClass();
        String name = place.t();
        // When the name is null or StringUtils.z returns true for it, the view is set to GONE so
        // it takes no space.
        if (name == null || StringUtils.z(name)) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setText(name);
            nameText.setVisibility(View.VISIBLE);
        }

        addressText.getClass();
        String address = place.E();
        // The address is shown only when includeAddressInJustification is true and the address
        // passes the same check as the name.
        if (!includeAddressInJustification || address == null || StringUtils.z(address)) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(address);
            addressText.setVisibility(View.VISIBLE);
        }
    }

    public final void postUpdate(
            PlaceUpdate update,
            boolean ignoreDefaultAttribution,
            boolean isLightboxVisible,
            boolean includeAddressInJustification,
            int selectedIndex) {
        update.getClass();
        // Posting runs the updater from the UI thread's queue after this call returns. The
        // updater's constructor takes the arguments in a different order from this method's
        // parameters, so keep both in line when either changes.
        this.rootView.post(
                new PlaceImageUpdater(
                        this,
                        ignoreDefaultAttribution,
                        isLightboxVisible,
                        update,
                        selectedIndex,
                        includeAddressInJustification));
    }

    public final void setPhotoCount(int currentIndex, boolean isLightboxVisible) {
        // The badge shows only while the lightbox is visible and currentIndex is above 0. (3,
        // true) shows it with the text "3", while (0, true) hides it and leaves the count text
        // unchanged.
        boolean updated = isLightboxVisible && currentIndex > 0;
        View hintBadge = this.hintBadge;
        if (hintBadge != null) {
            hintBadge.setVisibility(updated ? View.VISIBLE : View.GONE);
        }
        if (!updated) {
            return;
        }
        TextView countText = this.photoCountText;
        if (countText != null) {
            countText.setText(String.valueOf(currentIndex));
        }
    }

    public final void showImageLoading(ImageView imageView) {
        Context context = this.rootView.getContext();
        int drawableRes = R.drawable.place_details_image_loading_background;
        // The drawable is resolved against a theme built from themeResId, so theme attributes
        // inside it take this widget's theme rather than the host context's.
        Resources.Theme theme =
                new ContextThemeWrapper(
                        this.rootView.getContext(), this.themeResId)
                        .getTheme();
        Drawable loadingDrawable = context.getResources().getDrawable(drawableRes, theme);
        imageView.setImageDrawable(loadingDrawable);
        // Hides any earlier failure indicator so that only the loading image is visible.
        View loadingFailure = this.rootView.findViewById(R.id.image_loading_failure);
        loadingFailure.setVisibility(View.GONE);
    }
}
