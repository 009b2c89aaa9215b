package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.newowner.NewOwnerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Selector 0, from the first constructor, lists mobile network operators as logo cards. Selector
 * 1, from the second constructor, lists user accounts by owner name. Every method switches on it,
 * and the item and holder casts hold only for the matching selector.
 */
public final class OwnerListAdapter extends RecyclerView.Adapter {
    public final int selector;
    public final Object host;
    /**
     * A LayoutInflater for selector 0. For selector 1 it holds the String argument, which this
     * class never uses as an inflater.
     */
    public final Object inflater;
    public List items;

    @Override
    public final int getItemCount() {
        switch (this.selector) {
            default:
                return this.items.size();
            case 1:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.selector) {
            default:
                return (long) i;
            case 1:
                return super.getItemId(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.selector) {
            default:
                OperatorViewHolder operatorHolder = (OperatorViewHolder) holder;
                MobileNetworkOperator operator = (MobileNetworkOperator) this.items.get(position);
                operatorHolder.card.setOnClickListener(new ClickDispatcher(24, this, operator));
                ImageView image = operatorHolder.image;
                ((RequestBuilder) Glide.with(image).load(operator.getLogo().getUrl()).placeholder(2131232251)).into(image);
                break;
            case 1:
                UserViewHolder userHolder = (UserViewHolder) holder;
                ParseObject userAccount = (ParseObject) ((ArrayList) this.items).get(position);
                ParseObject user = userAccount.getParseUser("user");
                // An account with no linked user gets no name text and no click listener.
                if (user != null) {
                    String firstName;
                    // A missing or null name becomes an empty string before item_watch_name is
                    // formatted.
                    if (user.has("firstName")) {
                        firstName = user.getString("firstName");
                        if (firstName == null) {
                            firstName = "";
                        }
                    } else {
                        firstName = "";
                    }

                    String lastName;
                    if (user.has("lastName")) {
                        lastName = user.getString("lastName");
                        if (lastName == null) {
                            lastName = "";
                        }
                    } else {
                        lastName = "";
                    }

                    String watchName = ((NewOwnerActivity) this.host).getString(R.string.item_watch_name, firstName, lastName);
                    userHolder.binding.userName.setText(watchName);
                    userHolder.itemView.setOnClickListener(new SettingsItemClickListener(5, this, user));
                    break;
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.selector) {
            default:
                Object obj = this.inflater;
                // Inflated without a parent, so layout params from the XML root are not applied.
                View view = ((LayoutInflater) obj).inflate(R.layout.fragment_other_companies_card, (ViewGroup) null, false);
                // Tracks which required view is being checked, so the thrown error names the first
                // one not found.
                int missingId = R.id.card;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
                if (card != null) {
                    missingId = R.id.logo;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
                    if (image != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        return new OperatorViewHolder(layout, card, image);
                    }
                }
                String name = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            case 1:
                // Inflated against the parent without attaching, so the root's layout params do
                // apply.
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View itemView = layoutInflater.inflate(R.layout.item_user, parent, false);
                TextView userName = (TextView) ViewBindings.findChildViewById(itemView, R.id.user_name);
                if (userName != null) {
                    LinearLayout root = (LinearLayout) itemView;
                    com.obvivel.momo.databinding.ItemUserBinding binding = new com.obvivel.momo.databinding.ItemUserBinding(root, userName);
                    return new UserViewHolder(binding);
                }

                String missingName = itemView.getResources().getResourceName(R.id.user_name);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
    }

    /** Selector 0: shows this list of operators instead. */
    public final void updateItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public OwnerListAdapter(Context context, List items, Function1 host) {
        this.selector = 0;
        this.items = items;
        this.host = host;
        Object service = context.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) service;
    }

    public OwnerListAdapter(ArrayList items, NewOwnerActivity host, String data) {
        this.selector = 1;
        this.items = items;
        this.host = host;
        this.inflater = data;
    }
}
