package com.zennevel.glyphsharge.ui.components

/** Steps of the feature-confirmation dialog: confirm, count down, then the running animation. */
enum class DialogState { CONFIRMATION, COUNTDOWN, ANIMATION_PROGRESS }
