/*
 * Stand-in for the jingchen pull-to-refresh listener (not served): a is a refresh, b a load-more.
 */
package com.jingchen.pulltorefresh;

public interface e {

    void a(PullToRefreshLayout layout);

    void b(PullToRefreshLayout layout);
}
