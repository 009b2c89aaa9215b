package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.videocall.ui.fragments.DispatchFragment;

/**
 * Kind 4 of FragmentArgumentsSupplier (the navArgs arguments of the videocall DispatchFragment),
 * written for the same other version of the videocall screens as CallbackDispatcher2 case 14 (see
 * CallbackDispatcher2VideocallDispatchCases): DispatchFragment is missing and not in nav_videocall,
 * and nothing creates this kind. Left out of the build, see README.
 */
public final class FragmentArgumentsSupplierVideocallDispatchCases {
    public Fragment fragment;

    public final Object invoke(int i) {
        if (i == 3) {
            return null;
        } else if (i == 4) {
            Fragment mVar5 = (DispatchFragment) this.fragment;
            Bundle arguments5 = mVar5.getArguments();
            if (arguments5 != null) {
                return arguments5;
            }
            throw new IllegalStateException("Fragment " + mVar5 + " has null arguments");
        }
        return null;
    }
}
