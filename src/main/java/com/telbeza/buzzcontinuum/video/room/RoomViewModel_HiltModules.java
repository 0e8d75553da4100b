/*
 * Holds two Dagger modules that register RoomViewModel with Hilt's view model map: KeyModule adds
 * a key string to the key set, and BindsModule binds a RoomViewModel as a ViewModel into the map.
 * Both use the view model's fully qualified class name as their key.
 */
package com.telbeza.buzzcontinuum.video.room;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomViewModel_HiltModules {
  private RoomViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey on binds below and to RoomViewModel's full class
      // name.
      return "com.telbeza.buzzcontinuum.video.room.RoomViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telbeza.buzzcontinuum.video.room.RoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RoomViewModel vm);
  }
}
