/*
 * Dagger Factory that supplies SharedPreferences. get() fetches the Application from appProvider
 * on each call and passes it, with the module, to the static helper. The helper calls DataModule's
 * provider method and rejects a null result.
 */
package com.telbeza.buzzcontinuum.video.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferences$Buzz_Continuum_1_9_20250225_1_releaseFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideSharedPreferences$Buzz_Continuum_1_9_20250225_1_releaseFactory(
      DataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$Buzz_Continuum_1_9_20250225_1_release(module, appProvider.get());
  }

  /**
   * Only wraps the module and provider. No preferences are built until get() is called.
   */
  public static DataModule_ProvideSharedPreferences$Buzz_Continuum_1_9_20250225_1_releaseFactory create(
      DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideSharedPreferences$Buzz_Continuum_1_9_20250225_1_releaseFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences$Buzz_Continuum_1_9_20250225_1_release(
      DataModule instance, Application app) {
    // A null return from the module throws here, so it never reaches the code that asked for
    // SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$Buzz_Continuum_1_9_20250225_1_release(app));
  }
}
