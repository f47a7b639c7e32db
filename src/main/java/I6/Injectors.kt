/*
 * Marker interfaces with no members; implementing one adds only its type.
 */
package I6

// Entry points that the DI graph's components implement.

interface FileTypeFeature

interface FileTypeBindings

interface FileTypeAccess
