/*
 * Injects VideoService's fields through VideoService_GeneratedInjector at the start of onCreate,
 * before super.onCreate. This lets a subclass use them right after calling super. The
 * ServiceComponentManager behind it is created on first use under a lock.
 */
package com.telbeza.buzzcontinuum.video.room;

import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written in the shape of the base class Hilt's processor would generate for VideoService. */
public abstract class Hilt_VideoService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field and the lock together give every caller the same
    // single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag keeps injection to one run even if inject is called again.
    if (!injected) {
      injected = true;
      ((VideoService_GeneratedInjector) generatedComponent())
          .injectVideoService(UnsafeCasts.<VideoService>unsafeCast(this));
    }
  }
}
