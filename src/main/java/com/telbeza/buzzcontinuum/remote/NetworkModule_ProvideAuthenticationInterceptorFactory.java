/*
 * Supplies the authentication interceptor to Dagger by calling the module's provider method, and
 * keeps one shared factory object because no inputs are needed.
 */
package com.telbeza.buzzcontinuum.remote;

import com.telbeza.buzzcontinuum.remote.interceptor.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  @Override
  public AuthenticationInterceptor get() {
    return provideAuthenticationInterceptor();
  }

  public static NetworkModule_ProvideAuthenticationInterceptorFactory create() {
    // The holder class creates that single factory only when create first touches it, relying on
    // lazy, thread-safe class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationInterceptor provideAuthenticationInterceptor() {
    // A null return from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideAuthenticationInterceptorFactory INSTANCE = new NetworkModule_ProvideAuthenticationInterceptorFactory();
  }
}
