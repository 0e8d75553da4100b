package com.telbeza.buzzcontinuum.remote.interceptor

import com.telbeza.buzzcontinuum.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authenticates each API request with the app's access token as a bearer Authorization header.
 */
class AuthenticationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${BuildConfig.TWILIO_ACCESS_TOKEN}")
            .build()
        return chain.proceed(request)
    }
}
