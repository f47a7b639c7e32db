package ads

/** An action ad of a placement finished; shown is false when no ad was there to show. */
data class ActionAdResource(val placement: String, val shown: Boolean)
