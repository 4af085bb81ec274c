// Stand-in for SmartRefreshLayout 1.1: the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh after delayed milliseconds and hides the header. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after delayed milliseconds and hides the footer. */
    RefreshLayout finishLoadMore(int delayed);
}
