package unnamed;

import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment;

/** Posted to the subscription detail's scroll view: kind 0 scrolls to the status alert card. */
public final class ScrollRunnable implements Runnable {
    public final SubscriptionDetailFragment fragment;
    public final int kind;

    public ScrollRunnable(SubscriptionDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ResultViewHolder binding = fragment.binding;
        binding.scrollView.smoothScrollTo(0, binding.cardSix.getTop());
    }
}
