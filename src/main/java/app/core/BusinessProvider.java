/*
 * Assembles a BusinessComponent from twenty injected providers, one for each dependency it needs.
 * The constructor only stores the providers. get does the work: it resolves each dependency in a
 * fixed order and passes them all to the BusinessComponent constructor. Most dependencies come
 * from a plain get call. Config, JSON and request data are read straight from a module field, and
 * clock, key, state and logger come from provide on their factory types.
 */
package app.core;

import android.content.Context;

import org.json.JSONObject;

public final class BusinessProvider implements ComponentProvider
{
  public final LazyProvider authProvider;
  public final LazyProvider cacheProvider;
  public final LazyProvider clockProvider;
  public final LazyProvider configProvider;
  public final LazyProvider contextProvider;
  public final LazyProvider executorProvider;
  public final LazyProvider handlerProvider;
  public final LazyProvider httpProvider;
  public final LazyProvider jsonProvider;
  public final LazyProvider keyProvider;
  public final LazyProvider loggerProvider;
  public final LazyProvider networkProvider;
  public final LazyProvider requestProvider;
  public final LazyProvider scheduleProvider;
  public final LazyProvider sessionProvider;
  public final LazyProvider settingsProvider;
  public final LazyProvider stateProvider;
  public final LazyProvider storageProvider;
  public final LazyProvider storeProvider;
  public final LazyProvider analyticsProvider;

  /**
   * Most parameters are typed only as ProviderSource2, but get casts several of them to narrower
   * types. Callers must pass the jsonProvider as a JsonModuleProvider and the clock and key
   * providers as ClockFactory and KeyComponentFactory, or get fails with a ClassCastException.
   */
  public BusinessProvider(ProviderSource2 contextProvider, ConfigModuleProvider configProvider, ProviderSource2 jsonProvider, RequestModuleProvider requestProvider, ProviderSource2 clockProvider, ProviderSource2 httpProvider, ProviderSource2 scheduleProvider, ProviderSource2 storageProvider, ProviderSource2 cacheProvider, ProviderSource2 keyProvider, StateFactory stateProvider, LogComponentFactory loggerProvider, ProviderSource2 sessionProvider, ProviderSource2 settingsProvider, ProviderSource2 analyticsProvider, ProviderSource2 networkProvider, ProviderSource2 authProvider, ProviderSource2 storeProvider, ProviderSource2 executorProvider, ProviderSource2 handlerProvider)
  {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.jsonProvider = jsonProvider;
    this.requestProvider = requestProvider;
    this.clockProvider = clockProvider;
    this.httpProvider = httpProvider;
    this.scheduleProvider = scheduleProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.keyProvider = keyProvider;
    this.stateProvider = stateProvider;
    this.loggerProvider = loggerProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get()
  {
    // Each call to get builds a new BusinessComponent, although the providers may hand back shared
    // instances.
    Context context = (Context)this.contextProvider.get();
    // Config and JSON are read from the module's payload field without calling the provider's get,
    // and each value goes through ProvisionChecks.requireProvided before it is used.
    ConfigData config = (ConfigData)((ConfigModuleProvider)this.configProvider).module.payload;
    ProvisionChecks.requireProvided(config);
    JSONObject json = (JSONObject)((JsonModuleProvider)this.jsonProvider).module.payload;
    ProvisionChecks.requireProvided(json);
    // The request value comes from extraPayload rather than payload, so this module carries two
    // separate values.
    RequestData request = (RequestData)((RequestModuleProvider)this.requestProvider).module.extraPayload;
    ProvisionChecks.requireProvided(request);
    // Clock, key, state and logger come from provide on their factory types rather than from get.
    ClockSource clock = ((ClockFactory)this.clockProvider).provide();
    HttpComponent http = (HttpComponent)this.httpProvider.get();
    ScheduleComponent schedule = (ScheduleComponent)this.scheduleProvider.get();
    StorageComponent storage = (StorageComponent)this.storageProvider.get();
    CacheComponent cache = (CacheComponent)this.cacheProvider.get();
    KeyComponent key = ((KeyComponentFactory)this.keyProvider).provide();
    StateComponent state = ((StateFactory)this.stateProvider).provide();
    LogComponent logger = ((LogComponentFactory)this.loggerProvider).provide();
    SessionComponent session = (SessionComponent)this.sessionProvider.get();
    SettingsComponent settings = (SettingsComponent)this.settingsProvider.get();
    AnalyticsComponent analytics = (AnalyticsComponent)this.analyticsProvider.get();
    NetworkComponent network = (NetworkComponent)this.networkProvider.get();
    AuthComponent auth = (AuthComponent)this.authProvider.get();
    StoreComponent store = (StoreComponent)this.storeProvider.get();
    ExecutorComponent executor = (ExecutorComponent)this.executorProvider.get();
    HandlerComponent handler = (HandlerComponent)this.handlerProvider.get();
    // The argument order must match the BusinessComponent constructor exactly. Several
    // neighbouring parameters could share a type, so a swap might still compile.
    return new BusinessComponent(context, config, json, request, clock, http, schedule, storage, cache, key, state, logger, session, settings, analytics, network, auth, store, executor, handler);
  }
}
