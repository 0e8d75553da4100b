/*
 * Fills a VideoService's roomManager field: injectMembers takes a RoomManager from the provider
 * and hands it to the static injectRoomManager, which assigns the field and can also be called
 * with an existing instance.
 */
package com.telbeza.buzzcontinuum.video.room;

import com.telbeza.buzzcontinuum.video.sdk.RoomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoService_MembersInjector implements MembersInjector<VideoService> {
  private final Provider<RoomManager> roomManagerProvider;

  public VideoService_MembersInjector(Provider<RoomManager> roomManagerProvider) {
    this.roomManagerProvider = roomManagerProvider;
  }

  public static MembersInjector<VideoService> create(
      Provider<RoomManager> roomManagerProvider) {
    return new VideoService_MembersInjector(roomManagerProvider);
  }

  @Override
  public void injectMembers(VideoService instance) {
    // The provider is asked on every injection; whether the service and the view model share a
    // RoomManager depends on that provider's scoping.
    injectRoomManager(instance, roomManagerProvider.get());
  }

  public static void injectRoomManager(VideoService instance, RoomManager roomManager) {
    // Plain field assignment, so it overwrites any earlier value.
    instance.roomManager = roomManager;
  }
}
