/*
 * Memberless abstract base of ModuleComponent, joining the core injector and builder interfaces.
 */
package app.di;

import core.CoreInjector;

import core.CoreBuilder;

import generated.BaseSupport;

public abstract class CoreComponent implements
        CoreInjector,
        CoreBuilder,
        BaseSupport {
}
