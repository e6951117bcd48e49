/*
 * Declares a single method through which an implementing component handles a PulseLockService.
 */
package com.zennevel.glyphsharge.services;

public interface PulseLockService_GeneratedInjector {
    void injectPulseLockService(PulseLockService service);
}
