/*
 * Firebase auth operation whose mode selects one of three email-link flows. The constructor wraps
 * the credential and continue URL in an s76 request. a() stores an ax5 around the completion
 * source in g and sends the request through client.c. When h() runs, it builds a user from c and
 * k. In modes 0 and 1 it fails with status 17024 if that user's uid differs from d's uid;
 * otherwise it passes the user to e's zza with j and completes. zza() names the flow.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzj;
import com.google.firebase.auth.internal.zzx;

public final class ReauthEmailLinkOperation extends o56 {
  public final int mode;
  public final s76 request;

  public ReauthEmailLinkOperation(EmailAuthCredential credential, String continueUrl, int mode) {
    super(2);

    this.mode = mode;

    // All branches build the same request. Only the message passed to zi6.j differs, and mode 0
    // uses the default branch.
    switch (mode) {
      case 1:
        zi6.j(credential, "credential cannot be null or empty");
        this.request = new s76(credential, null, continueUrl);
        break;

      case 2:
        zi6.j(credential, "credential cannot be null");
        this.request = new s76(credential, null, continueUrl);
        break;

      default:
        zi6.j(credential, "Credential cannot be null");
        this.request = new s76(credential, null, continueUrl);
    }
  }

  @Override
  public final void a(TaskCompletionSource completionSource, n46 client) {
    int mode = this.mode;
    nk4 context = this.b;

    s76 request = this.request;

    // The three branches are identical.
    switch (mode) {
      case 0:
        g = new ax5(13, this, completionSource);
        client.c(request, context);
        break;

      case 1:
        g = new ax5(13, this, completionSource);
        client.c(request, context);
        break;

      default:
        g = new ax5(13, this, completionSource);
        client.c(request, context);
    }
  }

  @Override
  public final void h() {
    switch (this.mode) {
      case 1: {
        zzad user = m26.B(this.c, this.k);

        String currentUid = this.d.getUid();
        String targetUid = user.getUid();

        // The comparison ignores case, so uids "AbC" and "abc" match. A mismatch ends the
        // operation through d() with status 17024 instead of completing.
        if (!currentUid.equalsIgnoreCase(targetUid)) {
          d(
              new Status(17024,
              null,
              null,
              null
          ));
        } else {
          ((zzj) this.e).zza(this.j, user);
          // Mode 1 completes with the user wrapped in zzx, while mode 0 completes with null.
          i(new zzx(user));
        }
        break;
      }

      case 0: {
        zzad user = m26.B(this.c, this.k);

        String userUid = this.d.getUid();
        String resultUid = user.getUid();

        if (!userUid.equalsIgnoreCase(resultUid)) {
          d(
              new Status(17024,
              null,
              null,
              null
          ));
        } else {
          ((zzj) this.e).zza(this.j, user);
          i(null);
        }
        break;
      }

      // The default flow skips the uid comparison entirely.
      default: {
        zzad user = m26.B(this.c, this.k);

        ((zzj) this.e).zza(this.j, user);
        i(new zzx(user));
      }
    }
  }

  @Override
  public final String zza() {
    // Any mode other than 0 or 1, including the default used by the constructor, reports
    // "sendSignInLinkToEmail".
    switch (this.mode) {
      case 1:
        return "reauthenticateWithEmailLinkWithData";

      case 0:
        return "reauthenticateWithEmailLink";
    }

    return "sendSignInLinkToEmail";
  }
}
