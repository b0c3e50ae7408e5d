/*
 * Interface for objects that expose a Source through getSource.
 */
package app.core;

public interface ProviderSource {

    Source getSource();
}
