/*
 * Holds direct references to the views of the subscription detail screen so code can reach them
 * without lookups by id. The constructor only stores the references it is given, and getRoot hands
 * back the coordinator layout as the screen's top view. ScrollRunnable reads scrollView and
 * cardSix from the instance that SubscriptionDetailFragment holds, to scroll to the status alert.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of subscription_detail_fragment. The cards are numbered in the order of their ids:
 * one cancel, two contact us, three FAQ, four manage, five payment activation alert, six status
 * alert, seven transfer, eight upgrade plan; the texts and images likewise.
 */
public final class ResultViewHolder implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    /**
     * Fields are public and final, so callers read the views directly but cannot replace one after
     * construction; the views themselves can still be changed.
     */
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final MaterialCardView cardThree;
    /**
     * A nested binding, not a view: the plan header's own views are reached through it, and it is
     * stored exactly as given.
     */
    public final SubscriptionPlanBinding headerPlanInfo;
    public final MaterialCardView cardFour;
    public final ShapeableImageView imageOne;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialTextView textOne;
    public final MaterialTextView textTwo;
    public final ShapeableImageView imageTwo;
    public final MaterialCardView cardFive;
    /**
     * ScrollRunnable scrolls scrollView to this card's top, so moving the card in the layout
     * changes where that scroll ends.
     */
    public final MaterialCardView cardSix;
    public final MaterialButton actionButton;
    public final ShapeableImageView imageThree;
    public final MaterialTextView textThree;
    public final MaterialTextView textFour;
    public final NestedScrollView scrollView;
    public final MaterialTextView textFive;
    public final MaterialTextView textSix;
    public final MaterialTextView textSeven;
    public final MaterialTextView textEight;
    public final MaterialTextView textNine;
    public final MaterialTextView textTen;
    public final MaterialTextView textEleven;
    public final Toolbar toolbar;
    public final MaterialCardView cardSeven;
    public final MaterialCardView cardEight;
    public final MaterialTextView textTwelve;
    public final MaterialTextView textThirteen;
    public final MaterialTextView textFourteen;
    public final MaterialTextView textFifteen;
    public final ShapeableImageView imageFour;

    /**
     * Arguments are positional and many share a type (fifteen MaterialTextViews, eight cards, four
     * images), so two swapped arguments still compile but bind the wrong views; the parameter
     * order follows the field declarations.
     */
    public ResultViewHolder(CoordinatorLayout rootLayout, MaterialCardView cardOne, MaterialCardView cardTwo,
            MaterialCardView cardThree, SubscriptionPlanBinding headerPlanInfo, MaterialCardView cardFour,
            ShapeableImageView imageOne, CircularProgressIndicator progressIndicator, MaterialTextView textOne,
            MaterialTextView textTwo, ShapeableImageView imageTwo, MaterialCardView cardFive, MaterialCardView cardSix,
            MaterialButton actionButton, ShapeableImageView imageThree, MaterialTextView textThree,
            MaterialTextView textFour, NestedScrollView scrollView, MaterialTextView textFive, MaterialTextView textSix,
            MaterialTextView textSeven, MaterialTextView textEight, MaterialTextView textNine, MaterialTextView textTen,
            MaterialTextView textEleven, Toolbar toolbar, MaterialCardView cardSeven, MaterialCardView cardEight,
            MaterialTextView textTwelve, MaterialTextView textThirteen, MaterialTextView textFourteen,
            MaterialTextView textFifteen, ShapeableImageView imageFour) {
        // Each field just takes the reference passed in, with no lookup and no null check here, so
        // a null argument stays null in its field.
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.headerPlanInfo = headerPlanInfo;
        this.cardFour = cardFour;
        this.imageOne = imageOne;
        this.progressIndicator = progressIndicator;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageTwo = imageTwo;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.actionButton = actionButton;
        this.imageThree = imageThree;
        this.textThree = textThree;
        this.textFour = textFour;
        this.scrollView = scrollView;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.toolbar = toolbar;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.imageFour = imageFour;
    }

    /**
     * ViewBinding's root returns the rootLayout given to the constructor, the same object on every
     * call.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
