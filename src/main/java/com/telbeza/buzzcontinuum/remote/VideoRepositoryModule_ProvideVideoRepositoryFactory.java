/*
 * Supplies the video repository interface to Dagger by pulling an Android context and the remote
 * data source from their providers and passing both to the video repository module. Which object
 * is returned is decided inside that module method, not in this factory.
 */
package com.telbeza.buzzcontinuum.remote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRepositoryModule_ProvideVideoRepositoryFactory implements Factory<VideoRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public VideoRepositoryModule_ProvideVideoRepositoryFactory(Provider<Context> contextProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public VideoRepository get() {
    // Each get call fetches both dependencies fresh, and this factory caches no result.
    return provideVideoRepository(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static VideoRepositoryModule_ProvideVideoRepositoryFactory create(
      Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new VideoRepositoryModule_ProvideVideoRepositoryFactory(contextProvider, remoteDataSourceProvider);
  }

  public static VideoRepository provideVideoRepository(Context context,
      RemoteDataSource remoteDataSource) {
    // Throws if the module hands back null rather than returning it.
    return Preconditions.checkNotNullFromProvides(VideoRepositoryModule.INSTANCE.provideVideoRepository(context, remoteDataSource));
  }
}
