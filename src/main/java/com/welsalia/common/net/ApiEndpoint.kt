package com.welsalia.common.net

/**
 * The one setting that points the app at its backend: every request to the backend (and the
 * WeChat sign-in exchange of the WeChat plugin) goes to scheme://host:port. Tests and the start
 * command change it; nothing else names an address.
 */
object ApiEndpoint {
    var scheme = "http"
    var host = "localhost"
    var port = 18765
}
