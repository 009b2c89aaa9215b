/*
 * Receives the outcome of an asynchronous load for a shared loader state. On failure it forwards
 * the error to the compat checker. On success it stores the loaded container, builds a processor
 * from it, sets the checker's load state to 1 under its write lock, and runs every callback that
 * was waiting. Callbacks are copied out and the pending set is cleared inside the lock, so each
 * waiting callback is taken out once.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class DrainingObserver extends InsetsTypes {
    public final LoaderState owner;

    public DrainingObserver(LoaderState owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed(Throwable th) {
        ((EmojiCompatChecker) this.owner.compat).onLoadFailed(th);
    }

    @Override
    public final void onLoaded(DependencyContainer dependencyContainer) {
        LoaderState state = this.owner;
        state.repo = dependencyContainer;
        // The processor is built after repo is assigned because it reads state.repo.
        state.processor = new BulletRowBinding((DependencyContainer) state.repo, ((EmojiCompatChecker) state.compat).factory, ((EmojiCompatChecker) state.compat).glyphChecker, Build.VERSION.SDK_INT >= 34 ? InsetsController.get() : InsetsController.get());
        EmojiCompatChecker emojiCompatChecker = (EmojiCompatChecker) this.owner.compat;
        PendingSet pending = emojiCompatChecker.pending;
        ArrayList arrayList = new ArrayList(pending.count);
        ((ReadWriteLock) emojiCompatChecker.lock).writeLock().lock();
        try {
            emojiCompatChecker.loadState = 1;
            arrayList.addAll(pending);
            pending.clear();
        } finally {
            ((ReadWriteLock) emojiCompatChecker.lock).writeLock().unlock();
        }
        // pending callbacks run outside the lock
        for (int i = 0; i < arrayList.size(); i++) {
            PendingCallback callback = (PendingCallback) arrayList.get(i);
            callback.executor.execute(new CallbackRunnable(callback));
        }
    }
}
