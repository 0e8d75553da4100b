/*
 * Supplies an AudioSwitch by passing an Application taken from a provider to
 * RoomViewModelModule.providesAudioSwitch. get() resolves the Application, then the static helper
 * calls the module and rejects a null result.
 */
package com.telbeza.buzzcontinuum.video.room;

import android.app.Application;

import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesAudioSwitchFactory implements Factory<AudioSwitch> {
  private final RoomViewModelModule module;

  private final Provider<Application> applicationProvider;

  public RoomViewModelModule_ProvidesAudioSwitchFactory(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioSwitch get() {
    // A new Application lookup and module call happen on each get(); nothing is cached here.
    return providesAudioSwitch(module, applicationProvider.get());
  }

  public static RoomViewModelModule_ProvidesAudioSwitchFactory create(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    return new RoomViewModelModule_ProvidesAudioSwitchFactory(module, applicationProvider);
  }

  public static AudioSwitch providesAudioSwitch(RoomViewModelModule instance,
      Application application) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null AudioSwitch from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesAudioSwitch(application));
  }
}
