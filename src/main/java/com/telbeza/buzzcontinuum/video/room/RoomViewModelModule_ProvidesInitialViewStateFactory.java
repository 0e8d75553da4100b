/*
 * Builds the starting RoomViewState by handing a ParticipantManager, fetched from its provider, to
 * RoomViewModelModule.providesInitialViewState. get() resolves the dependency and forwards to the
 * static method, which calls the module and throws if it returns null.
 */
package com.telbeza.buzzcontinuum.video.room;

import com.telbeza.buzzcontinuum.video.participant.ParticipantManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesInitialViewStateFactory implements Factory<RoomViewState> {
  private final RoomViewModelModule module;

  private final Provider<ParticipantManager> participantManagerProvider;

  public RoomViewModelModule_ProvidesInitialViewStateFactory(RoomViewModelModule module,
      Provider<ParticipantManager> participantManagerProvider) {
    this.module = module;
    this.participantManagerProvider = participantManagerProvider;
  }

  @Override
  public RoomViewState get() {
    // Each call fetches the ParticipantManager again, so which instance the state receives depends
    // on that provider's scoping; RoomViewModel_Factory requests a ParticipantManager and a
    // RoomViewState through separate providers.
    return providesInitialViewState(module, participantManagerProvider.get());
  }

  public static RoomViewModelModule_ProvidesInitialViewStateFactory create(
      RoomViewModelModule module, Provider<ParticipantManager> participantManagerProvider) {
    return new RoomViewModelModule_ProvidesInitialViewStateFactory(module, participantManagerProvider);
  }

  public static RoomViewState providesInitialViewState(RoomViewModelModule instance,
      ParticipantManager participantManager) {
    // A null view state from the module fails here with an exception rather than reaching the view
    // model.
    return Preconditions.checkNotNullFromProvides(instance.providesInitialViewState(participantManager));
  }
}
