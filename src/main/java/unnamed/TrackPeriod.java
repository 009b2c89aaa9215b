package unnamed;

/**
 * 播放阶段：加载来自单个时间段的媒体。
 */
public interface TrackPeriod extends LoadingSource
{
    /**
     * 准备该时间段，从给定位置开始。
     */
    void prepare(PeriodCallback callback, long positionUs);

    /**
     * 返回这一时间段的轨道组。
     */
    TrackGroupSet getTrackGroups();

    /**
     * 返回缓冲位置（微秒）。
     */
    long getBufferedPositionUs();

    /**
     * 抛出准备过程中遇到的错误（如有）。
     */
    void maybeThrowError();

    /**
     * 根据给定位置返回调整后的位置（微秒）。
     */
    long getAdjustedSeekPositionUs(long positionUs);

    /**
     * 丢弃给定位置之前的缓冲数据。
     */
    void discardBuffer(long positionUs);

    /**
     * 按给定参数定位到新位置，并返回实际位置（微秒）。
     */
    long seekToPosition(long positionUs, SeekOptions seekParameters);

    /**
     * 为各渲染器应用新的轨道选择，并返回起始位置（微秒）。
     */
    long selectTracks(
            SelectedTrack[] selections, boolean[] mayRetainStreams, SampleSource[] streams, boolean[] streamResetFlags, long select
    );
}
