/* Stand-in for the ads SDK's report sender (bundled library piece, no job reaches it). */
package app.core;

public interface ReportSink {
    void send(AdShowReport report);
}
