/*
 * Supplies a PermissionUtil by passing an Application from its provider to
 * RoomViewModelModule.providesPermissionUtil. It follows the same two-step path as the other
 * module factories here: get() resolves the Application, and the static helper, also callable
 * directly, invokes the module and refuses null.
 */
package com.telbeza.buzzcontinuum.video.room;

import android.app.Application;

import com.telbeza.buzzcontinuum.video.util.PermissionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesPermissionUtilFactory implements Factory<PermissionUtil> {
  private final RoomViewModelModule module;

  private final Provider<Application> applicationProvider;

  public RoomViewModelModule_ProvidesPermissionUtilFactory(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionUtil get() {
    // The Application is fetched on every call, followed each time by a new module call.
    return providesPermissionUtil(module, applicationProvider.get());
  }

  public static RoomViewModelModule_ProvidesPermissionUtilFactory create(
      RoomViewModelModule module, Provider<Application> applicationProvider) {
    return new RoomViewModelModule_ProvidesPermissionUtilFactory(module, applicationProvider);
  }

  public static PermissionUtil providesPermissionUtil(RoomViewModelModule instance,
      Application application) {
    // A null from the module becomes an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionUtil(application));
  }
}
