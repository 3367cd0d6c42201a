/*
 * Timer task that, on each tick, asks the download screen's progress bar to update, passing it the
 * timer it runs on.
 */
package com.seldelix.discount.main;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final DownloadTask task;
	private final Timer timer;
	ProgressTimerTask(DownloadTask task, Timer progressTimer) {
		this.task = task;
		this.timer = progressTimer;
	}

	@Override
	public void run() {
		task.activity.progressBar.updateProgress(timer);

	}

}
