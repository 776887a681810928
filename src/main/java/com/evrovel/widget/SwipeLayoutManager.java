/*
 * A shared singleton, created on the first getInstance call, that holds the one SwipeLayoutT
 * currently open so only one swipe item can be open at a time.
 */
package com.evrovel.widget;

public class SwipeLayoutManager {

    private SwipeLayoutT openSwipeLayout;
    private static SwipeLayoutManager mInstance;

    private SwipeLayoutManager() {
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static SwipeLayoutManager getInstance() {

        if (mInstance == null) {
            mInstance = new SwipeLayoutManager();
        }

        return mInstance;
    }

    /**
     * 设置当前打开的SwipeLayout
     *
     * @param swipeLayout
     */
    public void setOpenSwipeLayout(SwipeLayoutT swipeLayout) {
        this.openSwipeLayout = swipeLayout;
    }

    /**
     * 判断是否可以滑动(只允许一个条目处于打开状态)
     *
     * @param swipeLayout
     * @return
     */
    public boolean isShouldSwipe(SwipeLayoutT swipeLayout) {
        return openSwipeLayout == null || openSwipeLayout == swipeLayout;
    }

    /**
     * 关闭已经打开的View
     */
    public void closeSwipeLayout() {
        if (openSwipeLayout == null) {
            return;
        }

        // The reference is kept after closing, so other layouts stay blocked from swiping until
        // clearOpenSwipeLayout is called.
        openSwipeLayout.close();
    }

    /**
     * 清除打开的SwipeLayout
     */
    public void clearOpenSwipeLayout() {
        openSwipeLayout = null;
    }
}
