/*
 * Creates the video repository implementation directly through its constructor, taking the remote
 * data source from a provider on each get call.
 */
package com.telbeza.buzzcontinuum.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public VideoRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public VideoRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static VideoRepositoryImpl_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new VideoRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  /**
   * This static entry point lets callers that already hold a data source build the repository
   * without going through a provider.
   */
  public static VideoRepositoryImpl newInstance(RemoteDataSource remoteDataSource) {
    return new VideoRepositoryImpl(remoteDataSource);
  }
}
