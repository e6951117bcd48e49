/*
 * Holds a do-nothing lambda for places that need a callback.
 */
package com.zennevel.glyphsharge.ui.components

internal val FeatureConfirmationNoop = { }
