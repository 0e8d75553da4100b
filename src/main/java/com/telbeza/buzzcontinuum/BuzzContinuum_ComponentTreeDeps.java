package com.telbeza.buzzcontinuum;

/**
 * Empty class with no members; it serves only as a type.
 */
public final class BuzzContinuum_ComponentTreeDeps {
}
