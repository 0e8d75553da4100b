/*
 * Declares one method that injects dependencies into a given VideoService.
 */
package com.telbeza.buzzcontinuum.video.room;

public interface VideoService_GeneratedInjector {
  void injectVideoService(VideoService videoService);
}
