/*
 * Holds typed references to twenty child views of the unified chat screen, among them toolbar,
 * header, avatar, messagesRecyclerView, the attachment buttons, input, sendButton and
 * recordButton. inflate builds the tree from chat_unified_fragment and passes it to bind, which
 * looks up every view by id in a fixed order. bind either returns a complete binding or throws
 * naming the first id it could not find. One EditText is exposed under two field names, so code
 * using either name works on the same widget.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

public final class ChatUnifiedFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final LinearLayout header;

    public final ShapeableImageView avatar;

    /**
     * Bound as a plain View, so only View methods such as visibility and background are available
     * without a cast; bind accepts any view class under this id.
     */
    public final View badge;

    public final TextView title;

    public final TextView subtitle;

    public final ImageView expand;

    public final ImageButton videocallButton;

    public final TextView disconnectedBanner;

    public final RecyclerView messagesRecyclerView;

    public final LinearLayout attachmentPanel;

    public final ImageButton galleryButton;

    public final ImageButton cameraButton;

    public final ImageButton fileButton;

    public final ImageButton attachButton;

    /**
     * A ViewSwitcher shows one of at most two children at a time; changing which one is shown goes
     * through showNext, showPrevious or setDisplayedChild on this field.
     */
    public final ViewSwitcher chatMessageViewSwitcher;

    /**
     * Found under R.id.input in bind; messageInput below is this same instance, not a second view.
     */
    public final EditText input;

    /** The message input, as the send button's listener names it. */
    public final EditText messageInput;

    public final TextView chatTextViewLength;

    public final ImageButton sendButton;

    public final ImageButton recordButton;

    /**
     * Takes one parameter fewer than there are view fields, because input fills both input and
     * messageInput. Nothing is validated here, so a binding built directly, outside bind, can
     * carry nulls or views from different trees.
     */
    public ChatUnifiedFragmentBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout header, ShapeableImageView avatar, View badge, TextView title, TextView subtitle, ImageView expand, ImageButton videocallButton, TextView disconnectedBanner, RecyclerView messagesRecyclerView, LinearLayout attachmentPanel, ImageButton galleryButton, ImageButton cameraButton, ImageButton fileButton, ImageButton attachButton, ViewSwitcher chatMessageViewSwitcher, EditText input, TextView chatTextViewLength, ImageButton sendButton, ImageButton recordButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.header = header;
        this.avatar = avatar;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.expand = expand;
        this.videocallButton = videocallButton;
        this.disconnectedBanner = disconnectedBanner;
        this.messagesRecyclerView = messagesRecyclerView;
        this.attachmentPanel = attachmentPanel;
        this.galleryButton = galleryButton;
        this.cameraButton = cameraButton;
        this.fileButton = fileButton;
        this.attachButton = attachButton;
        this.chatMessageViewSwitcher = chatMessageViewSwitcher;
        this.input = input;
        // Assigned from the same argument as input, so the two fields always point at one object:
        // text, listeners or focus set through either name act on a single EditText.
        this.messageInput = input;
        this.chatTextViewLength = chatTextViewLength;
        this.sendButton = sendButton;
        this.recordButton = recordButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and attaches by addView only when asked, so parent may be
     * null only when attachToParent is false; otherwise parent.addView throws before bind runs.
     */
    public static ChatUnifiedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_unified_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the order written, not id order: toolbar is checked first and recordButton
     * last. If both header and recordButton are absent, the exception names header, and after a
     * fix a rerun then reports recordButton. Every view is required, so a layout variant that
     * omits any of them cannot be bound.
     */
    public static ChatUnifiedFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.badge;
            // The variable is typed View, so this step fails only when the id is absent, never
            // because of the view's class.
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.expand;
            ImageView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }
            id = R.id.videocallButton;
            ImageButton videocallButton = ViewBindings.findChildViewById(rootView, id);
            if (videocallButton == null) {
                break missingId;
            }
            id = R.id.disconnectedBanner;
            TextView disconnectedBanner = ViewBindings.findChildViewById(rootView, id);
            if (disconnectedBanner == null) {
                break missingId;
            }
            id = R.id.messagesRecyclerView;
            RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (messagesRecyclerView == null) {
                break missingId;
            }
            id = R.id.attachmentPanel;
            LinearLayout attachmentPanel = ViewBindings.findChildViewById(rootView, id);
            if (attachmentPanel == null) {
                break missingId;
            }
            id = R.id.galleryButton;
            ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }
            id = R.id.cameraButton;
            ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            id = R.id.fileButton;
            ImageButton fileButton = ViewBindings.findChildViewById(rootView, id);
            if (fileButton == null) {
                break missingId;
            }
            id = R.id.attachButton;
            ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }
            id = R.id.chatMessageViewSwitcher;
            ViewSwitcher chatMessageViewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageViewSwitcher == null) {
                break missingId;
            }
            id = R.id.input;
            // One lookup feeds two fields, so renaming this id affects both input and messageInput
            // at once.
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.chatTextViewLength;
            TextView chatTextViewLength = ViewBindings.findChildViewById(rootView, id);
            if (chatTextViewLength == null) {
                break missingId;
            }
            id = R.id.sendButton;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.recordButton;
            ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }
            // Reached only when all twenty lookups succeeded; the cast still throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ChatUnifiedFragmentBinding((LinearLayout) rootView, toolbar, header, avatar, badge, title, subtitle, expand, videocallButton, disconnectedBanner, messagesRecyclerView, attachmentPanel, galleryButton, cameraButton, fileButton, attachButton, chatMessageViewSwitcher, input, chatTextViewLength, sendButton, recordButton);
        }
        // id still holds the value set just before the failed lookup, so getResourceName reports
        // that view in the form package:id/header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
