/*
 * Asynchronous result callback: data plus a message on success, or a message on failure.
 */
package com.telbeza.buzzcontinuum.callbacks;

public interface BuzzCallback<T> {
    void onSuccess(T data, String message);

    void onFailure(String message);
}
