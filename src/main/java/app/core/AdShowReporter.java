/*
 * Builds one ad-show report per instance and completes it from ad callbacks. A click marks it; a
 * successful show marks it successful and sends it to the sink; a failure records the error
 * details, marks it unsuccessful and sends it. Every step is skipped while the reporting flag
 * reads false, and the close and session-start callbacks do nothing.
 */
package app.core;

import android.content.Context;

public final class AdShowReporter implements SessionListener, ShowListener, AdClickListener {
    public final ReportSink listener;
    public final AdShowReport report;

    public AdShowReporter(Context context, ReportSink sink) {
        this.listener = sink;
        // One report object serves all callbacks, so a click marked earlier is carried in the
        // report that is sent later.
        this.report = ViewUtil.createReport(context, ReportNames.CUI_NAME_ADSHOW);
    }

    @Override
    public final void onAdClicked() {
        if (((Boolean) FeatureFlags.REPORTING_ENABLED.get()).booleanValue()) {
            this.report.markClicked();
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed(AdError error) {
        if (((Boolean) FeatureFlags.REPORTING_ENABLED.get()).booleanValue()) {
            String reason = error.getDetails().toString();
            AdShowReport adShowReport = this.report;
            adShowReport.setFailureReason(reason);
            adShowReport.setSuccess(false);
            this.listener.send(adShowReport);
        }
    }

    @Override
    public final void onAdShown() {
        if (((Boolean) FeatureFlags.REPORTING_ENABLED.get()).booleanValue()) {
            AdShowReport adShowReport = this.report;
            adShowReport.setSuccess(true);
            this.listener.send(adShowReport);
        }
    }

    @Override
    public final void onSessionStart() {
    }
}
