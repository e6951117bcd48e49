/*
 * Declares a single method through which an implementing component handles a
 * BootCompletedReceiver.
 */
package com.zennevel.glyphsharge.receiver;

public interface BootCompletedReceiver_GeneratedInjector {
    void injectBootCompletedReceiver(BootCompletedReceiver receiver);
}
