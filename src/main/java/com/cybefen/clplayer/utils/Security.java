/*
 * Checks a purchase signature against an RSA public key. verifyPurchase returns false if any input
 * is null or empty. It then decodes the Base64 X.509 key and checks the data with SHA1withRSA. A
 * malformed signature, an unusable key or a signature error gives false. An invalid key spec
 * throws IOException, and a missing algorithm throws RuntimeException.
 */
package com.cybefen.clplayer.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class Security {

    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @throws IOException if key specification is invalid
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey,Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }


    public static boolean verify(PublicKey publicKey, String signedData, String signature) {

        byte[] sig;
        try {
            // Base64.decode throws IllegalArgumentException on bad input; that case is reported as
            // a failed check.
            sig = Base64.decode(signature,Base64.DEFAULT);
        } catch (final IllegalArgumentException e) {
            return false;
        }

        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // getBytes uses the platform default charset, so the signature must have been made
            // over bytes in that same encoding.
            signatureAlgorithm.update(signedData.getBytes());

            if (!signatureAlgorithm.verify(sig))
                return false;

            return true;
        }

        catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        catch (final InvalidKeyException | SignatureException ignored) {}

        return false;
    }


    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws IOException {
        // TextUtils.isEmpty is true for both null and "", so none of the calls below ever receives
        // a null string.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

}
