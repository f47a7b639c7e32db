/*
 * An empty class with no members, state or constructor parameters.
 */
package adapter

class AdapterFactory
