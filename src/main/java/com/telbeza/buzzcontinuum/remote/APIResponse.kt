/*
 * Wraps a call's outcome as success, error or loading, each carrying optional data, message and
 * code.
 */
package com.telbeza.buzzcontinuum.remote

sealed class APIResponse<T>(val data: T?, val message: String?, val code :String?) {

    class Success<T>(data: T? = null) : APIResponse<T>(data, null, null)

    class Error<T>(code : String? = null ,message: String? = null, data: T? = null) : APIResponse<T>(data, message, code)

    class Loading<T>(data: T? = null) : APIResponse<T>(data, null, null)
}
