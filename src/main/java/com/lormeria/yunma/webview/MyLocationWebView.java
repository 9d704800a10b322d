package com.lormeria.yunma.webview;

/**
 * Site-collection web screen. MyWebView already asks for the location permissions and grants
 * geolocation to the page, which is all this screen needs.
 */
public class MyLocationWebView extends MyWebView {
}
