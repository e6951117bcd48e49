/*
 * Injection hook that SingletonC implements to fill in the application instance's fields.
 */
package com.zennevel.glyphsharge;

public interface GlyphShargeApplication_GeneratedInjector {
  void injectGlyphShargeApplication(GlyphShargeApplication glyphShargeApplication);
}
