/*
 * Supplies RoomManager to Dagger by passing the Application from its provider to
 * VideoSdkModule.providesRoomManager. The static create and providesRoomManager let a component
 * build or call it without an instance at hand.
 */
package com.telbeza.buzzcontinuum.video.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for a RoomManager on every get(); the component scopes it as a singleton.
 */
public final class VideoSdkModule_ProvidesRoomManagerFactory implements Factory<RoomManager> {
  private final Provider<Application> applicationProvider;

  public VideoSdkModule_ProvidesRoomManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RoomManager get() {
    return providesRoomManager(applicationProvider.get());
  }

  public static VideoSdkModule_ProvidesRoomManagerFactory create(
      Provider<Application> applicationProvider) {
    return new VideoSdkModule_ProvidesRoomManagerFactory(applicationProvider);
  }

  public static RoomManager providesRoomManager(Application application) {
    // INSTANCE because the module is a Kotlin object. A null result from the module throws here
    // instead of being handed out.
    return Preconditions.checkNotNullFromProvides(VideoSdkModule.INSTANCE.providesRoomManager(application));
  }
}
