/* Stand-in for the layout solver's guideline (bundled library piece, no job reaches it). */
package app.core;

public class Guideline extends LayoutElement {
}
