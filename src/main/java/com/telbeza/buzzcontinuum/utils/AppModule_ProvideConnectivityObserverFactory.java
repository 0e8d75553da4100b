/*
 * Supplies the connectivity observer to Dagger by taking the Application from its provider and
 * passing it to the app module's provider method, with the result null-checked.
 */
package com.telbeza.buzzcontinuum.utils;

import android.app.Application;

import com.telbeza.buzzcontinuum.utils.connectivity.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityObserverFactory implements Factory<ConnectivityObserver> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideConnectivityObserverFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityObserver get() {
    // This factory keeps no instance, so each get call runs the module method again with the
    // current Application.
    return provideConnectivityObserver(applicationProvider.get());
  }

  public static AppModule_ProvideConnectivityObserverFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideConnectivityObserverFactory(applicationProvider);
  }

  public static ConnectivityObserver provideConnectivityObserver(Application application) {
    // A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectivityObserver(application));
  }
}
