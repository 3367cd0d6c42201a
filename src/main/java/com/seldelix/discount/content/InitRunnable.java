/*
 * Adds the first screen, index 0, to the given Content screen when run.
 */
package com.seldelix.discount.content;

import com.seldelix.discount.util.CommonUtils;

class InitRunnable implements Runnable {

    final Content content;

    InitRunnable(Content content) {
        this.content = content;
    }

    @Override
    public void run() {
        CommonUtils.logDebug("ui threadddddddddddd");
        content.addScreen(0);
    }
}
