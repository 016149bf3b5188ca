// Stand-in for the result type that Failure extends (renamed library class): a value or an error.
package app.result

sealed class AppResult<out T>

data class Success<out T>(val value: T) : AppResult<T>()
