package unnamed;

import android.widget.CompoundButton;

import com.parse.ParseObject;

/**
 * Active switch of a silence-time row (kind 2, the only one): stores the new state, dims an
 * inactive row, and saves the period in the background.
 */
public final class SilenceTimeAdapterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ParseObject silenceTime;
    public final SilenceTimeAdapter adapter;
    public final SilenceTimeViewHolder holder;
    public final int kind;

    public SilenceTimeAdapterSwitchListener(ParseObject silenceTime, SilenceTimeAdapter adapter, SilenceTimeViewHolder holder, int kind) {
        this.silenceTime = silenceTime;
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        silenceTime.put("active", isChecked);
        holder.contentView.setAlpha(isChecked ? 1.0f : adapter.inactiveAlpha);
        silenceTime.saveInBackground(new ParseSaveCallbackHandler(adapter.activity, silenceTime, 1));
    }
}
