/*
 * A LiveData that hands each value sent through sendAction to its one observer only once.
 * sendAction raises mPending before setting the value. The wrapping observer forwards a change
 * only when it can clear that flag, so a value already delivered is not replayed to an observer
 * that subscribes again, for example after recreation.
 */
package beltatia.com.br.salescall.activity.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {

        // A second observer would compete for the single pending flag, so registration fails while
        // any observer is attached.
        if (hasObservers()) {
            Log.w("WARN", "Only one observer at a time may subscribe to a SingleLiveData");
            throw new RuntimeException("Only one observer at a time may subscribe to a SingleLiveData");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    public void sendAction(@Nullable T t) {
        mPending.set(true);
        // A value set directly through setValue leaves mPending false and is not forwarded.
        super.setValue(t);
    }
}
