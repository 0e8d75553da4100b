package com.telbeza.buzzcontinuum.utils;

/**
 * A message to show once as a toast by the observing screen.
 */
public class ToastMessage extends SingleLiveEvent<String> {
}
