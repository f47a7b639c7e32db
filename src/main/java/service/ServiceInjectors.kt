/*
 * Nests an empty marker interface, Injector, inside ServiceInjectors.
 */
package service

interface ServiceInjectors {
    interface Injector
}
