/*
 * Models onboarding pages as a closed set of two kinds that share a title and description. Feature
 * may carry an optional URL or image plus a DemoKind, while Image always has an image resource.
 */
package com.zennevel.glyphsharge

sealed class OnboardingPage {
    abstract val title: String
    abstract val description: String

    data class Feature(
        override val title: String,
        override val description: String,
        val lottieUrl: String? = null,
        val imageRes: Int? = null,
        val demo: DemoKind
    ) : OnboardingPage()

    data class Image(
        override val title: String,
        override val description: String,
        val imageRes: Int
    ) : OnboardingPage()
}
