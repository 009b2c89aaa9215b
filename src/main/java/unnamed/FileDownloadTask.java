/*
 * Downloads the URL given at construction into a file on an AsyncTask worker and hands the file to
 * a listener on the main thread when the copy finished. doInBackground calls download, which reads
 * the content length from one instrumented connection and then streams exactly that many bytes
 * from a second request. Each entry point skips work if CrashGuard.crashingObjects contains this
 * task and sends unexpected throwables to CrashGuard.onCrash.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.Set;

public final class FileDownloadTask extends AsyncTask<String, Void, Boolean> {

    public final String url;
    public final File file;
    public final FileDownloadListener listener;

    /**
     * Only the URL is null-checked; file and listener are stored as given.
     */
    public FileDownloadTask(String str, File file, FileDownloadListener fileDownloadListener) {
        this.url = (String) Objects.requireNonNull(str);
        this.file = file;
        this.listener = fileDownloadListener;
    }

    public final Boolean download(String... strArr) {
        if (CrashGuard.crashingObjects.contains(this)) {
            return null;
        }
        try {
            Objects.requireNonNull(strArr);
            try {
                int contentLength = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(this.url).openConnection())).getContentLength();
                // A length of -1, reported when the server gives none, is treated as failure.
                if (contentLength < 0) {
                    return Boolean.FALSE;
                }
                DataInputStream dataInputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(new URL(this.url)));
                try {
                    DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(this.file));
                    try {
                        byte[] bArr = new byte[8192];
                        int remaining = contentLength;
                        // Copies in reads of at most 8192 bytes until contentLength bytes are
                        // written; e.g. 20000 bytes take reads of 8192, 8192 and 3616 when each
                        // read is full, and an early end of stream throws EOFException.
                        while (remaining > 0) {
                            int read = dataInputStream.read(bArr, 0, Math.min(bArr.length, remaining));
                            if (read < 0) {
                                throw new EOFException();
                            }
                            dataOutputStream.write(bArr, 0, read);
                            remaining -= read;
                        }
                        dataOutputStream.flush();
                        dataOutputStream.close();
                    } catch (IOException e) {
                        dataOutputStream.close();
                        this.file.delete();
                        throw e;
                    }
                } finally {
                    dataInputStream.close();
                }
                return Boolean.TRUE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
        } catch (Throwable e) {
            CrashGuard.onCrash(this, e);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        Set crashingObjects = CrashGuard.crashingObjects;
        if (!crashingObjects.contains(this)) {
            try {
                boolean booleanValue = bool.booleanValue();
                // The listener runs only for a TRUE result.
                if (!crashingObjects.contains(this) && booleanValue) {
                    try {
                        this.listener.onComplete(this.file);
                    } catch (Throwable e) {
                        CrashGuard.onCrash(this, e);
                    }
                }
            } catch (Throwable e) {
                CrashGuard.onCrash(this, e);
            }
        }
    }

    @Override
    public final Boolean doInBackground(String... strings) {
        if (CrashGuard.crashingObjects.contains(this)) {
            return null;
        }
        try {
            return download(strings);
        } catch (Throwable e) {
            CrashGuard.onCrash(this, e);
            return null;
        }
    }
}
