/*
 * Int callback that passes its segment number unchanged to the activity's testC1Segment.
 */
package com.zennevel.glyphsharge

class TestC1SegmentAction(private val activity: MainActivity) : Function1<Int, Unit> {
    override fun invoke(segment: Int) {
        activity.testC1Segment(segment)
    }
}
