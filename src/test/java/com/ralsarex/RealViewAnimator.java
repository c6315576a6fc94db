package com.ralsarex;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setup (robolectric.properties): ViewAnimator (and so ViewFlipper) keeps its own code, which
 * keeps the displayed child within the children when a page is added, in place of Robolectric's
 * default shadow, which moves the displayed index past the only page and hides it.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
