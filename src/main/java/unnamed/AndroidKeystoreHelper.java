/*
 * Finds and caches the current process name, and creates, self-tests and returns AES keys kept in
 * Android Keystore. getProcessName stores its result in static fields and reads the process
 * command line only on older platforms. Both keystore methods take their alias from
 * KeyUris.removePrefix on the key URI. They also synchronize on the shared lock, so key creation
 * and the first use of a key never run at the same time.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import kotlin.jvm.internal.Intrinsics;

public abstract class AndroidKeystoreHelper {
    /**
     * Null means the name is not resolved yet. A failed lookup stores null, so a later call tries
     * again.
     */
    public static String processName;
    /**
     * 0 means the pid has not been read yet; it is filled from Process.myPid on first need.
     */
    public static int processId;
    public static Boolean keystoreSupported;
    public static final Object lock = new Object();

    public static String getProcessName() {
        if (processName == null) {
            // From API 28 the name comes straight from Application.getProcessName; older versions
            // read /proc/<pid>/cmdline instead.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int pid = processId;
                if (pid == 0) {
                    pid = Process.myPid();
                    processId = pid;
                }

                String name = null;
                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        // The capacity is the pid's digit count plus 14, the length of "/proc/"
                        // and "/cmdline" together. For example, pid 1234 gives
                        // "/proc/1234/cmdline", which is 18 characters.
                        String path = new StringBuilder(String.valueOf(pid).length() + 14)
                                .append("/proc/").append(pid).append("/cmdline").toString();
                        // Disk reads are allowed only while the file is opened, and the previous
                        // policy is restored in finally even if the open throws.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        // An empty file makes readLine return null, so checkNotNull throws
                        // NullPointerException. That exception is not caught by the IOException
                        // handler.
                        String line = reader.readLine();
                        Intrinsics.checkNotNull(line);
                        name = line.trim();
                    } catch (IOException e) {
                        // an unreadable cmdline leaves the name null
                    } finally {
                        IoUtils.closeQuietly(reader);
                    }
                }

                processName = name;
            }
        }

        return processName;
    }

    public static KeystoreAead createAeadFromKeystore(String keystoreKeyUri) throws GeneralSecurityException {
        try {
            synchronized(lock) {
                KeystoreAead aead = new KeystoreAead(KeyUris.removePrefix(keystoreKeyUri));
                // Round-trip self-test: 10 random bytes with empty associated data are encrypted
                // and decrypted, and the aead is returned only if the bytes come back unchanged.
                byte[] plaintext = RandomBytes.generate(10);
                byte[] aad = new byte[0];
                if (Arrays.equals(plaintext, aead.decrypt(aead.encrypt(plaintext, aad), aad))) {
                    return aead;
                } else {
                    // KeyStoreException is a GeneralSecurityException, so callers see this
                    // mismatch through the declared exception type.
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static boolean createKeyIfMissing(String keystoreKeyUri) throws GeneralSecurityException {
        synchronized(lock) {
            String masterKeyName = KeyUris.removePrefix(keystoreKeyUri);
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The Android keystore must be loaded, here with no parameters, before
                // containsAlias can be queried.
                keyStore.load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }

            // An existing alias is left untouched and reported as false; true means a new key was
            // just generated.
            if (keyStore.containsAlias(masterKeyName)) {
                return false;
            } else {
                // Purpose 3 combines the platform's encrypt (1) and decrypt (2) flags, giving a
                // 256-bit AES key limited to GCM without padding.
                KeyGenParameterSpec keyGenParameterSpec = (new KeyGenParameterSpec.Builder(masterKeyName, 3)).setKeySize(256).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build();
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
                return true;
            }
        }
    }

}
