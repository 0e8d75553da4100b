/*
 * Declares one method that injects dependencies into a given RoomActivity.
 */
package com.telbeza.buzzcontinuum.video.room;

public interface RoomActivity_GeneratedInjector {
  void injectRoomActivity(RoomActivity roomActivity);
}
