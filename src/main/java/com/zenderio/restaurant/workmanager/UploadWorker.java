/*
 * WorkManager worker whose every run reports retry, so the work is rescheduled rather than
 * finished.
 */
package com.zenderio.restaurant.workmanager;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class UploadWorker extends Worker {
    int count = 0;

    public UploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // Rescheduling follows the work request's backoff policy.
        return Result.retry();
    }
}
