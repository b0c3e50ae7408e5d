package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ComponentProvider {

    public final LazyProvider contextProvider;
    public final LazyProvider providerB, providerC, providerD, providerE, providerF, providerG, executorProvider, providerI, providerJ, providerK, providerL;

    public ComponentFactory(ContextSource contextSource, ProviderSource2 b, ProviderSource2 c, ProviderSource2 d, ProviderSource2 e, ProviderSource2 f, ProviderSource2 g, ProviderSource2 executor, ProviderSource2 i, ProviderSource2 j, ModuleProvider k, ProviderSource2 l) {
        this.contextProvider = contextSource;
        this.providerB = b;
        this.providerC = c;
        this.providerD = d;
        this.providerE = e;
        this.providerF = f;
        this.providerG = g;
        this.executorProvider = executor;
        this.providerI = i;
        this.providerJ = j;
        this.providerK = k;
        this.providerL = l;
    }

    @Override
    public final ComponentInstance get() {
        Dependency dependency = DependencyDefaults.instance;
        ViewUtil.checkNotNull(dependency);
        return new ComponentInstance(
                ((ContextSource) this.contextProvider).getContext(),
                (ConfigProvider) this.providerB.get(),
                (ClockProvider) this.providerC.get(),
                (StorageProvider) this.providerD.get(),
                (NetworkProvider) this.providerE.get(),
                (ThreadingProvider) this.providerF.get(),
                (AnalyticsProvider) this.providerG.get(),
                dependency,
                (ScheduledExecutorService) this.executorProvider.get(),
                (LifecycleProvider) this.providerI.get(),
                (SessionProvider) this.providerJ.get(),
                ((ModuleProvider) this.providerK).get(),
                (TelemetryProvider) this.providerL.get()
        );
    }
}
