/*
 * X509 trust manager that forwards client checks, server checks and accepted-issuer queries to the
 * platform's default X509TrustManager. That delegate is created lazily on first use. Every check
 * therefore passes or throws exactly as the platform default would.
 */
package unnamed

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {
    // Certificate checks are handed to the platform's default trust store.
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trust anchors.
        factory.init(null as KeyStore?)
        // If the factory yields no X509TrustManager, first() throws on first use.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType:
        String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType:
        String) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        return platformTrustManager.acceptedIssuers
    }
}
