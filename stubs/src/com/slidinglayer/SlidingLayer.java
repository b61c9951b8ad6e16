// Stand-in for the SlidingLayer widget: a plain FrameLayout holding the drawer, without the
// slide animation. It starts closed (GONE); open shows it, close hides it. The one-letter names
// are the ones the app calls.
package com.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public SlidingLayer(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Whether the layer is open. */
    public boolean b() {
        return getVisibility() == VISIBLE;
    }

    /** Opens the layer; smooth is accepted, the stand-in opens at once. */
    public void a(boolean smooth) {
        setVisibility(VISIBLE);
    }

    /** Closes the layer; smooth is accepted, the stand-in closes at once. */
    public void b(boolean smooth) {
        setVisibility(GONE);
    }
}
