/*
 * Supplies the remote data source to Dagger by fetching the API service from its provider and
 * handing it to the module's provider method.
 */
package com.telbeza.buzzcontinuum.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public NetworkModule_ProvideRemoteDataSourceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // No data source is cached here; each get call runs the module method again with a freshly
    // requested API service.
    return provideRemoteDataSource(apiServiceProvider.get());
  }

  public static NetworkModule_ProvideRemoteDataSourceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new NetworkModule_ProvideRemoteDataSourceFactory(apiServiceProvider);
  }

  public static RemoteDataSource provideRemoteDataSource(ApiService apiService) {
    // A null return from the module is turned into an exception rather than handed to callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteDataSource(apiService));
  }
}
