/*
 * Adapter that renders one of four row kinds, fixed per instance by viewType rather than chosen
 * per position: linked watch users (0), a single avatar choice (1), pending link requests (2) and
 * reminders (3). onCreateViewHolder inflates a holder for that kind and stores its binding in the
 * shared binding field. onBindViewHolder then reads the item at the position from items (or from
 * extra for avatars) and wires the row's views and click listeners back to this adapter.
 * getItemCount uses the same switch, so the backing collection must match the kind the constructor
 * set.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ItemRemindersListBinding;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import timber.log.Timber;

public final class MultiViewAdapter  extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Context the rows take strings and drawables from; the avatar constructor stores a
     * WatchContactsActivity here, and getItemCount's default branch casts it to a List.
     */
    public Object source;
    /**
     * Row data: an ArrayList of WatchUser or Reminder objects from the list constructor, but the
     * passed ImageView from the avatar constructor, so only types 0, 2 and 3 cast it to a list.
     */
    public final Object items;
    /**
     * Starts as the avatar constructor's ViewFlipper and is replaced by each onCreateViewHolder
     * call for types 0, 2 and 3, so it holds only the most recently inflated binding while each
     * holder keeps its own.
     */
    public Object binding;
    /**
     * Avatar drawable ids for view type 1; set only by the avatar constructor and null otherwise.
     */
    public Object extra;
    /**
     * Fixed per instance; every switch in the adapter branches on it instead of on the position.
     */
    public final int viewType;

    // AvatarViewHolder constructor
    public MultiViewAdapter(WatchContactsActivity watchContactsActivity, ViewFlipper viewFlipper, ImageView extraImage) {
        // Type 1 makes getItemCount read the length of extra, so the one-entry array below yields
        // exactly one avatar row.
        this.viewType = 1;
        this.source = watchContactsActivity;
        this.binding = viewFlipper;
        this.items = extraImage;
        Integer[] avatarItems = new Integer[]{
            R.drawable.avatar_person
        };
        this.extra = avatarItems;
    }
    // Constructor for the watch user, pending request and reminder lists
    public MultiViewAdapter(Context context, int i) {
        // The caller picks the row kind; extra stays null here, so type 1 cannot be used with this
        // constructor.
        this.viewType = i;
        this.source = context;
        // Starts empty, so the list shows no rows until items are added to this list.
        this.items = new ArrayList<>();

    }
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: // WatchUserViewHolder
                WatchUserViewHolder watchUserViewHolder = (WatchUserViewHolder) holder;
                Context context = (Context) source;
                ArrayList arrayList = (ArrayList) items;
                watchUserViewHolder.getClass();
                Object obj = arrayList.get(position);
                WatchUser watchUser = (WatchUser) obj;
                // A missing firstName falls back to the no-name string and a missing lastName to
                // an empty string; both are then filled into item_watch_name.
                String str = (!watchUser.getUser().has("firstName") ? context.getString(R.string.user_no_name) : watchUser.getUser().getString("firstName"));
                String string = watchUser.getUser().has("lastName") ? watchUser.getUser().getString("lastName") : "";
                ParseFile avatar = watchUser.getUser().getParseFile("image");
                ItemWatchUserBinding itemWatchUserBinding = watchUserViewHolder.binding;
                // Users with an image have its URL loaded through Glide and cropped to a circle;
                // others get the person placeholder drawable.
                if (avatar != null) {
                    com.bumptech.glide.Glide.with(((ShapeableImageView) itemWatchUserBinding.avatarImage).getContext()).load(avatar.getUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ShapeableImageView) itemWatchUserBinding.avatarImage);
                } else {
                    ((ShapeableImageView) itemWatchUserBinding.avatarImage).setImageResource(R.drawable.avatar_person);
                }
                ((TextView) watchUserViewHolder.binding.nameText).setText(context.getString(R.string.item_watch_name, str, string));
                // Linked rows show the user's last update time in short date and short time style
                // for the device's format locale.
                Date updatedAt = watchUser.getUpdatedAt();
                DateFormat updatedFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault(Locale.Category.FORMAT));
                // The time is shown in the device zone.
                updatedFormat.setTimeZone(TimeZone.getDefault());
                ((TextView) watchUserViewHolder.binding.dateText).setText(updatedFormat.format(updatedAt));
                ((TextView) watchUserViewHolder.binding.statusText).setText(R.string.pending_request_status_linked);
                ((MaterialCardView) itemWatchUserBinding.card).setOnClickListener(new ClickDispatcher(0, this, watchUser));
                ((MaterialCardView) itemWatchUserBinding.card).setOnLongClickListener(new ItemLongClickListener(0, this, watchUser));
                // The switch gets a ClickActionListener with code 0 for this user, and its checked
                // state mirrors getPermissionEnable.
                SwitchMaterial permissionSwitch = (SwitchMaterial) itemWatchUserBinding.permissionSwitch;
                permissionSwitch.setOnClickListener(new ClickActionListener(this, watchUser, permissionSwitch, 0));
                permissionSwitch.setChecked(watchUser.getPermissionEnable());
                // Linked rows hide the accept and reject buttons (8 is View.GONE) and show the
                // permission switch (0 is View.VISIBLE), because the same ItemWatchUserBinding
                // layout also serves pending requests.
                ItemWatchUserBinding itemWatchUserBinding2 = watchUserViewHolder.binding;
                ((ImageButton) itemWatchUserBinding2.acceptButton).setVisibility(8);
                ((ImageButton) itemWatchUserBinding2.rejectButton).setVisibility(8);
                ((SwitchMaterial) itemWatchUserBinding2.permissionSwitch).setVisibility(0);
                break;
            case 1: // AvatarViewHolder
                AvatarViewHolder2 avatarViewHolder2 = (AvatarViewHolder2) holder;
                avatarViewHolder2.getClass();
                // The drawable id at this position drives both the Glide load and, through
                // intValue, the click listener of any non-first row.
                Integer avatarRes = ((Integer[]) extra)[position];
                int intValue = avatarRes;
                RequestBuilder avatarRequest = com.bumptech.glide.Glide.with(avatarViewHolder2.itemView).load(avatarRes);
                avatarRequest.into(avatarViewHolder2.avatarImage);
                // The first avatar shows the indicator and gets a MultiActionClickListener with
                // action 12; any later one hides the indicator and passes its drawable id to
                // AvatarClickListener.
                if (position == 0) {
                    avatarViewHolder2.indicator.setVisibility(View.VISIBLE);
                    avatarViewHolder2.avatarImage.setOnClickListener(new MultiActionClickListener(this, 12));
                } else {
                    avatarViewHolder2.indicator.setVisibility(View.INVISIBLE);
                    avatarViewHolder2.avatarImage.setOnClickListener(new AvatarClickListener(intValue, 0, this));
                }
                break;
            case 2: // PendingRequestViewHolder
                PendingRequestViewHolder pendingRequestViewHolder = (PendingRequestViewHolder) holder;
                Context context2 = (Context) source;
                ArrayList arrayList2 = (ArrayList) items;
                pendingRequestViewHolder.getClass();
                Object obj3 = arrayList2.get(position);
                WatchUser watchUser2 = (WatchUser) obj3;
                ParseFile parseFile = watchUser2.getUser().getParseFile("image");
                // Pending rows reuse the watch user layout but replace the card background with
                // the pending request drawable.
                ItemWatchUserBinding itemWatchUserBinding3 = pendingRequestViewHolder.binding;
                ((MaterialCardView) itemWatchUserBinding3.card).setBackgroundDrawable(context2.getDrawable(R.drawable.background_pending_request));
                ItemWatchUserBinding itemWatchUserBinding4 = pendingRequestViewHolder.binding;
                String firstName2 = !watchUser2.getUser().has("firstName") ? context2.getString(R.string.user_no_name) : watchUser2.getUser().getString("firstName");
                String lastName2 = watchUser2.getUser().has("lastName") ? watchUser2.getUser().getString("lastName") : "";
                ((TextView) itemWatchUserBinding4.nameText).setText(context2.getString(R.string.item_watch_name, firstName2, lastName2));
                // Without an image, pending rows show ic_default_avatar rather than the person
                // drawable used for linked users.
                if (parseFile != null) {
                    com.bumptech.glide.Glide.with(((ShapeableImageView) itemWatchUserBinding4.avatarImage).getContext()).load(parseFile.getUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ShapeableImageView) itemWatchUserBinding4.avatarImage);
                } else {
                    ((ShapeableImageView) itemWatchUserBinding4.avatarImage).setImageResource(R.drawable.ic_default_avatar);
                }
                // Pending rows show when the request was created, not when it was last updated, in
                // the same short style and device zone as linked rows.
                Date createdAt = watchUser2.getCreatedAt();
                DateFormat createdFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault(Locale.Category.FORMAT));
                createdFormat.setTimeZone(TimeZone.getDefault());
                ((TextView) itemWatchUserBinding4.dateText).setText(createdFormat.format(createdAt));
                ((ImageButton) itemWatchUserBinding4.acceptButton).setOnClickListener(new PendingRequestClickListener(this, watchUser2, 0));
                ((ImageButton) itemWatchUserBinding4.rejectButton).setOnClickListener(new PendingRequestClickListener(this, watchUser2, 1));
                break;
            case 3: // ReminderViewHolder
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) holder;
                reminderViewHolder.getClass();
                Timber.Forest.getClass();
                Timber.w(null, new Object[0]);
                // Reminders are read from the same items list, so it must hold Reminder objects
                // for type 3.
                Object obj4 = ((ArrayList) items).get(position);
                Reminder reminder = (Reminder) obj4;
                ItemRemindersListBinding itemRemindersBinding = reminderViewHolder.binding;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                Calendar calendar = Calendar.getInstance();
                // Collects one formatted weekday label per loop pass, seven in all.
                List<Object> listOf = new ArrayList<Object>();
                // Abbreviated weekday names, Monday first
                for(int i = 0; i < 7; i++) {
                    // Index i maps to DAY_OF_WEEK (i + 2) % 7: i = 0 gives 2 (MONDAY) and i = 6
                    // gives 1 (SUNDAY), so list positions line up with the reminder's day flags.
                    calendar.set(Calendar.DAY_OF_WEEK, (i + 2) % 7);
                    listOf.add(DateUtils.formatDateTime((Context) source, calendar.getTimeInMillis(), 32770));
                }
                int size = listOf.size();
                // Each weekday adds only its first character, so days sharing an initial look
                // alike; getDays() must hold at least seven entries or get(i2) throws.
                for (int i2 = 0; i2 < size; i2++) {
                    Character valueOf = ((String) listOf.get(i2)).charAt(0);
                    spannableStringBuilder.append(valueOf);
                    int length = spannableStringBuilder.length();
                    // i3 is the offset of the letter just appended, so the span covers that single
                    // character.
                    final int i3 = length - 1;
                    // Only a day flag of exactly 1 styles its letter. For flags [1, 0, 1, 0, 0, 0,
                    // 0], only the first and third letters are styled.
                    if (reminder.getDays().get(i2).intValue() == 1) {
                        spannableStringBuilder.setSpan(new StyleSpan(1), i3, length, 17);
                    }
                }
                // Three spaces, the start value and a space follow the letters; only task
                // reminders add "- " and the end value, giving for example "MTWTFSS   8:00 - 9:00"
                // in an English locale.
                spannableStringBuilder.append((CharSequence) "   ").append(reminder.getFrom()).append(' ');
                if (Objects.equals(reminder.getType(), Reminder.TYPE_TASK)) {
                    spannableStringBuilder.append("- ").append(reminder.getTo());
                }
                ((TextView) itemRemindersBinding.timeAndDays).setText(spannableStringBuilder);
                ((TextView) itemRemindersBinding.reminderEmoji).setText(reminder.getEmoji());
                ((TextView) itemRemindersBinding.titleReminder).setText(reminder.getName());
                ((SwitchMaterial) itemRemindersBinding.switchStateReminder).setChecked(reminder.isActive());
                ((MaterialCardView) itemRemindersBinding.card).setOnClickListener(new ClickDispatcher(28, this, reminder));
                ((SwitchMaterial) itemRemindersBinding.switchStateReminder).setOnClickListener(new ClickActionListener(this, reminder, itemRemindersBinding, 8));
                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only the reminder branch leaves through the break and returns this holder; the other
        // branches return directly, and an unknown viewType returns null.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                Timber.Forest.getClass();
                Timber.w(null, new Object[0]);
                // ItemWatchUserBinding serves both linked and pending rows; the result also
                // replaces the shared binding field.
                ItemWatchUserBinding itemRvWatchUserBinding = ItemWatchUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                binding = itemRvWatchUserBinding;
                ItemWatchUserBinding watchUserBinding = (ItemWatchUserBinding)binding;
                return new WatchUserViewHolder(watchUserBinding);
            case 1:
                // Avatar rows inflate item_contact_avatar without attaching it to the parent,
                // leaving the RecyclerView to attach it.
                View tempView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_avatar, viewGroup, false);
                return new AvatarViewHolder2(Objects.requireNonNull(tempView));
            case 2:
                Timber.Forest.getClass();
                Timber.w(null, new Object[0]);
                ItemWatchUserBinding itemRequestWatchUserBinding = ItemWatchUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                binding = itemRequestWatchUserBinding;
                ItemWatchUserBinding requestBinding = (ItemWatchUserBinding)binding;
                return new PendingRequestViewHolder(requestBinding);
            case 3: {
                Timber.Forest.getClass();
                Timber.w(null, new Object[0]);
                // Inflated without attaching; the layout root is cast to MaterialCardView and
                // fills two slots of the binding below.
                View reminderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reminders_list, viewGroup, false);
                MaterialCardView reminderCard = (MaterialCardView) reminderView;
                // Id of the first child view that could not be found
                int missingId = R.id.reminder_emoji;
                // Children are looked up in a fixed order, and missingId is moved on before each
                // lookup, so it names the lookup that returned null.
                TextView reminderEmoji = (TextView) ViewBindings.findChildViewById(reminderView, R.id.reminder_emoji);
                if (reminderEmoji != null) {
                    missingId = R.id.switch_state_reminder;
                    SwitchMaterial switchStateReminder = (SwitchMaterial) ViewBindings.findChildViewById(reminderView, R.id.switch_state_reminder);
                    if (switchStateReminder != null) {
                        missingId = R.id.time_and_days;
                        TextView timeAndDays = (TextView) ViewBindings.findChildViewById(reminderView, R.id.time_and_days);
                        if (timeAndDays != null) {
                            missingId = R.id.title_reminder;
                            TextView titleReminder = (TextView) ViewBindings.findChildViewById(reminderView, R.id.title_reminder);
                            if (titleReminder != null) {
                                binding = new ItemRemindersListBinding(reminderCard, reminderCard, reminderEmoji, switchStateReminder, timeAndDays, titleReminder);
                                ItemRemindersListBinding reminderBinding = (ItemRemindersListBinding) binding;
                                holder = new ReminderViewHolder(reminderBinding);
                                break;
                            }
                        }
                    }
                }
                // Reached only when a lookup fails; the message carries the resource name of
                // missingId, for example the switch's name when the emoji view exists but the
                // switch does not.
                throw new NullPointerException("Missing required view with ID: ".concat(reminderView.getResources().getResourceName(missingId)));
            }
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        // Counts come from the same store onBindViewHolder reads for each type: items for 0, 2 and
        // 3, and extra for 1.
        switch (viewType) {
            case 0:
                return ((ArrayList<?>)items).size();
            case 1:
                return ((Integer[]) extra).length;
            case 2:
                return ((ArrayList<?>)items).size();
            case 3:
                Timber.Forest.getClass();
                Timber.w(null, new Object[0]);
                return ((ArrayList<?>)items).size();
            default:
                return ((List) source).size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Only type 4 uses the position as a stable id; every other type keeps RecyclerView's
        // default.
        switch (viewType) {
            case 4:
                return position;
            default:
                return super.getItemId(position);
        }
    }
}
