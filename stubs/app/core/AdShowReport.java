/* Stand-in for the ads SDK's ad show report (bundled library piece, no job reaches it). */
package app.core;

public final class AdShowReport {
    public final String name;
    public boolean clicked;
    public boolean success;
    public String failureReason;

    public AdShowReport(String name) {
        this.name = name;
    }

    public final void markClicked() {
        clicked = true;
    }

    public final void setFailureReason(String reason) {
        failureReason = reason;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
