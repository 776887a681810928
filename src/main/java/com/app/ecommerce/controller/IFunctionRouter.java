package com.app.ecommerce.controller;

/**
 * 功能路由
 */
public interface IFunctionRouter {


    /**
     * 路由为 视频播放类
     *
     * @param videoUri
     */
    public void play(String videoUri);

    /**
     * 路由为 浏览器类
     *
     * @param uri
     */
    public void browser(String uri);

    /**
     * Returns true when the router takes over the URI instead of the WebView.
     */
    public boolean shouldOverrideUrlLoading(String uri);

    /**
     * isAppUpdate marks a download as the app's own update package.
     */
    public void down(String uri, String fileDir, String fileName, boolean isAppUpdate);

}
