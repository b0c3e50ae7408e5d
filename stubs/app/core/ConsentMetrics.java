/* Stand-in for the consent SDK's timing metrics (bundled library piece, no job reaches it). */
package app.core;

public final class ConsentMetrics {
    public Object tcq, tpq, tcv, tpv, tchv, tphv, tcc, tpc;
}
