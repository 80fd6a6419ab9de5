// A small stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh) written for this app: members the app calls only.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);
}
