// Stand-in for the indris material RippleView's click listener (the app imports it as
// unnamed.OnRippleClickListener): plain interface.
package unnamed;

import android.view.View;

public interface OnRippleClickListener {
    void onRippleClick(View v);
}
