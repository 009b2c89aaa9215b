/*
 * Describes a URI-addressed document store: open, test existence, resolve to a File, write, delete
 * and rename documents, and report the authority it serves.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsg;
import com.google.android.gms.internal.measurement.zzsi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface DocumentStorage {
  c18 openDocument(Uri uri);

  boolean exists(Uri uri) throws zzsg, zzsi;

  File toFile(Uri uri) throws zzsg, zzsi;

  OutputStream openOutputStream(Uri uri) throws IOException;

  void delete(Uri uri) throws IOException;

  void rename(Uri source, Uri target) throws IOException;

  String getAuthority();
}
