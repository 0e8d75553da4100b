/*
 * Fills a RoomActivity's sharedPreferences field from a provider: injectMembers fetches a value
 * with get() and passes it to the static setter, which other code can also call directly with an
 * instance it already holds.
 */
package com.telbeza.buzzcontinuum.video.room;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomActivity_MembersInjector implements MembersInjector<RoomActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RoomActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RoomActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RoomActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RoomActivity instance) {
    // The provider is asked on every injection, so whether activities share one SharedPreferences
    // depends on how that provider is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(RoomActivity instance,
      SharedPreferences sharedPreferences) {
    // Direct field write, so the field cannot be private and is set only after the activity object
    // exists.
    instance.sharedPreferences = sharedPreferences;
  }
}
