/*
 * Callback that receives the model of a clicked item.
 */
package com.telbeza.buzzcontinuum.callbacks;

public interface BuzzClickListener<T> {
    void onClick(T model);
}
