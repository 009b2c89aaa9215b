/*
 * Failure callback for Lottie composition loading. It sorts the incoming Throwable into connection
 * and I/O errors, which are logged once as a warning, and all other errors, which are reported as
 * parse failures.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

/**
 * Handles composition load failures, treating network errors apart from parse errors.
 */
public final class LottieFailureListener implements ResultCallback4 {
    @Override
    public final void onResult(Object error) {
        Throwable throwable = (Throwable) error;
        LottieFailureListener defaultListener = LottieAnimationView.F;
        Matrix matrix = GraphicsUtils.matrix;

        // Socket, closed-channel, interrupted-I/O, protocol, SSL and unknown host or service
        // failures mean the data never arrived intact, so they stop here and never reach the error
        // reporter.
        if (throwable instanceof SocketException || throwable instanceof ClosedChannelException || throwable instanceof InterruptedIOException || throwable instanceof ProtocolException || throwable instanceof SSLException || throwable instanceof UnknownHostException || throwable instanceof UnknownServiceException) {
            LottieLog.warnOnceWithCause("Unable to load composition.", throwable);
            return;
        }
        ErrorReporter.report("Unable to parse composition", throwable);
    }
}
