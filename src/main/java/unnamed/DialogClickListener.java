package unnamed;

import android.content.DialogInterface;

import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;

/**
 * A dialog button that acts on two values; kind 1 deletes a fact (first) of a facts screen
 * (second).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                ((HeyMomoFactsFragment) this.second).getViewModel().deleteFact((Fact) this.first);
                return;
        }
    }
}
