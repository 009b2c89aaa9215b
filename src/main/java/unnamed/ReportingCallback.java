/*
 * Forwards each timeline refresh as empty message 22 to the handler of the list's
 * infoRefreshListener, which must be a PlayerInternal or the cast fails.
 */
package unnamed;

public final class ReportingCallback implements SourceInfoListener {
    public final MediaSourceList mediaSourceList;

    public ReportingCallback(MediaSourceList mediaSourceList) {
        this.mediaSourceList = mediaSourceList;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        ((PlayerInternal) this.mediaSourceList.infoRefreshListener).handler.sendEmptyMessage(22);
    }
}
