// Stand-in for the costum PullToRefreshListView widget: a plain ListView. Pulling down past the
// top of the list (a touch over-scroll at the first row) calls onRefresh once, until
// onRefreshComplete. Like the real widget, the list's first row is its pull header.
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;

    public PullToRefreshListView(Context context) {
        super(context);
        addPullHeader(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPullHeader(context);
    }

    private void addPullHeader(Context context) {
        TextView header = new TextView(context);
        header.setText("Pull to refresh");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 8, 0, 8);
        addHeaderView(header, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (isTouchEvent && deltaY < 0 && getFirstVisiblePosition() == 0
                && onRefreshListener != null && !refreshing) {
            refreshing = true;
            onRefreshListener.onRefresh();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
