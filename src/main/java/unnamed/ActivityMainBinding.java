/*
 * Holds eighteen views of the main screen in final fields, each set once by the constructor, and
 * getRoot() returns the ConstraintLayout root. Callers read the fields directly. Nothing here
 * inflates, finds or checks a view, so a null passed in stays null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root view, which getRoot() returns.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonAddWatch;

    public final MaterialButton buttonBuyWatch;

    public final FloatingActionButton buttonChatList;

    public final FloatingActionButton buttonMyLocation;

    public final MaterialCardView disconnectedCard;

    public final MaterialButton disconnectedCardButton;

    public final ConstraintLayout loadingLayout;

    public final FrameLayout mapInfoOverlayContainer;

    public final LinearLayout noNetworkLayout;

    public final ConstraintLayout noWearersLayout;

    public final ShapeableImageView toolbarAlert;

    public final ConstraintLayout toolbarLayout;

    public final ShapeableImageView toolbarOpen;

    public final ProgressBar toolbarProgressBar;

    /**
     * A separate view from wearersRecyclerView. Both are RecyclerViews, so only their place in the
     * constructor's parameter list tells them apart.
     */
    public final RecyclerView wearerSelectorRecyclerView;

    public final ConstraintLayout wearersLayout;

    public final RecyclerView wearersRecyclerView;

    /**
     * Arguments must come in this exact order. Many share a type: five ConstraintLayouts
     * (rootView, loadingLayout, noWearersLayout, toolbarLayout, wearersLayout), three
     * MaterialButtons, two FloatingActionButtons, two ShapeableImageViews and two RecyclerViews.
     * Two swapped arguments of the same type still compile and quietly bind the wrong views.
     */
    public ActivityMainBinding(ConstraintLayout rootView, MaterialButton buttonAddWatch, MaterialButton buttonBuyWatch, FloatingActionButton buttonChatList, FloatingActionButton buttonMyLocation, MaterialCardView disconnectedCard, MaterialButton disconnectedCardButton, ConstraintLayout loadingLayout, FrameLayout mapInfoOverlayContainer, LinearLayout noNetworkLayout, ConstraintLayout noWearersLayout, ShapeableImageView toolbarAlert, ConstraintLayout toolbarLayout, ShapeableImageView toolbarOpen, ProgressBar toolbarProgressBar, RecyclerView wearerSelectorRecyclerView, ConstraintLayout wearersLayout, RecyclerView wearersRecyclerView) {
        this.rootView = rootView;
        this.buttonAddWatch = buttonAddWatch;
        this.buttonBuyWatch = buttonBuyWatch;
        this.buttonChatList = buttonChatList;
        this.buttonMyLocation = buttonMyLocation;
        this.disconnectedCard = disconnectedCard;
        this.disconnectedCardButton = disconnectedCardButton;
        this.loadingLayout = loadingLayout;
        this.mapInfoOverlayContainer = mapInfoOverlayContainer;
        this.noNetworkLayout = noNetworkLayout;
        this.noWearersLayout = noWearersLayout;
        this.toolbarAlert = toolbarAlert;
        this.toolbarLayout = toolbarLayout;
        this.toolbarOpen = toolbarOpen;
        this.toolbarProgressBar = toolbarProgressBar;
        this.wearerSelectorRecyclerView = wearerSelectorRecyclerView;
        this.wearersLayout = wearersLayout;
        this.wearersRecyclerView = wearersRecyclerView;
    }

    /**
     * Typed as ConstraintLayout to spare callers a cast from View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
