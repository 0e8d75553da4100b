/*
 * Exposes KeyModule.provide's key string as a Factory. create() returns one shared instance, held
 * in a nested class that the JVM initializes only on first access.
 */
package com.telbeza.buzzcontinuum.video.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key method ever returns null.
    return Preconditions.checkNotNullFromProvides(RoomViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
