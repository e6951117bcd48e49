/*
 * Empty final class with no fields, constructors declared or methods.
 */
package com.zennevel.glyphsharge;

public final class GlyphShargeApplication_ComponentTreeDeps {

}
