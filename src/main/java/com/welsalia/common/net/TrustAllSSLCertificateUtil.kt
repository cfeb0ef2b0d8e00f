/*
 * Supplies TLS pieces for HTTP clients: the platform default X509 trust manager, an SSL socket
 * factory built on it, and two hostname verifiers.
 */
package com.welsalia.common.net

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

fun getTrustManager(): X509TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null KeyStore makes the factory load the system default trust store.
    factory.init(null as KeyStore?)
    // first() throws if no X509 manager is present.
    return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
}

fun getTrustSSLSocketFactory(): SSLSocketFactory {
    return try {
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf<TrustManager>(getTrustManager()), SecureRandom())
        sslContext.socketFactory
    } catch (e: Exception) {
        // Checked setup errors are rethrown unchecked.
        throw RuntimeException(e)
    }
}

//获取验证过的主机验证对象（https SSL）
fun getVerifyHostnameVerifier(vararg hosts: String = arrayOf(ApiEndpoint.host)): HostnameVerifier {
    // Only the hostname is compared, and it must exactly match one of the hosts.
    return HostnameVerifier { hostname, _ -> hostname in hosts }
}

//获取系统默认主机验证对象（https SSL）
fun getWithoutVerifyHostnameVerifier(): HostnameVerifier {
    return HttpsURLConnection.getDefaultHostnameVerifier()
}
