/*
 * Builds a ComponentInstance from twelve injected providers plus a shared default dependency. The
 * constructor only stores the providers and resolves nothing. Each call to get() queries every
 * provider again and casts each result to the type the ComponentInstance constructor expects.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ComponentProvider {

    /**
     * Declared as LazyProvider but always assigned from the ContextSource constructor argument,
     * which lets get() cast it back to read the context.
     */
    public final LazyProvider contextProvider;
    /**
     * Each of these is set from a ProviderSource2, except moduleProvider, which takes a
     * ModuleProvider. A provider that returns an object of the wrong type makes get() fail with
     * ClassCastException.
     */
    public final LazyProvider configProvider, clockProvider, storageProvider, networkProvider, threadingProvider, analyticsProvider, executorProvider, lifecycleProvider, sessionProvider, moduleProvider, telemetryProvider;

    public ComponentFactory(ContextSource contextProvider, ProviderSource2 configProvider, ProviderSource2 clockProvider, ProviderSource2 storageProvider, ProviderSource2 networkProvider, ProviderSource2 threadingProvider, ProviderSource2 analyticsProvider, ProviderSource2 executorProvider, ProviderSource2 lifecycleProvider, ProviderSource2 sessionProvider, ModuleProvider moduleProvider, ProviderSource2 telemetryProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.threadingProvider = threadingProvider;
        this.analyticsProvider = analyticsProvider;
        this.executorProvider = executorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.sessionProvider = sessionProvider;
        this.moduleProvider = moduleProvider;
        this.telemetryProvider = telemetryProvider;
    }

    /**
     * The dependency comes from the static DependencyDefaults.instance rather than from a
     * provider, and ViewUtil.checkNotNull is applied to it before any provider is queried.
     */
    @Override
    public final ComponentInstance get() {
        Dependency dependency = DependencyDefaults.instance;
        ViewUtil.checkNotNull(dependency);
        // Java evaluates arguments left to right, so the providers are queried in this order.
        // Context and module values are read through getContext() and get() after casting their
        // providers.
        return new ComponentInstance(
                ((ContextSource) this.contextProvider).getContext(),
                (ConfigProvider) this.configProvider.get(),
                (ClockProvider) this.clockProvider.get(),
                (StorageProvider) this.storageProvider.get(),
                (NetworkProvider) this.networkProvider.get(),
                (ThreadingProvider) this.threadingProvider.get(),
                (AnalyticsProvider) this.analyticsProvider.get(),
                dependency,
                (ScheduledExecutorService) this.executorProvider.get(),
                (LifecycleProvider) this.lifecycleProvider.get(),
                (SessionProvider) this.sessionProvider.get(),
                ((ModuleProvider) this.moduleProvider).get(),
                (TelemetryProvider) this.telemetryProvider.get()
        );
    }
}
