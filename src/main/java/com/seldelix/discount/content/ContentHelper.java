/*
 * Base activity for the content screen that launches the background update check and fills the
 * specification table; updateAvailable is shared static state the check writes.
 */
package com.seldelix.discount.content;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldelix.model.Item;
import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.custom.ErrorDialogException;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.ViewIds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Content Helper.
 */
public class ContentHelper extends BaseActivity {

    /**
     * Holds true for update is available else false
     */
    public static boolean updateAvailable = false;

    /**
     * Runs UpdateCheckRunnable on a new thread at maximum priority; an exception while starting it
     * is passed to ErrorDialogException with the given context.
     */
    public void startUpdateCheck(ImageView imageView, Context context) {
        try {
            Thread thread = new Thread(new UpdateCheckRunnable(this, imageView, context));
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } catch (Exception e) {
            new ErrorDialogException(e, context);
        }
    }

    /**
     * Clears the table and adds one name/value row per specification entry, in the HashMap's key
     * order, which is not sorted. Rows alternate light grey and white starting with grey: count is
     * 1 for the first row, and odd counts get LTGRAY. A row that throws one of the caught
     * exceptions is skipped, but count has already advanced, so the next row keeps its colour
     * position.
     */
    public void fillSpecification(LinearLayout specLayout, TableLayout table, Item item, LayoutInflater inflater) {
        HashMap spec = item.getSpecifications();
        Set set = spec.keySet();

        table.removeAllViews();

        int count = 0;

        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            count++;
            try {
                String name = (String) iterator.next();
                View specRow = inflater.inflate(LayoutIds.content_spec_row, null);
                TextView txName = (TextView) specRow.findViewById(ViewIds.name);
                TextView txValue = (TextView) specRow.findViewById(ViewIds.value);
                txName.setText(name);
                txValue.setText((CharSequence) spec.get(name));
                if ((count % 2) == 0) {
                    specRow.setBackgroundColor(Color.WHITE);
                } else {
                    specRow.setBackgroundColor(Color.LTGRAY);
                }
                table.addView(specRow);
            } catch (ArrayIndexOutOfBoundsException | NoSuchElementException e) {
                // skip the row and go on with the next one
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }

}
