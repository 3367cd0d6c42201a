/*
 * Adds screens 1 through count minus 1 to Content, setting the progress bar to each index before
 * adding it, then hides the bar.
 */
package com.seldelix.discount.content;

import android.view.View;

import com.seldelix.discount.util.CommonUtils;

class ProgressRunnable implements Runnable {

    private final int count;
    final Content content;

    ProgressRunnable(Content content, int count) {
        this.content = content;
        this.count = count;
    }

    @Override
    public void run() {

        // Starts at 1 because InitRunnable already adds screen 0; with one item the loop is
        // skipped.
        for (int i = 1; i < count; i++) {
            CommonUtils.logDebug("normal " + i);
            content.progressBar.setProgress(i);
            content.addScreen(i);
        }
        content.progressBar.setVisibility(View.GONE);
    }
}
