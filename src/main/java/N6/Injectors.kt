/*
 * Empty marker interfaces for the filter screens; none declares members, so each adds only a type.
 */
package N6

// Entry points that the DI graph's components implement.

interface FilterBindings

interface FilterAccess

interface FilterState

interface FilterEntry

interface FilterMainInjector

interface FilterListInjector

interface FilterDetailInjector
