/*
 * Constructs RoomViewModel instances from five providers: RoomManager, AudioSwitch,
 * PermissionUtil, ParticipantManager and the initial RoomViewState. create() only stores the
 * providers; each get() pulls one value from every provider and passes them to newInstance, which
 * calls the constructor. Callers that already hold the five objects can call newInstance directly
 * and skip the providers.
 */
package com.telbeza.buzzcontinuum.video.room;

import com.telbeza.buzzcontinuum.video.participant.ParticipantManager;
import com.telbeza.buzzcontinuum.video.sdk.RoomManager;
import com.telbeza.buzzcontinuum.video.util.PermissionUtil;
import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomViewModel_Factory implements Factory<RoomViewModel> {
  private final Provider<RoomManager> roomManagerProvider;

  private final Provider<AudioSwitch> audioSwitchProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<ParticipantManager> participantManagerProvider;

  private final Provider<RoomViewState> initialViewStateProvider;

  public RoomViewModel_Factory(Provider<RoomManager> roomManagerProvider,
      Provider<AudioSwitch> audioSwitchProvider, Provider<PermissionUtil> permissionUtilProvider,
      Provider<ParticipantManager> participantManagerProvider,
      Provider<RoomViewState> initialViewStateProvider) {
    this.roomManagerProvider = roomManagerProvider;
    this.audioSwitchProvider = audioSwitchProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.participantManagerProvider = participantManagerProvider;
    this.initialViewStateProvider = initialViewStateProvider;
  }

  @Override
  public RoomViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order and any side effects in them run in that order; every get() yields a new RoomViewModel
    // built from fresh provider lookups.
    return newInstance(roomManagerProvider.get(), audioSwitchProvider.get(), permissionUtilProvider.get(), participantManagerProvider.get(), initialViewStateProvider.get());
  }

  public static RoomViewModel_Factory create(Provider<RoomManager> roomManagerProvider,
      Provider<AudioSwitch> audioSwitchProvider, Provider<PermissionUtil> permissionUtilProvider,
      Provider<ParticipantManager> participantManagerProvider,
      Provider<RoomViewState> initialViewStateProvider) {
    // No dependency is resolved here; lookups wait until get() is called.
    return new RoomViewModel_Factory(roomManagerProvider, audioSwitchProvider, permissionUtilProvider, participantManagerProvider, initialViewStateProvider);
  }

  public static RoomViewModel newInstance(RoomManager roomManager, AudioSwitch audioSwitch,
      PermissionUtil permissionUtil, ParticipantManager participantManager,
      RoomViewState initialViewState) {
    // No null checks happen here; the values go to the constructor exactly as given.
    return new RoomViewModel(roomManager, audioSwitch, permissionUtil, participantManager, initialViewState);
  }
}
