package com.telbeza.buzzcontinuum.utils;

import androidx.lifecycle.LifecycleOwner;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class Event<T> extends SingleLiveEvent<T> {

    /**
     * Null values never reach the observer, so posting null is treated as no event.
     */
    public void observe(LifecycleOwner owner, final EventObserver<T> observer) {

        super.observe(owner, t -> {
            if (t == null) {
                return;
            }
            observer.onNewEvent(t);
        });
    }

    public interface EventObserver<T> {

        void onNewEvent(T t);
    }
}
