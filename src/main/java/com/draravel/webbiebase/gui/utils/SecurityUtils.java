package com.draravel.webbiebase.gui.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase was signed by the store: the signature over the purchase JSON must verify
 * with the app's licence public key (base64 X.509, RSA). This build holds no key, so every purchase
 * fails verification.
 */
public final class SecurityUtils {

    private static final Logger LOG = Logger.getLogger(SecurityUtils.class);
    private static final String BASE64_PUBLIC_KEY = "";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private SecurityUtils() {
    }

    public static boolean verifyValidSignature(String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(BASE64_PUBLIC_KEY)) {
            LOG.warn("Purchase verification failed: missing data or key.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(BASE64_PUBLIC_KEY, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            LOG.error("Purchase verification failed: " + e.getMessage());
            return false;
        }
    }
}
