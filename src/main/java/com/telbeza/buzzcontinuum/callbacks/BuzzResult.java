/*
 * Callback that delivers a single result value of type T.
 */
package com.telbeza.buzzcontinuum.callbacks;

public interface BuzzResult<T> {
    void onResult(T result);
}
