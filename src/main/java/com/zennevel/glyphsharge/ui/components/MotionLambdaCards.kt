/*
 * Four demo cards in which touch input writes remembered state and animateFloatAsState smooths it
 * into scale, alpha, offset or rotation. Press, release and drag handlers are built once with
 * remember around those state objects. Every pointerInput uses the Unit key, so its gesture block
 * is never restarted and keeps using the same handlers.
 */
package com.zennevel.glyphsharge.ui.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/** Bouncy scale while pressed; a tap keeps the press visible briefly. */
@Composable
fun SpringCard() {
    val isPressed = remember { mutableStateOf(false) }
    val press = remember { SpringPressLambda(isPressed) }
    val release = remember { SpringReleaseLambda(isPressed) }
    // A press scales the text to 0.8 with a highly bouncy spring, so it overshoots on the way back
    // to 1.
    val scale = animateFloatAsState(if (isPressed.value) 0.8f else 1f, spring(Spring.DampingRatioHighBouncy), label = "spring")
    ContentCard(title = "Spring") {
        // Taps and drags drive the same press action. A tap waits for the finger to lift and then
        // calls springReleaseDelay, while a drag calls release when it ends or is cancelled.
        Text("Press me", Modifier.scale(scale.value)
            .pointerInput(Unit) { detectTapGestures(onPress = { press(it); tryAwaitRelease(); springReleaseDelay(isPressed) }) }
            .pointerInput(Unit) { detectDragGestures(onDragStart = press, onDragEnd = release, onDragCancel = release, onDrag = SpringNoopDragLambda) })
    }
}

/** Press progress eased by an animation; drag moves are ignored. */
@Composable
fun ResponsiveCard() {
    val pressProgress = remember { mutableStateOf(0f) }
    val press = remember { ResponsivePressLambda(pressProgress) }
    val release = remember { ResponsiveReleaseLambda(pressProgress) }
    val progress = animateFloatAsState(pressProgress.value, label = "responsive")
    ContentCard(title = "Responsive") {
        // Alpha falls from 1 at progress 0 to 0.5 at progress 1.
        Text("Hold me", Modifier.graphicsLayer { alpha = 1f - progress.value * 0.5f }
            .pointerInput(Unit) { detectTapGestures(onPress = { press(it); tryAwaitRelease(); release() }) }
            .pointerInput(Unit) { detectDragGestures(onDragStart = press, onDragEnd = release, onDragCancel = release, onDrag = ResponsiveNoopDragLambda) })
    }
}

/** Vertical drag with a soft spring back to rest. */
@Composable
fun PhysicsCard() {
    val velocity = remember { mutableStateOf(0f) }
    val position = remember { mutableStateOf(0f) }
    val animatedPosition = animateFloatAsState(position.value, spring(Spring.DampingRatioLowBouncy, Spring.StiffnessLow), label = "physics")
    ContentCard(title = "Physics") {
        // Drag end and cancel both reset the position, so the text springs back slowly with the
        // low-bouncy, low-stiffness spring.
        Text("Drag me", Modifier.offset(remember { PhysicsOffsetLambda(animatedPosition) }).pointerInput(Unit) {
            detectDragGestures(onDragEnd = ResetPositionLambda(position), onDragCancel = ResetPositionLambda(position), onDrag = PositionDragLambda(velocity, position))
        })
    }
}

/** Each tap turns the label a quarter. */
@Composable
fun RotationCard() {
    val rotation = remember { mutableStateOf(0f) }
    val animatedRotation = animateFloatAsState(rotation.value, label = "rotation")
    ContentCard(title = "Rotation") {
        // The angle grows by 90 per tap and never wraps, so the animation always turns forward;
        // five taps leave it at 450.
        Text("Tap to rotate", Modifier.graphicsLayer(remember { RotationLayerLambda(animatedRotation) }).clickable { rotation.value += 90f })
    }
}
