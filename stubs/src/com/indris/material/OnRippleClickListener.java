// Stand-in for the click listener of the indris material RippleView: plain interface.
package com.indris.material;

import android.view.View;

public interface OnRippleClickListener {
    void onRippleClick(View v);
}
