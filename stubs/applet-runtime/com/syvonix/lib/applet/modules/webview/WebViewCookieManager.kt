// Stand-in for the runtime's cookie manager of its WebViews (the system WebView keeps its own cookies here).
package com.syvonix.lib.applet.modules.webview

class WebViewCookieManager
