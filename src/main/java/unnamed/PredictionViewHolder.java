/*
 * Recycler view holder for one place-autocomplete suggestion row. The constructor turns two theme
 * colors into spans, looks up the row's text and icon views, and installs a click handler that
 * carries the selection listener. bind then fills those views for one prediction. It applies any
 * optional UI customization (icon, multi-line density) and builds the secondary line from a
 * distance in miles and the prediction's secondary text. bind also records the prediction and the
 * highlight flag in fields on the holder.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.widget.model.AutocompleteListDensity;
import com.google.android.libraries.places.widget.model.AutocompleteUiCustomization;
import com.google.android.libraries.places.widget.model.AutocompleteUiIcon;
import com.obvivel.momo.R;

import java.text.DecimalFormat;

public final class PredictionViewHolder extends androidx.recyclerview.widget.j {
    public final zzok customizationProvider;
    public final ForegroundColorSpan primaryHighlightSpan;
    public final ForegroundColorSpan secondaryHighlightSpan;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView icon;
    public final FrameLayout iconContainer;
    public AutocompletePrediction prediction;
    public boolean highlighted;

    public PredictionViewHolder(PredictionSelectionListener listener, View view, zzok customizationProvider) {
        super(view);
        // The theme attribute is resolved first to a value and then to a concrete color. The
        // resulting span is passed along with the primary text in bind.
        int resolveAttribute = ViewAttributes.resolveAttribute(view, R.attr.placesColorOnSurfaceVariant);
        resolveAttribute = ThemeColorUtils.resolveColorValue(view.getContext(), resolveAttribute);
        this.primaryHighlightSpan = new ForegroundColorSpan(resolveAttribute);
        resolveAttribute = ViewAttributes.resolveAttribute(view, R.attr.placesColorOnSurface);
        resolveAttribute = ThemeColorUtils.resolveColorValue(view.getContext(), resolveAttribute);
        // This span later colors only the separator dot between the distance and the secondary
        // text.
        this.secondaryHighlightSpan = new ForegroundColorSpan(resolveAttribute);
        this.primaryText = (TextView)view.findViewById(R.id.autocomplete_prediction_primary_text);
        this.secondaryText = (TextView)view.findViewById(R.id.autocomplete_prediction_secondary_text);
        this.icon = (ImageView)view.findViewById(R.id.list_item_icon);
        this.iconContainer = (FrameLayout)view.findViewById(R.id.list_item_icon_container);
        this.customizationProvider = customizationProvider;
        // The handler is registered once per holder and gets this holder as well as the listener.
        // Later binds change only the data it can see.
        this.itemView.setOnClickListener(new ClickHandler(5, this, listener));
    }

    public final void bind(final AutocompletePrediction autocompletePrediction, final boolean highlighted) {
        this.prediction = autocompletePrediction;
        this.highlighted = highlighted;

        // Customization is optional. When s() returns null, icon visibility and line mode keep
        // whatever an earlier bind on this recycled holder set.
        AutocompleteUiCustomization customization = this.customizationProvider.s();
        if (customization != null) {
            if (customization.c != null) {
                final AutocompleteUiIcon icon = customization.c;
                // An icon id of 0 means no icon, so the container is set to GONE (8); any other id
                // makes it VISIBLE (0).
                if (icon.a != 0) {
                    this.iconContainer.setVisibility(0);
                    this.icon.setImageResource(icon.a);
                } else this.iconContainer.setVisibility(8);
            }
            AutocompleteListDensity density = customization.a;
            // Only the density at ordinal 1 switches both lines to multi-line. Nothing here ever
            // switches them back to single-line.
            if (density != null && density.ordinal() == 1) {
                this.primaryText.setSingleLine(false);
                this.secondaryText.setSingleLine(false);
            }
        }

        TextView textView = this.primaryText;
        SpannableString spannableString = AutocompletePrediction.l(autocompletePrediction.e(), autocompletePrediction.j(), this.primaryHighlightSpan);
        textView.setText(spannableString);

        // The secondary text is built with no highlight span.
        spannableString = AutocompletePrediction.l(autocompletePrediction.f(), autocompletePrediction.k(), null);
        String distanceWo = "";

        Integer distanceMeters = this.prediction.a();

        if (distanceMeters == null) {
            distanceWo = "";
        } else {
            // Meters are converted to miles. Example: 500 m gives 0.3107, shown as "0.3 mi"; 1609
            // m gives 0.99979, which #.# rounds to "1 mi".
            double distanceMiles = (distanceMeters * 0.000621371);
            // Exact whole miles, including 0 m ("0 mi"), are printed as an integer. Other values
            // keep at most one decimal place.
            if (distanceMiles % 1.0 == 0.0) {
                distanceWo = (int) distanceMiles
                        + " mi";
            } else {
                DecimalFormat miles = new DecimalFormat("#.#");
                distanceWo = miles.format(distanceMiles)
                        + " mi";
            }
        }

        // Reset to visible first, because an earlier bind of this recycled holder may have hidden
        // the line.
        this.secondaryText.setVisibility(View.VISIBLE);

        // When only one of distance or text is present, that one is shown alone. When neither is
        // present, the secondary line is hidden.
        if (spannableString.length() == 0 || distanceWo.length() == 0) {
            if (distanceWo.length() != 0) {
                this.secondaryText.setText(distanceWo);
            } else if (spannableString.length() != 0) {
                this.secondaryText.setText(spannableString);
            } else {
                this.secondaryText.setVisibility(View.GONE);
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(distanceWo);
            sb.append("  \u00B7  ");
            String replacement = String.valueOf(spannableString);
            String secondaryText
                    = sb.append(replacement).toString();

            // Turning the text into a plain string drops any spans it had, so the only span left
            // is the one set next.
            spannableString = new SpannableString(secondaryText);

            // The span covers only the middle dot. For "0.3 mi" (length 6) the dot sits at index
            // 8, giving the range 8 to 9.
            spannableString.setSpan(
                    this.secondaryHighlightSpan,
                    distanceWo.length() + 2,
                    distanceWo.length() + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            this.secondaryText.setText(spannableString);
        }
    }
}
