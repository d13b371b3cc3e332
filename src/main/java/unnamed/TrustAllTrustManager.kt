/*
 * X509TrustManager that forwards every client and server check, and the accepted-issuer list, to
 * the platform's default X509 trust manager, so chains pass or fail as the system trust store
 * decides.
 */
package unnamed

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 使用系统默认的证书校验
 */
class TrustAllTrustManager : X509TrustManager {

    private val systemTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            // A null KeyStore makes the factory use the system's default trust anchors; first()
            // throws if no X509TrustManager is returned.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        systemTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return systemTrustManager.acceptedIssuers
    }

}
