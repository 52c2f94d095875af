/*
 * MutableLiveData that delivers each value sent through sendAction at most once, instead of
 * replaying the latest value to a returning observer. sendAction raises a pending flag before
 * setting the value, and the wrapping observer consumes that flag, so values set in any other way
 * are dropped.
 */
package br.com.nx.mobile.library.model;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleLiveData<T> extends MutableLiveData<T> {

    /**
     * Set by sendAction and cleared by the first delivery; compareAndSet makes that clearing
     * one-shot.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, final @NonNull Observer<T> observer) {
        // A second observer would find the flag already consumed and never receive the value, so
        // it is refused.
        if (hasObservers()) {
            throw new RuntimeException("Only one observer at a time may subscribe to a SingleLiveData");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T valor) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(valor);
                }
            }
        });
    }

    @MainThread
    public void sendAction(T valor) {
        mPending.set(true);
        super.setValue(valor);
    }
}
