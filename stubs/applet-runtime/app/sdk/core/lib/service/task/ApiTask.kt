// Stand-in for the runtime's store task: one store call that answers a result or an error (off the main thread).
package app.sdk.core.lib.service.task

abstract class ApiTask<T, E> {
    interface Callback<T, E> {
        fun onSuccess(result: T)
        fun onFailure(error: E)
    }

    abstract fun execute(callback: Callback<T, E>)

    companion object {
        /** A task that answers the given error. */
        @JvmStatic
        fun <T, E> failed(error: E): ApiTask<T, E> = object : ApiTask<T, E>() {
            override fun execute(callback: Callback<T, E>) = callback.onFailure(error)
        }
    }
}
