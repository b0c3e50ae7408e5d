/*
 * Interface that extends ProviderSource2 with no added methods; ComponentFactory implements it.
 */
package app.core;

public interface ComponentProvider extends ProviderSource2 {
}
