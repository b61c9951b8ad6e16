// Stand-in for the indris material RippleView: a plain clickable TextView, no ripple drawing; a
// click calls the OnRippleClickListener.
package com.indris.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RippleView extends TextView {

    private OnRippleClickListener onRippleClickListener;

    public RippleView(Context context) {
        super(context);
        setClickable(true);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRippleClickListener(OnRippleClickListener onRippleClickListener) {
        this.onRippleClickListener = onRippleClickListener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onRippleClickListener != null) {
            onRippleClickListener.onRippleClick(this);
            return true;
        }
        return handled;
    }
}
