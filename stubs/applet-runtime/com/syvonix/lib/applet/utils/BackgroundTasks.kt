// Stand-in for the runtime's background-task helper: work that gets a progress updater, as a media-SDK BackgroundTask.
@file:JvmName("BackgroundTasks")

package com.syvonix.lib.applet.utils

import vendor.media.sdk.core.task.BackgroundTask
import vendor.media.sdk.core.task.ProgressUpdater

fun <R> backgroundTask(work: (ProgressUpdater) -> R): BackgroundTask<Unit, R> = BackgroundTask(work)
