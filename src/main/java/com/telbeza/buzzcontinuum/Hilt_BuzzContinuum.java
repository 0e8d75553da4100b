/*
 * Builds the app-wide Dagger component on demand and injects the application's own fields once, at
 * the start of onCreate. componentManager wraps a supplier that creates the SingletonC component
 * with the application as its context module. generatedComponent asks the manager for that
 * component, and hiltInternalInject casts it to the injector type and injects this instance.
 */
package com.telbeza.buzzcontinuum;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written in the shape of the base class Hilt's processor would generate for BuzzContinuum. */
public abstract class Hilt_BuzzContinuum extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection call, so a second call to hiltInternalInject, e.g. from a subclass,
   * does nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // Hilt_BuzzContinuum.this passes the application itself, not the anonymous supplier, as
          // the Context the component provides.
          return DaggerBuzzContinuum_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_BuzzContinuum.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass whose onCreate calls super first finds
    // its fields already set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((BuzzContinuum_GeneratedInjector) generatedComponent()).injectBuzzContinuum(UnsafeCasts.<BuzzContinuum>unsafeCast(this));
    }
  }
}
