/*
 * Supplies a ParticipantManager straight from RoomViewModelModule.providesParticipantManager,
 * which takes no arguments, so the factory holds only the module. get() forwards to the static
 * method, which rejects a null result.
 */
package com.telbeza.buzzcontinuum.video.room;

import com.telbeza.buzzcontinuum.video.participant.ParticipantManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomViewModelModule_ProvidesParticipantManagerFactory implements Factory<ParticipantManager> {
  private final RoomViewModelModule module;

  public RoomViewModelModule_ProvidesParticipantManagerFactory(RoomViewModelModule module) {
    this.module = module;
  }

  @Override
  public ParticipantManager get() {
    // No caching: each call invokes the module method again.
    return providesParticipantManager(module);
  }

  public static RoomViewModelModule_ProvidesParticipantManagerFactory create(
      RoomViewModelModule module) {
    return new RoomViewModelModule_ProvidesParticipantManagerFactory(module);
  }

  public static ParticipantManager providesParticipantManager(RoomViewModelModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesParticipantManager());
  }
}
