/*
 * Adapts the AnalyticsCallback interface onto an AppMeasurementHost. Calls that change state are
 * wrapped in task objects and handed to the host's execute method, so the caller does not wait for
 * them. These are logging an event, setting or clearing a conditional user property, and beginning
 * or ending ad exposure. Reads of user properties, their maximum count, conditional user
 * properties and event ids go straight to the host. The four string getters post a StringQueryTask
 * that fills a fresh BlockingResultHolder, then block the calling thread for a bounded time before
 * extracting a String from the holder's result.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsForwarder implements AnalyticsCallback
{
    public final AppMeasurementHost analytics;
    
    public AnalyticsForwarder(final AppMeasurementHost analytics) {
        this.analytics = analytics;
    }
    
    @Override
    public final void logEvent(final String origin, final String name, final Bundle params) {
        final AppMeasurementHost analytics = this.analytics;
        // The host itself is passed into the task along with origin, name, params and a constant
        // true flag.
        analytics.execute(new LogEventTask(analytics, origin, name, params, true));
    }
    
    @Override
    public final void setConditionalUserProperty(final Bundle bundle) {
        final AppMeasurementHost analytics = this.analytics;
        analytics.execute(new SetConditionalUserPropertyTask(analytics, bundle));
    }
    
    @Override
    public final void endAdUnitExposure(final String adUnitId) {
        final AppMeasurementHost analytics = this.analytics;
        // Both exposure calls share AdExposureTask; the last argument picks the action, 1 here for
        // ending and 0 in beginAdUnitExposure.
        analytics.execute(new AdExposureTask(analytics, adUnitId, 1));
    }
    
    @Override
    public final void beginAdUnitExposure(final String adUnitId) {
        final AppMeasurementHost analytics = this.analytics;
        analytics.execute(new AdExposureTask(analytics, adUnitId, 0));
    }
    
    @Override
    public final void clearConditionalUserProperty(final String name, final String origin, final Bundle params) {
        final AppMeasurementHost analytics = this.analytics;
        analytics.execute(new ClearConditionalUserPropertyTask(analytics, name, origin, params));
    }
    
    @Override
    public final Map getUserProperties(final String origin, final String prefix, final boolean includeInternal) {
        return this.analytics.getUserProperties(origin, prefix, includeInternal);
    }
    
    @Override
    public final int getMaxUserProperties(final String origin) {
        return this.analytics.getMaxUserProperties(origin);
    }
    
    @Override
    public final List getConditionalUserProperties(final String name, final String prefix) {
        return this.analytics.getConditionalUserProperties(name, prefix);
    }
    
    @Override
    public final String getCurrentScreenName() {
        final BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        final AppMeasurementHost analytics = this.analytics;
        // The number picks which string the task queries: 3 for the screen name here, 4 for the
        // screen class, 1 for getGmpAppId and 0 for the app instance id.
        analytics.execute(new StringQueryTask(analytics, blockingResultHolder, 3, false));
        // Waits at most 500 ms for the task to deliver a value before extracting it as a String.
        return (String)BlockingResultHolder.extractValue(blockingResultHolder.awaitResult(500L), String.class);
    }
    
    @Override
    public final String getCurrentScreenClass() {
        final BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        final AppMeasurementHost analytics = this.analytics;
        analytics.execute(new StringQueryTask(analytics, blockingResultHolder, 4, false));
        return (String)BlockingResultHolder.extractValue(blockingResultHolder.awaitResult(500L), String.class);
    }
    
    @Override
    public final String getGmpAppId() {
        final BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        final AppMeasurementHost analytics = this.analytics;
        analytics.execute(new StringQueryTask(analytics, blockingResultHolder, 1));
        // This wait is shorter than in the other string getters, 50 ms instead of 500 ms.
        return (String)BlockingResultHolder.extractValue(blockingResultHolder.awaitResult(50L), String.class);
    }
    
    @Override
    public final String getAppInstanceId() {
        final BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        final AppMeasurementHost analytics = this.analytics;
        analytics.execute(new StringQueryTask(analytics, blockingResultHolder, 0));
        return (String)BlockingResultHolder.extractValue(blockingResultHolder.awaitResult(500L), String.class);
    }
    
    @Override
    public final long generateEventId() {
        return this.analytics.generateEventId();
    }
}
