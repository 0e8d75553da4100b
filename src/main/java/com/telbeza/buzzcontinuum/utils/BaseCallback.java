package com.telbeza.buzzcontinuum.utils;

/**
 * A generic callback interface for handling operation results.
 * <p>
 * This interface defines methods to handle successful and failed operations,
 * allowing for asynchronous communication of results. It can be used to
 * decouple the sender and receiver of data in a flexible way.
 * </p>
 *
 * @param <T> the type of result returned on success
 */
public interface BaseCallback<T> {

    /**
     * Called when an operation completes successfully.
     *
     * @param result  the result of the operation
     * @param message an optional success message
     */
    void onSuccess(T result, String message);

    /**
     * Called when an operation fails.
     *
     * @param message a failure message describing the error
     */
    void onFailure(String message);
}
