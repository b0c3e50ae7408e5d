/* Stand-in for the material date picker's calendar (bundled library piece, no job reaches it). */
package app.core;

public final class MonthCalendar {
}
