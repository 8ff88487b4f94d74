// Stand-in for the media SDK's background task: work that runs on its own thread, reports progress (percent) through a
// ProgressUpdater, and hands its result to the caller.
package vendor.media.sdk.core.task

fun interface ProgressUpdater {
    fun update(progress: Int)
}

class BackgroundTask<P, R>(private val work: (ProgressUpdater) -> R) {

    /** Runs the work off the caller's thread: progress to onProgress, then the result (or the failure). */
    fun start(onProgress: (Int) -> Unit, onResult: (Result<R>) -> Unit): Thread =
        Thread({ onResult(runCatching { work(ProgressUpdater(onProgress)) }) }, "background-task").apply { start() }
}
