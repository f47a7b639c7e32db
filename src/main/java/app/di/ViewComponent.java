/*
 * Memberless abstract base of ViewModelComponent, joining the view model injector interface.
 */
package app.di;

import viewmodel.ViewModelInjector;

import generated.BaseSupport;

public abstract class ViewComponent implements
        ViewModelInjector,
        BaseSupport {
}
