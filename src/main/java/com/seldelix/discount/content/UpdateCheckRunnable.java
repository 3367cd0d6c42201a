/*
 * Checks in the background whether the catalog needs an update and marks the connectivity image
 * when it does. It first resets ContentHelper.updateAvailable, then, only when the image is
 * visible and the network is connected, asks CatalogManager using the URL string resource, the
 * cache directory path and the settings file name.
 */
package com.seldelix.discount.content;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.seldelix.discount.util.AppConstants;
import com.seldelix.model.RssException;
import com.seldelix.catalog.sync.CatalogManager;
import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.CommonUtils;

import java.io.IOException;

class UpdateCheckRunnable implements Runnable {

    private final ImageView imageView;
    private final Context context;
    final ContentHelper helper;

    UpdateCheckRunnable(ContentHelper helper, ImageView imageView, Context context) {
        this.helper = helper;
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void run() {

        /** Initially false, flag to check whether update is available or not */
        ContentHelper.updateAvailable = false;
        // Content makes the image visible in init before starting the check, so a hidden image
        // skips the network call.
        if (imageView.getVisibility() == View.VISIBLE) {
            if (CommonUtils.isNetworkConnected(context)) {
                CommonUtils.logDebug(" checkkkkkkkkk starttttttt");
                try {
                    CatalogManager catalogManager = new CatalogManager();
                    if (catalogManager.needsUpdate(helper.getString(StringIds.URL_STR), AppConfig.getCacheDirectory().getAbsolutePath(), AppConstants.SETTINGS_FILE)) {
                        // The view belongs to the UI thread, so the image is changed there.
                        helper.runOnUiThread(new Runnable() {
                            public void run() {
                                imageView.setImageResource(DrawableIds.update_available_btn);
                            }
                        });
                        // The flag is set only after a positive result, so it stays false when the
                        // check finds nothing, lacks network or fails.
                        ContentHelper.updateAvailable = true;
                    }
                } catch (RssException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // All failures are only printed; the image keeps its previous resource.
                    e.printStackTrace();
                }
                CommonUtils.logDebug(" checkkkkkkkkk enddddddddddddd");
            }
        }
    }

}
