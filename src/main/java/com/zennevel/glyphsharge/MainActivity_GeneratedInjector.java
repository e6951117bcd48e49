/*
 * Injection hook that ActivityC implements to fill in MainActivity's fields.
 */
package com.zennevel.glyphsharge;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
