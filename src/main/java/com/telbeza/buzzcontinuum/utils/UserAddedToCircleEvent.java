/*
 * Wraps the single-delivery live event for a User in a typed callback: observe registers a
 * lifecycle-bound Observer that drops null values and passes the others to addedToCircle.
 */
package com.telbeza.buzzcontinuum.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telbeza.buzzcontinuum.models.User;

public class UserAddedToCircleEvent extends SingleLiveEvent<User> {
    public void observe(LifecycleOwner owner, AddedToCircleObserver observer) {
        super.observe(owner, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user == null)
                    return;

                observer.addedToCircle(user);
            }
        });
    }

    public interface AddedToCircleObserver {
        void addedToCircle(User user);
    }
}
