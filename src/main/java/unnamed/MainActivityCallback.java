package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.main.MainActivity;

import java.util.Map;

public final class MainActivityCallback implements ResultCallback, OnApplyWindowInsetsListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public void onResult(Object result) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Map map = (Map) result;
                int defaultIndex = MainActivity.defaultIndex;
                map.getClass();
                Object fineLocation = map.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean granted = Boolean.TRUE;
                if (!NullChecks.areEqual(fineLocation, granted)
                        && !NullChecks.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), granted)) {
                    Toast.makeText(activity, R.string.toast_error_no_location_permissions, 1).show();
                } else {
                    MainActivityBinding binding = activity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.fab.setOnClickListener(new MainActivityClickListener(activity, 0));
                }
                return;
            }
            default: {
                boolean granted = (Boolean) result;
                int defaultIndex = MainActivity.defaultIndex;
                if (granted) {
                    activity.callWatch();
                } else {
                    Toast.makeText(activity, R.string.toast_error_no_call_permissions, 1).show();
                }
                return;
            }
        }
    }

    @Override
    public FrameworkConfig onApplyWindowInsets(View insetsView, FrameworkConfig windowInsets) {
        int bottomInset;
        int defaultIndex = MainActivity.defaultIndex;
        View view = insetsView;
        view.getClass();
        WindowInsetsHolder windowInsetsHolder = windowInsets.impl;
        Insets systemInsets = windowInsetsHolder.getInsets(519);
        Insets combined = HashUtils.mergeInsets(systemInsets, windowInsetsHolder, 128);
        Insets insets = windowInsetsHolder.getInsets(2);
        insets.getClass();
        PedometerRepository pedometerRepository = LogHolder.logger;
        systemInsets.toString();
        HashUtils.logInsets(pedometerRepository, new Object[0], combined);
        PedometerRepository.logInfo();
        insets.toString();
        PedometerRepository.logInfo();
        MainActivity mainActivity = this.activity;
        MainActivityBinding topBinding = mainActivity.binding;
        if (topBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View topPanel = topBinding.topPanel;
        int left = Math.max(systemInsets.left, combined.left);
        int top = Math.max(systemInsets.top, combined.top);
        int right = Math.max(systemInsets.right, combined.right);
        topPanel.setPadding(left, top, right, 0);
        Context applicationContext = mainActivity.getApplicationContext();
        applicationContext.getClass();
        if (DisplayUtils.hasBottomInsets(applicationContext)) {
            bottomInset = Math.max(insets.bottom, combined.bottom);
        } else {
            bottomInset = 0;
        }
        PedometerRepository.logInfo();
        MainActivityBinding cardsBinding = mainActivity.binding;
        if (cardsBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View cardsPanel = cardsBinding.cardsPanel;
        int paddingLeft = cardsPanel.getPaddingLeft();
        MainActivityBinding cardsTopBinding = mainActivity.binding;
        if (cardsTopBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        int paddingTop = cardsTopBinding.cardsPanel.getPaddingTop();
        MainActivityBinding cardsRightBinding = mainActivity.binding;
        if (cardsRightBinding != null) {
            cardsPanel.setPadding(paddingLeft, paddingTop, cardsRightBinding.cardsPanel.getPaddingRight(), bottomInset);
            MainActivityBinding selectorBinding = mainActivity.binding;
            if (selectorBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View selectorPanel = selectorBinding.selectorPanel;
            int selectorPaddingLeft = selectorPanel.getPaddingLeft();
            MainActivityBinding selectorTopBinding = mainActivity.binding;
            if (selectorTopBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            int selectorPaddingTop = selectorTopBinding.selectorPanel.getPaddingTop();
            MainActivityBinding selectorRightBinding = mainActivity.binding;
            if (selectorRightBinding != null) {
                selectorPanel.setPadding(selectorPaddingLeft, selectorPaddingTop, selectorRightBinding.selectorPanel.getPaddingRight(), bottomInset);
                MainActivityBinding loadingBinding = mainActivity.binding;
                if (loadingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View loadingPanel = loadingBinding.loadingPanel;
                int loadingPaddingLeft = loadingPanel.getPaddingLeft();
                MainActivityBinding loadingTopBinding = mainActivity.binding;
                if (loadingTopBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                int loadingPaddingTop = loadingTopBinding.loadingPanel.getPaddingTop();
                MainActivityBinding loadingRightBinding = mainActivity.binding;
                if (loadingRightBinding != null) {
                    loadingPanel.setPadding(loadingPaddingLeft, loadingPaddingTop, loadingRightBinding.loadingPanel.getPaddingRight(), bottomInset);
                    MainActivityBinding fabBinding = mainActivity.binding;
                    if (fabBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View fab = fabBinding.fab;
                    ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
                    layoutParams.getClass();
                    AnchoredLayoutParams fabParams = (AnchoredLayoutParams) layoutParams;
                    fabParams.bottomMargin = mainActivity.fabBottomMargin + bottomInset;
                    MainActivityBinding fabUpdateBinding = mainActivity.binding;
                    if (fabUpdateBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    fabUpdateBinding.fab.setLayoutParams(fabParams);
                    PedometerRepository.logInfo();
                    MainActivityBinding secondaryFabBinding = mainActivity.binding;
                    if (secondaryFabBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View secondaryFab = secondaryFabBinding.secondaryFab;
                    ViewGroup.LayoutParams secondaryLayoutParams = secondaryFab.getLayoutParams();
                    secondaryLayoutParams.getClass();
                    AnchoredLayoutParams secondaryFabParams = (AnchoredLayoutParams) secondaryLayoutParams;
                    secondaryFabParams.bottomMargin = mainActivity.secondaryFabBottomMargin + bottomInset;
                    MainActivityBinding secondaryFabUpdateBinding = mainActivity.binding;
                    if (secondaryFabUpdateBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    secondaryFabUpdateBinding.secondaryFab.setLayoutParams(secondaryFabParams);
                    PedometerRepository.logInfo();
                    mainActivity.postWatchListLayout();
                    return windowInsets;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }
}
