package online.torrario.next;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Keeps the session token AES-GCM encrypted in SharedPreferences, under a key held in the Android Keystore. */
public final class Store {

    public static final int $stable = 8;
    private final String alias;

    private final SharedPreferences prefs;

    public Store(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The file name and the key alias together fix where the token lives.
        this.prefs = context.getSharedPreferences("tp2", Context.MODE_PRIVATE);
        this.alias = "tp2_key";
    }

    /**
     * Returns the AES key under alias, creating it on first use. If it ever has to be recreated,
     * tokens sealed with the old key no longer decrypt and getToken returns null.
     */
    private SecretKey key() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, UnrecoverableKeyException, KeyStoreException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded, with a null parameter, before it can be queried.
        keyStore.load(null);
        Key key = keyStore.getKey(this.alias, null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Block mode and padding must match the "AES/GCM/NoPadding" transformation used below.
        generator.init(new KeyGenParameterSpec.Builder(this.alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        SecretKey generated = generator.generateKey();
        Intrinsics.checkNotNullExpressionValue(generated, "generateKey(...)");
        return generated;
    }

    /**
     * Returns null when no token is stored or when any step fails, including a failed GCM tag
     * check on altered data.
     */
    public final String getToken() {
        String token = null;
        try {
            String encoded = this.prefs.getString("t", null);
            if (encoded == null) {
                return null;
            }
            // NO_WRAP is the same flag setToken encodes with.
            byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey key = key();
            Intrinsics.checkNotNull(data);
            // The first 12 bytes are the GCM IV, the rest is the ciphertext.
            byte[] iv = ArraysKt.copyOfRange(data, 0, 12);
            // The 128-bit tag length matches the GCM default used when encrypting.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] plain = cipher.doFinal(ArraysKt.copyOfRange(data, 12, data.length));
            Intrinsics.checkNotNullExpressionValue(plain, "doFinal(...)");
            Charset charset = Charsets.UTF_8;
            return new String(plain, charset);
        } catch (Exception e) {
            return token;
        }
    }

    /**
     * A null token removes the stored entry.
     */
    public final void setToken(String token) {
        SharedPreferences.Editor editor;
        if (token == null) {
            this.prefs.edit().remove("t").apply();
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher generates a new one on every call, which is read
            // back below.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            Charset charset = Charsets.UTF_8;
            byte[] bytes = token.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] sealed = cipher.doFinal(bytes);
            editor = this.prefs.edit();
            byte[] iv = cipher.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            Intrinsics.checkNotNull(sealed);
            // getToken splits at byte 12, so the stored bytes must start with the 12-byte IV. If
            // anything above throws, nothing is written and an earlier token stays.
            editor.putString("t", Base64.encodeToString(ArraysKt.plus(iv, sealed), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
        }
    }
}
