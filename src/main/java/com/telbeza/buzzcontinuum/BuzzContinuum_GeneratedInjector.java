package com.telbeza.buzzcontinuum;

public interface BuzzContinuum_GeneratedInjector {
  /**
   * Implemented by SingletonC, so the application-wide component performs this injection.
   */
  void injectBuzzContinuum(BuzzContinuum buzzContinuum);
}
