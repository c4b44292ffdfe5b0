// Stand-in for the native RNCryptor binding (tgio's rncryptor-native is not served): hands the
// work on to JNCryptor (org.cryptonode.jncryptor:jncryptor), which implements the same RNCryptor
// v3 format with a password. Ciphertext comes as Base64 text; text that does not decrypt gives "".
package tgio.rncryptor;

import android.util.Base64;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

import java.nio.charset.StandardCharsets;

public class RNCryptorNative {
    public String decrypt(String encrypted, String password) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            return new String(new AES256JNCryptor().decryptData(data, password.toCharArray()), StandardCharsets.UTF_8);
        } catch (CryptorException | IllegalArgumentException e) {
            return "";
        }
    }
}
