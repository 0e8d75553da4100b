package com.telbeza.buzzcontinuum.utils;

/**
 * A Boolean flag delivered once per change, e.g. a loading status.
 */
public class BooleanSingleEvent extends SingleLiveEvent<Boolean> {
}
