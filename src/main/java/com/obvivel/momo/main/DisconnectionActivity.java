/*
 * Shows a screen about disconnections: it inflates one layout, checks that each expected child
 * view is present, and then sets up the contact button, the toolbar and the window insets. Control
 * starts in the constructor, which registers an injector listener. onCreate first calls
 * performOnCreate, which runs the superclass onCreate and takes the saved-state holder from the
 * lazily built component manager. After the view checks it stores a binding with the root, the
 * button and the toolbar, and reads the button's layout margin. onDestroy later clears the same
 * holder, so it relies on performOnCreate having run.
 */
package com.obvivel.momo.main;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import unnamed.ActivityDisconnectionBinding;
import unnamed.ActivityInjector;
import unnamed.DisconnectionClickListener;
import unnamed.DisconnectionInsetsListener;

public final class DisconnectionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned 0 in the static initializer at the end of the class, not at this declaration; as a
     * static final int it can be read without an instance.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Stays null until onCreate has found every required view and built it. Each later read in
     * onCreate copies it into a local and checks that copy, throwing
     * UninitializedPropertyAccessException with the name binding if it is null.
     */
    public ActivityDisconnectionBinding binding;
    /**
     * The contact button's bottom margin in pixels, as the inflated layout declares it, or 0 when
     * the button's params carry no margins. It is read right after setContentView and before the
     * insets listener is attached, so nothing in this class has changed the margin yet.
     */
    public int buttonBottomMargin;

    /**
     * Monitor for componentManager's double-checked locking; it guards only the creation of
     * componentManagerInstance.
     */
    public final Object lock = new Object();

    /**
     * volatile so that a thread reading the field outside the lock sees a fully built manager once
     * another thread has assigned it inside the lock.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public boolean injected = false;
    /**
     * Set in performOnCreate and cleared in onDestroy; it is null before the first call and only
     * becomes non-null once performOnCreate has run.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * ComponentActivity dispatches listeners added through addOnContextAvailableListener during
     * its own onCreate, which here is reached through performOnCreate. The injector must therefore
     * be registered in the constructor, before onCreate runs; the activity and the value 8 are
     * passed to it as they stand.
     */
    public DisconnectionActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 8));
    }

    /**
     * Creates the component manager at most once per activity and returns the same instance on
     * every call, whichever thread asks first.
     */
    public final ActivityComponentManager componentManager()
    {
        // First check without the lock: once the field is set, callers return at once and never
        // contend for the monitor.
        if(this.componentManagerInstance == null)
        {
            synchronized(this.lock)
            {
                // Second check inside the lock: two threads can both pass the first check, and
                // only the one that enters first creates the manager; the other finds it already
                // set.
                if(this.componentManagerInstance == null)
                {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManagerInstance;
    }

    /**
     * Goes through componentManager, so the first call to either method creates the manager if
     * onCreate has not done so yet.
     */
    @Override
    public final Object generatedComponent()
    {
        return this.componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass's default factory in the activity factory from the dependency-injection
     * runtime and passes the superclass factory as the one it falls back on. Any ViewModelProvider
     * built on this activity without its own factory goes through this wrapper.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Order matters here: the superclass onCreate runs first, and so do the context-available
     * listeners it dispatches. Only then is the saved-state holder taken from the component
     * manager and stored in savedStateHandleHolder.
     */
    public final void performOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // The activity's default ViewModel creation extras are passed to the holder only when it
        // reports itself invalid. A holder that is already valid is left unchanged.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: the superclass onCreate and the holder setup have to run before any
        // view work or call on the window.
        performOnCreate(savedInstanceState);
        Timber.w((String) null);
        // Lets the content draw behind the system bars. The insets listener attached to the root
        // further down is where the system bar sizes are received.
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached, so the root's layout params are not set from a
        // parent; the root becomes the content view only through setContentView below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_disconnection, null, false);

        // Every view of the layout must be present; id2 holds the one being checked for the error message.
        int id2 = R.id.app_bar_guide;
        // findChildViewById searches the descendants of the inflated root for the id and returns
        // null when it finds none; the next line's cast applies only to a non-null result.
        View view = ViewBindings.findChildViewById(inflate, R.id.app_bar_guide);
        // Casting a non-null view of the wrong type throws ClassCastException before the null
        // test, so a view with the right id but a different class never reaches the missing-view
        // message. The same holds for every cast in this chain.
        if ((Guideline)view != null)
        {
            id2 = R.id.appBarLayout;
            view = ViewBindings.findChildViewById(inflate, R.id.appBarLayout);
            if ((AppBarLayout) view != null)
            {
                id2 = R.id.button_contact_us;
                view = ViewBindings.findChildViewById(inflate, R.id.button_contact_us);
                // The button is kept in a local because the binding and the click listener need
                // it; most of the other checked views are only tested for presence and then
                // dropped.
                MaterialButton button = (MaterialButton) view;
                if (button != null)
                {
                    id2 = R.id.collapsing_toolbar;
                    view = ViewBindings.findChildViewById(inflate, R.id.collapsing_toolbar);
                    if ((CollapsingToolbarLayout) view != null) {
                        // The checks run in a fixed order and stop at the first miss, so when
                        // several views are absent, only the one earliest in this order is named
                        // in the exception.
                        id2 = R.id.header;
                        view = ViewBindings.findChildViewById(inflate, R.id.header);
                        if ((ConstraintLayout) view != null) {
                            id2 = R.id.header_image;
                            view = ViewBindings.findChildViewById(inflate, R.id.header_image);
                            if ((ShapeableImageView) view != null) {
                                id2 = R.id.header_title;
                                view = ViewBindings.findChildViewById(inflate, R.id.header_title);
                                if ((MaterialTextView) view != null) {
                                    id2 = R.id.measure_1;
                                    view = ViewBindings.findChildViewById(inflate, R.id.measure_1);
                                    if ((MaterialCardView) view != null) {
                                        id2 = R.id.measure_1_image;
                                        view = ViewBindings.findChildViewById(inflate, R.id.measure_1_image);
                                        if ((ShapeableImageView) view != null) {
                                            id2 = R.id.measure_1_subtitle;
                                            view = ViewBindings.findChildViewById(inflate, R.id.measure_1_subtitle);
                                            if ((MaterialTextView) view != null) {
                                                id2 = R.id.measure_1_title;
                                                view = ViewBindings.findChildViewById(inflate, R.id.measure_1_title);
                                                if ((MaterialTextView) view != null) {
                                                    id2 = R.id.measure_2;
                                                    view = ViewBindings.findChildViewById(inflate, R.id.measure_2);
                                                    if ((MaterialCardView) view != null) {
                                                        id2 = R.id.measure_2_image;
                                                        view = ViewBindings.findChildViewById(inflate, R.id.measure_2_image);
                                                        if ((ShapeableImageView) view != null) {
                                                            id2 = R.id.measure_2_subtitle;
                                                            view = ViewBindings.findChildViewById(inflate, R.id.measure_2_subtitle);
                                                            if ((MaterialTextView) view != null) {
                                                                id2 = R.id.measure_2_title;
                                                                view = ViewBindings.findChildViewById(inflate, R.id.measure_2_title);
                                                                if ((MaterialTextView) view != null) {
                                                                    id2 = R.id.measure_3;
                                                                    view = ViewBindings.findChildViewById(inflate, R.id.measure_3);
                                                                    if ((MaterialCardView) view != null) {
                                                                        id2 = R.id.measure_3_image;
                                                                        view = ViewBindings.findChildViewById(inflate, R.id.measure_3_image);
                                                                        if ((ShapeableImageView) view != null) {
                                                                            id2 = R.id.measure_3_subtitle;
                                                                            view = ViewBindings.findChildViewById(inflate, R.id.measure_3_subtitle);
                                                                            if ((MaterialTextView) view != null) {
                                                                                id2 = R.id.measure_3_title;
                                                                                view = ViewBindings.findChildViewById(inflate, R.id.measure_3_title);
                                                                                if ((MaterialTextView) view != null) {
                                                                                    id2 = R.id.measures_layout;
                                                                                    view = ViewBindings.findChildViewById(inflate, R.id.measures_layout);
                                                                                    if ((LinearLayout) view != null) {
                                                                                        id2 = R.id.measures_title;
                                                                                        view = ViewBindings.findChildViewById(inflate, R.id.measures_title);
                                                                                        if ((MaterialTextView) view != null) {
                                                                                            id2 = R.id.problem_persist;
                                                                                            view = ViewBindings.findChildViewById(inflate, R.id.problem_persist);
                                                                                            if ((MaterialTextView) view != null) {
                                                                                                id2 = R.id.reason_1_description;
                                                                                                view = ViewBindings.findChildViewById(inflate, R.id.reason_1_description);
                                                                                                if ((MaterialTextView) view != null) {
                                                                                                    id2 = R.id.reason_1_image;
                                                                                                    view = ViewBindings.findChildViewById(inflate, R.id.reason_1_image);
                                                                                                    if ((ShapeableImageView) view != null) {
                                                                                                        id2 = R.id.reason_1_title;
                                                                                                        view = ViewBindings.findChildViewById(inflate, R.id.reason_1_title);
                                                                                                        if ((MaterialTextView) view != null) {
                                                                                                            id2 = R.id.reason_2_description;
                                                                                                            view = ViewBindings.findChildViewById(inflate, R.id.reason_2_description);
                                                                                                            if ((MaterialTextView) view != null) {
                                                                                                                id2 = R.id.reason_2_image;
                                                                                                                view = ViewBindings.findChildViewById(inflate, R.id.reason_2_image);
                                                                                                                if ((ShapeableImageView) view != null) {
                                                                                                                    id2 = R.id.reason_2_title;
                                                                                                                    view = ViewBindings.findChildViewById(inflate, R.id.reason_2_title);
                                                                                                                    if ((MaterialTextView) view != null) {
                                                                                                                        id2 = R.id.reason_3_description;
                                                                                                                        view = ViewBindings.findChildViewById(inflate, R.id.reason_3_description);
                                                                                                                        if ((MaterialTextView) view != null) {
                                                                                                                            id2 = R.id.reason_3_image;
                                                                                                                            view = ViewBindings.findChildViewById(inflate, R.id.reason_3_image);
                                                                                                                            if ((ShapeableImageView) view != null) {
                                                                                                                                id2 = R.id.reason_3_title;
                                                                                                                                view = ViewBindings.findChildViewById(inflate, R.id.reason_3_title);
                                                                                                                                if ((MaterialTextView) view != null) {
                                                                                                                                    id2 = R.id.reason_4_description;
                                                                                                                                    view = ViewBindings.findChildViewById(inflate, R.id.reason_4_description);
                                                                                                                                    if ((MaterialTextView) view != null) {
                                                                                                                                        id2 = R.id.reason_4_image;
                                                                                                                                        view = ViewBindings.findChildViewById(inflate, R.id.reason_4_image);
                                                                                                                                        if ((ShapeableImageView) view != null) {
                                                                                                                                            id2 = R.id.reason_4_title;
                                                                                                                                            view = ViewBindings.findChildViewById(inflate, R.id.reason_4_title);
                                                                                                                                            if ((MaterialTextView) view != null) {
                                                                                                                                                id2 = R.id.reason_5_description;
                                                                                                                                                view = ViewBindings.findChildViewById(inflate, R.id.reason_5_description);
                                                                                                                                                if ((MaterialTextView) view != null) {
                                                                                                                                                    id2 = R.id.reason_5_image;
                                                                                                                                                    view = ViewBindings.findChildViewById(inflate, R.id.reason_5_image);
                                                                                                                                                    if ((ShapeableImageView) view != null) {
                                                                                                                                                        id2 = R.id.reason_5_title;
                                                                                                                                                        view = ViewBindings.findChildViewById(inflate, R.id.reason_5_title);
                                                                                                                                                        if ((MaterialTextView) view != null) {
                                                                                                                                                            id2 = R.id.reasons_card;
                                                                                                                                                            view = ViewBindings.findChildViewById(inflate, R.id.reasons_card);
                                                                                                                                                            if ((MaterialCardView) view != null) {
                                                                                                                                                                id2 = R.id.reasons_title;
                                                                                                                                                                view = ViewBindings.findChildViewById(inflate, R.id.reasons_title);
                                                                                                                                                                if ((MaterialTextView) view != null) {
                                                                                                                                                                    id2 = R.id.toolbar;
                                                                                                                                                                    view = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                                                                                                    // Last view in the chain; like the button, the
                                                                                                                                                                    // toolbar is kept for the binding.
                                                                                                                                                                    Toolbar toolbar = (Toolbar) view;
                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                        // The inflated root itself must be a
                                                                                                                                                                        // ConstraintLayout; otherwise this cast throws
                                                                                                                                                                        // ClassCastException, even though all the child
                                                                                                                                                                        // views were found.
                                                                                                                                                                        ConstraintLayout layout = (ConstraintLayout) inflate;
                                                                                                                                                                        // The binding holds only the root, the contact
                                                                                                                                                                        // button and the toolbar; none of the other views
                                                                                                                                                                        // checked above are stored in it.
                                                                                                                                                                        this.binding = new ActivityDisconnectionBinding(layout, button, toolbar);
                                                                                                                                                                        // The root becomes the content view only after every
                                                                                                                                                                        // check has passed. On the throwing path below, no
                                                                                                                                                                        // content view is set.
                                                                                                                                                                        setContentView(layout);
                                                                                                                                                                        ActivityDisconnectionBinding buttonBinding = binding;
                                                                                                                                                                        // binding was assigned just above on this thread, so
                                                                                                                                                                        // this guard passes here. The call on the next line
                                                                                                                                                                        // always throws, and throw null exists only so that
                                                                                                                                                                        // this branch visibly ends the method.
                                                                                                                                                                        if (buttonBinding == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        // The stored button is cast back to MaterialButton;
                                                                                                                                                                        // its layout params come from its parent in the
                                                                                                                                                                        // inflated layout.
                                                                                                                                                                        ViewGroup.LayoutParams layoutParams = ((MaterialButton) buttonBinding.button).getLayoutParams();
                                                                                                                                                                        ViewGroup.MarginLayoutParams buttonLayoutParams;
                                                                                                                                                                        // instanceof is false for null as well, so a button
                                                                                                                                                                        // with null params and a button with non-margin
                                                                                                                                                                        // params both end up with buttonLayoutParams set to
                                                                                                                                                                        // null.
                                                                                                                                                                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                                                                                                                                                            buttonLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                                                                                                                                                        } else {
                                                                                                                                                                            buttonLayoutParams = null;
                                                                                                                                                                        }
                                                                                                                                                                        // Example: a bottom margin of 24dp on a screen with
                                                                                                                                                                        // density 2.0 is stored as 48 pixels; without margin
                                                                                                                                                                        // params the result is 0. The value is read once
                                                                                                                                                                        // here and is not refreshed if the margin changes
                                                                                                                                                                        // later.
                                                                                                                                                                        buttonBottomMargin = buttonLayoutParams != null ? buttonLayoutParams.bottomMargin : 0;
                                                                                                                                                                        Window window = this.getWindow();
                                                                                                                                                                        // Passing false turns off the light status-bar
                                                                                                                                                                        // appearance, so the system draws light-coloured
                                                                                                                                                                        // status bar icons, meant for a dark area behind the
                                                                                                                                                                        // bar. The decor view is the view the controller
                                                                                                                                                                        // acts on.
                                                                                                                                                                        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
                                                                                                                                                                        ActivityDisconnectionBinding insetsBinding = binding;
                                                                                                                                                                        if (insetsBinding == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        // insetsBinding.root is the same ConstraintLayout
                                                                                                                                                                        // that was just set as the content view.
                                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) insetsBinding.root;
                                                                                                                                                                        // Insets dispatched to the root go to this listener,
                                                                                                                                                                        // which is given the activity itself. With
                                                                                                                                                                        // edge-to-edge enabled above, this is where system
                                                                                                                                                                        // bar sizes reach the screen; a later call to
                                                                                                                                                                        // setOnApplyWindowInsetsListener on the same root
                                                                                                                                                                        // would replace it.
                                                                                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(root, new DisconnectionInsetsListener(this));
                                                                                                                                                                        Timber.w((String) null);
                                                                                                                                                                        ActivityDisconnectionBinding toolbarBinding = binding;
                                                                                                                                                                        if (toolbarBinding == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        // The toolbar must be installed as the support
                                                                                                                                                                        // action bar before getSupportActionBar can return a
                                                                                                                                                                        // bar backed by it.
                                                                                                                                                                        setSupportActionBar((Toolbar) toolbarBinding.toolbar);
                                                                                                                                                                        ActionBar supportActionBar = getSupportActionBar();

                                                                                                                                                                        // getSupportActionBar can return null; in that case
                                                                                                                                                                        // the title, home button and up arrow are all left
                                                                                                                                                                        // unset, but the listeners below are still attached.
                                                                                                                                                                        if (supportActionBar != null)
                                                                                                                                                                        {
                                                                                                                                                                            // The title comes from a string resource, so it
                                                                                                                                                                            // follows the device locale.
                                                                                                                                                                            String title = getString(R.string.disconnection_info_title);
                                                                                                                                                                            supportActionBar.setTitle(title);
                                                                                                                                                                            // These two calls enable the home button and show
                                                                                                                                                                            // the up arrow; a tap on that arrow reaches the
                                                                                                                                                                            // navigation listener set just after this block.
                                                                                                                                                                            supportActionBar.setHomeButtonEnabled(true);
                                                                                                                                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                                                            supportActionBar.show();
                                                                                                                                                                        }
                                                                                                                                                                        ActivityDisconnectionBinding navigationBinding = binding;
                                                                                                                                                                        if (navigationBinding == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        ((Toolbar) navigationBinding.toolbar).setNavigationOnClickListener(new DisconnectionClickListener(this, 0));
                                                                                                                                                                        Timber.w((String) null);
                                                                                                                                                                        ActivityDisconnectionBinding contactBinding = binding;
                                                                                                                                                                        if (contactBinding == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        ((MaterialButton) contactBinding.button).setOnClickListener(new DisconnectionClickListener(this, 1));
                                                                                                                                                                        // Leaves the method on success; only a failed check
                                                                                                                                                                        // falls through the nested blocks to the throw
                                                                                                                                                                        // below.
                                                                                                                                                                        return;

                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id2 names the first view that was not found. getResourceName gives the
        // package:type/entry form, for example com.obvivel.momo:id/header_title. Reaching this
        // point leaves binding null and sets no content view.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id2));
    }

    /**
     * savedStateHandleHolder is set in performOnCreate, which runs before the view checks. So even
     * when onCreate throws for a missing view, the holder is not null here, as long as
     * performOnCreate itself completed.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Called after the superclass onDestroy.
        this.savedStateHandleHolder.clear();
    }
    static {
        // The only assignment of DEFAULT_FLAG; it runs once when the class is initialised.
        DEFAULT_FLAG = 0;
    }
}
