package app.di;

import core.CoreProvider;

import service.ServiceInjectors;

import generated.BaseSupport;

/**
 * Abstract base of AppComponent. It only combines the listed interfaces.
 */
public abstract class ServiceComponent implements
        ServiceBase,
        ServiceInjectors.Injector,
        CoreProvider,
        BaseSupport {
}
