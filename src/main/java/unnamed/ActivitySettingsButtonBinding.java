/*
 * Holds view bindings for several screens in one class. Static factories inflate a layout, look up
 * its required child views by id, and throw a NullPointerException naming the first one that is
 * absent. inflateAlreadyLinked, inflateEnableBluetooth and inflateAdminData fill the named view
 * fields through require. e, f and g nest their lookups and keep their views in the generic slots
 * a to e. Which fields carry values depends on the factory or constructor used, so callers must
 * read the fields that match how the instance was built.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.AccessToken;
import com.facebook.CurrentAccessTokenExpirationBroadcastReceiver;
import com.facebook.FacebookException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavGraph;
import androidx.navigation.NavDestination;
import androidx.core.app.TaskStackBuilder;
import com.facebook.HttpMethod;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavController;

public final class ActivitySettingsButtonBinding {
    /**
     * These slots change meaning with the constructor. In a row built by the first public
     * constructor, a and b are the delete and edit views. When built through e, f or g, a holds
     * the inflated root and b to e the kept child views. In the three inflate factories, a and b
     * are null. Because a and b are final, every constructor must assign them.
     */
    public final Object a;
    public final Object b;
    public Object c;
    public Object d;
    public Object e;

    /** Read and left unused by the list rows that ViewTypeAdapter builds. */
    public static final Object placeholder = new Object();
    /**
     * The private constructor and the row constructor set root. Only the row constructor sets
     * first to fourth, taking its view arguments in order.
     */
    public View root;
    public View first;
    public View second;
    public View third;
    public View fourth;

    /**
     * The views of the add-watch and link-watch screens bound by this class (null in its other
     * roles): already linked (actionButton, descriptionText), enable Bluetooth (titleText,
     * descriptionText, progressIndicator, primaryButton, secondaryButton) and the admin data form
     * (root, photoView, binding, which includedLayout also names, and primaryButton).
     */
    public View actionButton;
    public View descriptionText;
    public View titleText;
    public View progressIndicator;
    public View primaryButton;
    public View secondaryButton;
    public View photoView;
    public Object binding;
    public Object includedLayout;

    /**
     * Used by the three inflate factories. a and b are written only because they are final; every
     * other field starts as null until the factory fills it.
     */
    private ActivitySettingsButtonBinding(View root) {
        this.a = null;
        this.b = null;
        this.root = root;
    }

    /**
     * Searches the whole tree under root, not only direct children. An absent view becomes a
     * NullPointerException whose message carries the full package:type/entry resource name, so a
     * broken layout fails at inflation rather than on first use.
     */
    private static View require(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** add_watch_already_linked_fragment. */
    public static ActivitySettingsButtonBinding inflateAlreadyLinked(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout parameters for the root, and the
        // caller must add binding.root to a container itself. The view with id back_button is
        // stored as secondaryButton.
        ActivitySettingsButtonBinding binding = new ActivitySettingsButtonBinding(inflater.inflate(R.layout.add_watch_already_linked_fragment, parent, false));
        binding.actionButton = require(binding.root, R.id.action_button);
        binding.descriptionText = require(binding.root, R.id.description_text);
        binding.secondaryButton = require(binding.root, R.id.back_button);
        return binding;
    }

    /** add_watch_enable_bluetooth_fragment. */
    public static ActivitySettingsButtonBinding inflateEnableBluetooth(LayoutInflater inflater, ViewGroup parent) {
        // Each lookup throws at once through require, so a missing view stops the factory before
        // any later field is set.
        ActivitySettingsButtonBinding binding = new ActivitySettingsButtonBinding(inflater.inflate(R.layout.add_watch_enable_bluetooth_fragment, parent, false));
        binding.titleText = require(binding.root, R.id.title_text);
        binding.descriptionText = require(binding.root, R.id.description_text);
        binding.progressIndicator = require(binding.root, R.id.progress_indicator);
        binding.primaryButton = require(binding.root, R.id.primary_button);
        binding.secondaryButton = require(binding.root, R.id.secondary_button);
        return binding;
    }

    /** linkwatch_fragment_admin_data, with the admin's form (linkwatch_cardview_admin_data) included. */
    public static ActivitySettingsButtonBinding inflateAdminData(LayoutInflater inflater, ViewGroup parent) {
        ActivitySettingsButtonBinding binding = new ActivitySettingsButtonBinding(inflater.inflate(R.layout.linkwatch_fragment_admin_data, parent, false));
        // titleText holds the view with id toolbar here, not a separate title view.
        binding.titleText = require(binding.root, R.id.toolbar);
        binding.photoView = require(binding.root, R.id.photo_view);
        binding.primaryButton = require(binding.root, R.id.button_next);
        // The included form's root is wrapped once, and both binding and includedLayout point to
        // that same wrapper object.
        binding.binding = new LinkwatchCardviewAdminDataBinding(require(binding.root, R.id.included_layout));
        binding.includedLayout = binding.binding;
        return binding;
    }

    /**
     * A row of the Hey Momo facts list: its card, the delete and edit buttons, the fact type and
     * the fact value.
     */
    /** A fact row (delete, edit, type, value) or a group member row (avatar, detail, name, role badge). */
    public ActivitySettingsButtonBinding(View root, android.widget.ImageView deleteButton, View editButton, TextView type, View value) {
        // a and b alias first and second, so code reading either the generic slots or the named
        // slots sees the same delete and edit views.
        this.a = deleteButton;
        this.b = editButton;
        this.root = root;
        this.first = deleteButton;
        this.second = editButton;
        this.third = type;
        this.fourth = value;
    }

    /**
     * Stores its five arguments as given in a to e. e, f and g reach this overload because their
     * second argument is a MaterialButton or a rating bar, not an ImageView, so the row
     * constructor does not apply. As a result the inflated root lands in a.
     */
    public ActivitySettingsButtonBinding(Object adapter, Object layoutDirection, Object viewHolderBinder, Object viewHolderMetadata, Object viewHolderClassWrapperCache) {
        this.a = adapter;
        this.b = layoutDirection;
        this.c = viewHolderBinder;
        this.d = viewHolderMetadata;
        this.e = viewHolderClassWrapperCache;
    }

    /**
     * Keeps the button in a and the next four views in b to e, in the order given.
     */
    public ActivitySettingsButtonBinding(ViewGroup root, MaterialButton button, View view, View view1, View view2, View view3) {
        a = button;
        b = view;
        c = view1;
        d = view2;
        e = view3;
    }

    /**
     * Inflates the time-selection dialog with a null parent. The root therefore gets no layout
     * parameters from a container and is not attached, so whoever shows the dialog must place it.
     */
    public static ActivitySettingsButtonBinding e(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_select_time, null, false);
        // missingId is advanced just before each lookup, so when a lookup returns null the final
        // throw names that view. For example, if save_button exists but hours_picker does not, the
        // message names hours_picker.
        int missingId = R.id.button_save;
        MaterialButton saveButton = (MaterialButton)ViewBindings.findChildViewById(root, R.id.button_save);
        if (saveButton != null) {
            missingId = R.id.hours_picker;
            NumberPicker hoursPicker = (NumberPicker)ViewBindings.findChildViewById(root, R.id.hours_picker);
            if (hoursPicker != null) {
                missingId = R.id.minutes_picker;
                NumberPicker minutesPicker = (NumberPicker)ViewBindings.findChildViewById(root, R.id.minutes_picker);
                if (minutesPicker != null) {
                    missingId = R.id.number_picker_card;
                    MaterialCardView numberPickerCard = (MaterialCardView)ViewBindings.findChildViewById(root, R.id.number_picker_card);
                    if (numberPickerCard != null) {
                        missingId = R.id.text_time_preview;
                        TextView timePreview = (TextView)ViewBindings.findChildViewById(root, R.id.text_time_preview);
                        if (timePreview != null) {
                            missingId = R.id.text_title;
                            TextView title = (TextView)ViewBindings.findChildViewById(root, R.id.text_title);
                            if (title != null) {
                                missingId = R.id.time_layout;
                                MaterialCardView timeLayout = (MaterialCardView)ViewBindings.findChildViewById(root, R.id.time_layout);
                                if (timeLayout != null) {
                                    // The number picker card, title and time layout are checked
                                    // for presence only and are not kept. The result holds the
                                    // root in a and the save button, hours picker, minutes picker
                                    // and time preview in b to e. The cast needs the layout root
                                    // to be a ConstraintLayout.
                                    return new ActivitySettingsButtonBinding((ConstraintLayout)root, saveButton, hoursPicker, minutesPicker, timePreview);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; missingId still holds the id set just
        // before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Binds the ended-call screen with the same nested lookup. missingId names the view whose
     * lookup failed, e.g. contact_name when the contact image was found but the name was not.
     */
    public static ActivitySettingsButtonBinding f(LayoutInflater inflater, ViewGroup group) {
        View root = inflater.inflate(R.layout.fragment_end_call, group, false);
        int missingId = R.id.call_feedback_text;
        TextView feedbackText = (TextView)ViewBindings.findChildViewById(root, R.id.call_feedback_text);
        if (feedbackText != null) {
            missingId = R.id.call_rating;
            AppCompatRatingBar callRating = (AppCompatRatingBar)ViewBindings.findChildViewById(root, R.id.call_rating);
            if (callRating != null) {
                missingId = R.id.cardView;
                CardView cardView = (CardView)ViewBindings.findChildViewById(root, R.id.cardView);
                if (cardView != null) {
                    missingId = R.id.contact_image;
                    ShapeableImageView contactImage = (ShapeableImageView)ViewBindings.findChildViewById(root, R.id.contact_image);
                    if (contactImage != null) {
                        missingId = R.id.contact_name;
                        TextView contactName = (TextView)ViewBindings.findChildViewById(root, R.id.contact_name);
                        if (contactName != null) {
                            missingId = R.id.end_button;
                            MaterialButton endButton = (MaterialButton)ViewBindings.findChildViewById(root, R.id.end_button);
                            if (endButton != null) {
                                missingId = R.id.logo;
                                ShapeableImageView logo = (ShapeableImageView)ViewBindings.findChildViewById(root, R.id.logo);
                                if (logo != null) {
                                    missingId = R.id.reason;
                                    TextView reason = (TextView)ViewBindings.findChildViewById(root, R.id.reason);
                                    if (reason != null) {
                                        missingId = R.id.videocall_ended_title;
                                        TextView endedTitle = (TextView)ViewBindings.findChildViewById(root, R.id.videocall_ended_title);
                                        if (endedTitle != null) {
                                            // Only the rating bar, contact image, contact name and
                                            // end button are kept, in b to e after the root in a.
                                            // The feedback text, card, logo, reason and title are
                                            // checked for presence only. The cast needs the layout
                                            // root to be a FrameLayout.
                                            return new ActivitySettingsButtonBinding((FrameLayout) root, callRating, contactImage, contactName, endButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Binds the incoming-call screen. The answer button is looked up first, so a layout missing
     * both call buttons reports answerButton.
     */
    public static ActivitySettingsButtonBinding g(LayoutInflater inflater, ViewGroup group) {
        View root = inflater.inflate(R.layout.fragment_ringing_incoming, group, false);
        int missingId = R.id.answerButton;
        MaterialButton answerButton = (MaterialButton)ViewBindings.findChildViewById(root, R.id.answerButton);
        if (answerButton != null) {
            missingId = R.id.contact_image;
            ShapeableImageView contactImage = (ShapeableImageView)ViewBindings.findChildViewById(root, R.id.contact_image);
            if (contactImage != null) {
                missingId = R.id.contact_name;
                TextView contactName = (TextView)ViewBindings.findChildViewById(root, R.id.contact_name);
                if (contactName != null) {
                    missingId = R.id.declineButton;
                    MaterialButton declineButton = (MaterialButton)ViewBindings.findChildViewById(root, R.id.declineButton);
                    if (declineButton != null) {
                        missingId = R.id.logo;
                        ShapeableImageView logo = (ShapeableImageView)ViewBindings.findChildViewById(root, R.id.logo);
                        if (logo != null) {
                            missingId = R.id.videocall_incoming_title;
                            TextView incomingTitle = (TextView)ViewBindings.findChildViewById(root, R.id.videocall_incoming_title);
                            if (incomingTitle != null) {
                                // The answer button, contact image, contact name and decline
                                // button go to b to e, with the root in a. The logo and title are
                                // presence checks only.
                                return new ActivitySettingsButtonBinding((FrameLayout) root, answerButton, contactImage, contactName, declineButton);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
