/* Stand-in for the ads SDK's component wiring: module value provider (bundled library piece, no job reaches it). */
package app.core;

public final class ModuleProvider implements LazyProvider {
    public final ModuleContext module;

    public ModuleProvider(ModuleContext module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.payload;
    }
}
