/*
 * Supplies HttpLoggingInterceptor to the Dagger graph. It has no dependencies, so get simply
 * delegates to NetworkModule.provideHttpLoggingInterceptor.
 */
package com.telbeza.buzzcontinuum.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public NetworkModule_ProvideHttpLoggingInterceptorFactory() {
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call returns whatever the module method yields; this class does no caching.
    return provideHttpLoggingInterceptor();
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create() {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory();
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // A null from the module fails here with a NullPointerException instead of spreading into the
    // graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }
}
