/*
 * Holds a Context and an ApiClient; it declares no methods.
 */
package jobs

import android.content.Context
import api.ApiClient

class WorkerRepository(val context: Context, val apiClient: ApiClient)
