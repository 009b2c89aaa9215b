package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;

/**
 * Reads the call's WebRTC stats once a second and hands the received and sent video streams to the
 * monitor, on the main thread.
 */
public final class StatsTask implements Runnable {
    public final VideoStatsMonitor monitor;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public StatsTask(VideoStatsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        PeerConnection peerConnection = monitor.peerConnection;
        if (peerConnection == null) {
            return;
        }
        peerConnection.getStats(report -> handler.post(() -> {
            for (RTCStats stats : report.getStatsMap().values()) {
                if ("inbound-rtp".equals(stats.getType())) {
                    monitor.onReceivedStats(stats);
                } else if ("outbound-rtp".equals(stats.getType())) {
                    monitor.onSentStats(stats);
                }
            }
        }));
        handler.postDelayed(this, 1000L);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }
}
