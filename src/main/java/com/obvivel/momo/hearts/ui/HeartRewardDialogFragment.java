package com.obvivel.momo.hearts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.parse.ParseObject;
import com.obvivel.momo.hearts.HeartsActivity;

import unnamed.ActionClickListener;
import unnamed.ClickDispatcher;
import unnamed.HeartRewardClickListener;
import unnamed.RewardDialogBinding;

/**
 * Creates or edits a reward of the watch: its name and its price in hearts (0 to 200). A saved
 * reward can also be deleted. The hosting HeartsActivity shows the result.
 */
public final class HeartRewardDialogFragment extends DialogFragment {
    public RewardDialogBinding binding;
    public HeartsActivity mListener;
    /** The reward shown; a new one has no objectId yet. */
    public ParseObject reward;

    /** While loading, the progress shows and the button that started it is disabled. */
    public static void setLoading(ProgressBar progressBar, Button button, boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        button.setEnabled(!loading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mListener = (HeartsActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RewardDialogBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reward is only ever handed over by HeartsActivity; a restored dialog has none.
        if (this.reward == null) {
            dismiss();
            return;
        }
        this.binding.rewardNameInput.setText(this.reward.getString("name"));
        this.binding.heartsText.setText(String.valueOf(this.reward.getInt("hearts")));
        this.binding.plusButton.setOnClickListener(new HeartRewardClickListener(this, 0));
        this.binding.minusButton.setOnClickListener(new HeartRewardClickListener(this, 1));
        this.binding.cancelButton.setOnClickListener(new HeartRewardClickListener(this, 2));
        this.binding.claimButton.setVisibility(this.reward.getObjectId() != null ? View.VISIBLE : View.GONE);
        this.binding.claimButton.setOnClickListener(new ClickDispatcher(18, this, this.reward));
        // Space watches (model 5 and up) word the no-hearts error their own way.
        boolean space = this.mListener.mWatch.getModelInt() >= 5;
        this.binding.saveButton.setOnClickListener(new ActionClickListener(1, this, this.reward, space));
    }
}
