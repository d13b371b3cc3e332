/*
 * A cipher step whose doFinal hands the whole input to a per-instance AdCallbackHelper and returns
 * whatever its process method produces; the config goes only to CipherBase.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CryptoCipher extends CipherBase {
    /**
     * Created once per cipher, so all calls on one cipher share the same helper.
     */
    public final AdCallbackHelper delegate = new AdCallbackHelper();

    public CryptoCipher(CipherConfig config) {
        super(config);
    }

    @Override
    public final byte[] doFinal(byte[] byArray) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        return delegate.process(byArray);
    }
}
