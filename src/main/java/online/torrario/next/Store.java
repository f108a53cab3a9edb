package online.torrario.next;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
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

    private final SharedPreferences sp;

    public Store(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Mode 0 is MODE_PRIVATE. The file name and the key alias together fix where the token
        // lives.
        this.sp = context.getSharedPreferences("tp2", 0);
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
        // Purpose 3 is encrypt plus decrypt. Block mode and padding must match the
        // "AES/GCM/NoPadding" transformation used below.
        generator.init(new KeyGenParameterSpec.Builder(this.alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        SecretKey generateKey = generator.generateKey();
        Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
        return generateKey;
    }

    /**
     * Returns null when no token is stored or when any step fails, including a failed GCM tag
     * check on altered data.
     */
    public final String getToken() {
        String token = null;
        try {
            String string = this.sp.getString("t", null);
            if (string == null) {
                return null;
            }
            // Flag 2 is NO_WRAP, the same flag setToken encodes with.
            byte[] data = Base64.decode(string, 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey key = key();
            Intrinsics.checkNotNull(data);
            // The first 12 bytes are the GCM IV, the rest is the ciphertext.
            byte[] iv = ArraysKt.copyOfRange(data, 0, 12);
            // Mode 2 is decrypt. The 128-bit tag length matches the GCM default used when
            // encrypting.
            cipher.init(2, key, new GCMParameterSpec(128, iv));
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
    public final void setToken(String str) {
        SharedPreferences.Editor editor;
        if (str == null) {
            this.sp.edit().remove("t").apply();
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt. No IV is passed, so the cipher generates a new one on every call,
            // which is read back below.
            cipher.init(1, key());
            Charset charset = Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] sealed = cipher.doFinal(bytes);
            editor = this.sp.edit();
            byte[] iv = cipher.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            Intrinsics.checkNotNull(sealed);
            // getToken splits at byte 12, so the stored bytes must start with the 12-byte IV. If
            // anything above throws, nothing is written and an earlier token stays.
            editor.putString("t", Base64.encodeToString(ArraysKt.plus(iv, sealed), 2)).apply();
        } catch (Exception e) {
        }
    }
}
