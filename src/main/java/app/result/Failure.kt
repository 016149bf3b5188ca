/*
 * An AppResult<Nothing> case that holds the Throwable of a failed operation.
 */
package app.result

data class Failure(val exception: Throwable) : AppResult<Nothing>()
