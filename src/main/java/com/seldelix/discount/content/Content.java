/*
 * Shows the items of one catalog category, or the single item carried by a compare extra, as
 * Flipper screens with a header logo, prices, a YouTube button and a specification table. onCreate
 * calls init, which picks the data source, loads the header image, starts the background update
 * check and calls startProgress to add screen 0 at once and the rest after one second. addScreen
 * appends one view per item in index order, so the click handlers can map the flipper's current
 * screen index straight to the items list. The screen index and the specification flag survive
 * recreation through the saved instance state.
 */
package com.seldelix.discount.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Item;
import com.seldelix.discount.compare.CompareItem;
import com.seldelix.discount.database.AppProperties;
import com.seldelix.discount.custom.DashedTextview;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.custom.ScrollTextView;
import com.seldelix.discount.flipper.Flipper;
import com.seldelix.discount.flipper.ScreenChangeListener;
import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.order.Order;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;
import com.seldelix.discount.window.WindowUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Content screen <p/> Displays the items of a category, one per screen of the flipper.
 */
public class Content extends ContentHelper implements ScreenChangeListener {

    /**
     * Holds the compare item passed with the intent, if any.
     */
    private CompareItem compareItem;
    /**
     * Holds the catalog contents
     */
    private Channel catalog = null;
    /**
     * Holds the current category
     */
    private Category currentEntry = null;
    /**
     * Holds the list of contents items.
     */
    private List items = null;
    /**
     * Holds the header image path
     */
    private String imagePath = null;
    /**
     * The header image
     */
    private ImageView headerImage = null;

    /**
     * Holds an instance of the flipper
     */
    private Flipper flipper = null;

    /**
     * The progress bar shown during launch
     */
    ProgressBar progressBar = null;

    /**
     * The context
     */
    private Context context = null;

    /**
     * The layout inflater
     */
    LayoutInflater inflater = null;

    /**
     * The price layout
     */
    private RelativeLayout priceLayout = null;

    /**
     * The header bar layout
     */
    private RelativeLayout headerBar = null;

    /**
     * The youtube button
     */
    private Button youTubeButton = null;

    /**
     * The toggle button
     */
    ToggleButton toggleButton = null;

    /**
     * Connectivity view
     */
    private ImageView connectivityView;

    /**
     * Flag to set whether specification table view need to be shown or not
     */
    private boolean tableViewClicked = false;

    /**
     * Dialog builder used to show the image
     */
    AlertDialog.Builder dialogBuilder = null;

    /**
     * Dialog which is used to show the image
     */
    AlertDialog dialog = null;

    /**
     * Holds the image bitmap
     */
    Bitmap bitmap = null;

    /**
     * Applies per-item visibility to the views that addScreen has just stored in the fields, so it
     * must run after those fields are set for the same screen. An item whose showSpecification
     * property is false (the default is true) loses its price layout and header bar, and the
     * hiding only touches that screen's views.
     */
    private void bindItem(Item item) {
        final boolean isVisible = item.getBooleanProperty("showSpecification", true);

        if (!isVisible) {
            priceLayout.setVisibility(View.GONE);
            headerBar.setVisibility(View.GONE);
        }
        // An empty specification map hides the toggle.
        if (item.getSpecifications().size() > 0) {
            toggleButton.setVisibility(View.VISIBLE);
        } else {
            toggleButton.setVisibility(View.GONE);
        }
        updateYouTubeButton(item);
    }

    /**
     * Initializes view components and data holders
     */
    private void init() {

        // Kept as a field so the click handlers and the update check receive this activity as
        // their Context.
        context = this;
        connectivityView = (ImageView) findViewById(ViewIds.connectivityStatus);
        connectivityView.setVisibility(View.VISIBLE);

        progressBar = (ProgressBar) findViewById(ViewIds.headerProgressBar);

        CommonUtils.dismissProgress();

        // If either cast fails, the ClassCastException is swallowed and currentEntry or
        // compareItem stays null; a null compareItem sends the code below down the catalog branch.
        try {
            catalog = AppConfig.getSelectedChannel();
            // A missing extra selects the first catalog item.
            currentEntry = (Category) catalog.getItems().get(getIntent().getIntExtra(AppConstants.KEY_CONTENT_POSITION, 0));
            compareItem = (CompareItem) getIntent().getExtras().getSerializable(AppConstants.KEY_CONTENT_ITEM);
        } catch (ClassCastException e) {
        }

        // A compare item becomes a one-element list with its own logo. Otherwise the logo path is
        // cache dir / catalog version / category id / logo attribute, e.g. cache /c, version 4, id
        // 7 and logo l.png give /c/4/7/l.png.
        if (compareItem != null) {
            items = new ArrayList();
            items.add(compareItem.getDetails());
            imagePath = compareItem.getLogoPath();
        }else
        {
            items = catalog.getCategoryItems(currentEntry.getId());
            imagePath = AppConfig.getCacheDirectory().getAbsolutePath() + File.separator + catalog.getVersion() + File.separator + currentEntry.getId()
                    + File.separator + currentEntry.getAttribute("logo");
        }

        headerImage = (ImageView) findViewById(ViewIds.headerImage);
        flipper = (Flipper) findViewById(ViewIds.flipper);
        // Registers for screen changes; onScreenSelected is empty, so switching screens triggers
        // nothing here.
        flipper.setListener(this);
        CommonUtils.logDebug("Image Path @@@@@@@@@ : " + imagePath);

        headerImage.setImageBitmap(CommonUtils.decodeBitmapFile(imagePath));
        // The update check runs on its own thread and relies on connectivityView having been made
        // visible above; screens are added only after the item list and header are ready.
        startUpdateCheck(connectivityView, context);
        startProgress();
        finishSetup();
    }

    /**
     * Keeps the screen on while the content is shown.
     */
    private void finishSetup() {
        WindowUtils.keepScreenOn(this, WindowUtils.screenFlagEnabled);
    }

    /**
     * Dynamically add the content image, title, prices and the last updated
     * time as a new screen of the Flipper.
     * <p/>
     *
     * @param index the current index
     */
    void addScreen(int index) {
        // The inflater is kept in a field that onHeaderBarButtonClick and onImageClick reuse, so
        // those handlers depend on at least one screen having been added.
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AppProperties appProperties = new AppProperties(context, true);

        Item item = (Item) items.get(index);
        final View view = inflater.inflate(LayoutIds.content_dynamic, null);

        final ImageView contentImage = (ImageView) view.findViewById(ViewIds.contentImage);

        final TextView actualPriceLabel = (TextView) view.findViewById(ViewIds.actualPriceLabel);
        final DashedTextview actualPrice = (DashedTextview) view.findViewById(ViewIds.actualPrice);
        final TextView discountPriceLabel = (TextView) view.findViewById(ViewIds.discountPriceLabel);
        final TextView discountPrice = (TextView) view.findViewById(ViewIds.discountPrice);
        final TextView lastUpdateTime = (TextView) view.findViewById(ViewIds.lastUpdateTime);
        final ScrollTextView title = (ScrollTextView) view.findViewById(ViewIds.title);
        // These fields are overwritten for every screen, so after loading they refer to the last
        // screen; bindItem and updateYouTubeButton use them only while that screen is being built.
        priceLayout = (RelativeLayout) view.findViewById(ViewIds.priceLayout);
        headerBar = (RelativeLayout) view.findViewById(ViewIds.headerBar);
        youTubeButton = ((Button) view.findViewById(ViewIds.youTube));
        toggleButton = (ToggleButton) view.findViewById(ViewIds.toggleButton);

        String link;
        // The content image path comes from the compare item directly, or from the cache folder of
        // this catalog version and category plus the item's link property.
        if (compareItem != null) {
            link = compareItem.getLinkPath();
        } else {
            link = AppConfig.getCacheDirectory().getAbsolutePath() + File.separator + catalog.getVersion() + File.separator + currentEntry.getId()
                    + File.separator + item.getProperty("link");
        }
        ((BitmapDrawable) contentImage.getDrawable()).getBitmap().recycle();
        contentImage.setImageBitmap(CommonUtils.decodeScaledBitmap(link));
        // The path is kept as the tag so onImageClick can decode the full-size image for the zoom
        // dialog.
        contentImage.setTag(link);

        title.setText(item.getStringProperty("title"));
        actualPriceLabel.setText(item.getStringProperty("actualPriceLabel"));
        actualPrice.setText(item.getStringProperty("actualPrice"));
        discountPriceLabel.setText(item.getStringProperty("discountPriceLabel"));
        discountPrice.setText(item.getStringProperty("discountPrice"));
        lastUpdateTime.setText(appProperties.getLastUpdated());

        bindItem(item);
        // Screens are appended, so screen position equals the items index as long as addScreen is
        // called with 0, 1, 2 and so on in order.
        flipper.addView(view);
    }

    /**
     * Checks if the content has youtube link and enables the youTube button
     *
     * @param item The Item object that holds all the screen attributes
     */
    private void updateYouTubeButton(Item item) {
        // isBlank treats null, empty and whitespace-only links alike; INVISIBLE keeps the button's
        // space in the layout, unlike GONE.
        if (StringUtils.isBlank(item.getStringProperty("youtube"))) {
            youTubeButton.setVisibility(View.INVISIBLE);
        } else {
            youTubeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Start loading progress to the screen
     */
    private void startProgress() {

        // Needs at least one item, since screen 0 is added unconditionally. With 5 items the bar
        // max is 5, runOnUiThread called from onCreate runs InitRunnable at once to add screen 0,
        // and ProgressRunnable, posted to this thread's looper after 1000 ms, adds screens 1 to 4.
        int count = items.size();

        progressBar.setMax(count);

        /** Post the Runnable object into the loop after 1 Second */
        new Handler().postDelayed(new ProgressRunnable(this, count), 1000);

        /** Add the first screen on the UI thread */
        runOnUiThread(new InitRunnable(this));
    }

    @Override
    public void onScreenSelected(int index) {
    }

    /**
     * Take the order details
     *
     * @param view The buy button view
     */
    public void onBuyButtonClick(View view) {

        // The tag selects the action: a blank tag starts an order, a tag equal to the tag_phone
        // string places a call, and any other tag does nothing; toString requires a non-null tag.
        String tag = view.getTag().toString();
        if (StringUtils.isBlank(tag)) {
            if (CommonUtils.isNetworkConnected(context)) {
                Intent intent = new Intent(this, Order.class);
                // The product name is the category name, a space and the item title, e.g. Phones
                // and Alpha give "Phones Alpha"; price and colours also come from the current
                // screen's item.
                Item item = (Item) items.get(flipper.getCurrentScreenIndex());
                intent.putExtra(AppConstants.KEY_REQUESTED_PHONE_NAME, currentEntry.getString("name") + " "
                        + item.getStringProperty("title"));
                intent.putExtra(AppConstants.KEY_PRICE, item.getStringProperty("discountPrice"));
                // nextInt(99999) yields an id from 0 to 99998.
                intent.putExtra(AppConstants.KEY_RANDOM_ID, new Random().nextInt(99999));
                intent.putExtra(AppConstants.KEY_COLOR_LIST, item.getColors());
                startActivity(intent);
            } else {
                CommonUtils.openMessageActivity(context, Message.TYPE_ORDER_NO_CONNECTIVITY);
            }
        } else if (tag.equals(getString(StringIds.tag_phone))) {

            // ACTION_CALL dials the order number from resources directly instead of opening the
            // dialer.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getString(StringIds.orderPhoneNumber))));
        }
    }

    /**
     * Dismiss the dialog
     *
     * @param view The cancel button view
     */
    public void onCancelClick(View view) {
        // Relies on onImageClick having created dialog.
        dialog.dismiss();
    }

    /**
     * Open the youtube video
     *
     * @param view The youtube button view
     */
    public void onClickOnYouTube(View view) {

        // Without a network only a toast is shown; otherwise the current item's youtube property
        // is opened with ACTION_VIEW.
        if (CommonUtils.isNetworkConnected(context)) {

            Item item = (Item) items.get(flipper.getCurrentScreenIndex());
            String youTubeLink = item.getStringProperty("youtube");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youTubeLink)));
        } else {
            CommonUtils.showToast(context, StringIds.no_connectivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init looks up views by id, so it runs after createWithLayout has been given the content
        // layout.
        super.createWithLayout(savedInstanceState, LayoutIds.content);
        init();
    }

    /**
     * Show and hide the specification table view
     *
     * @param view The specification button view
     */
    public void onHeaderBarButtonClick(View view) {
        // Each click rebuilds the specification table for the displayed screen before toggling it.
        // The toggle has already changed state when this runs: checked hides the layout and clears
        // tableViewClicked, unchecked shows it and sets the flag that onSaveInstanceState stores.
        CommonUtils.showWaitDialog(context);
        final View viewAtIndex = flipper.getCurrentDisplayedView();

        TableLayout table = (TableLayout) viewAtIndex.findViewById(ViewIds.specificationData);
        LinearLayout specLayout = (LinearLayout) viewAtIndex.findViewById(ViewIds.specificationLayout);

        fillSpecification(specLayout, table, (Item) items.get(flipper.getCurrentScreenIndex()), inflater);

        ToggleButton toggle = (ToggleButton) view;

        if (toggle.isChecked()) {
            toggle.setBackgroundResource(DrawableIds.spec_icon);
            specLayout.setVisibility(View.GONE);
            tableViewClicked = false;
        } else {
            toggle.setBackgroundResource(DrawableIds.spec_sel_icon);
            specLayout.setVisibility(View.VISIBLE);
            tableViewClicked = true;
        }
        CommonUtils.dismissProgress();
    }

    /**
     * Show the pinch zoom dialog
     *
     * @param v The image view
     */
    public void onImageClick(View v) {
        // A new dialog is built on every click and kept in the fields so onCancelClick can dismiss
        // it; the image is decoded from the path addScreen stored in the view's tag. Any exception
        // is only printed.
        try {
            dialogBuilder = new AlertDialog.Builder(context);
            dialog = dialogBuilder.create();
            final View dialogView = inflater.inflate(LayoutIds.pinch_zoom, null);

            ((ImageView) dialogView.findViewById(ViewIds.touchImageZoom)).setImageBitmap(CommonUtils.decodeBitmapFile((String) v.getTag()));
            dialog.setView(dialogView);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
            dialog.show();
            // The full-screen size is applied after show(), once the dialog's window is displayed.
            dialog.getWindow().setAttributes(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the runtime for a garbage collection when the system reports low memory.
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the screen index saved by onSaveInstanceState and, if the specification table
        // was open, marks the toggle selected and shows the specification layout of the displayed
        // screen.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            int state = savedInstanceState.getInt(AppConstants.KEY_CURRENT_STATE);
            flipper.setCurrentScreenIndex(state);
            boolean tableClicked = savedInstanceState.getBoolean(AppConstants.KEY_TABLE_VIEW_CLICKED);
            if (tableClicked) {
                final View viewAtIndex = flipper.getCurrentDisplayedView();
                ToggleButton toggleBtn = (ToggleButton) viewAtIndex.findViewById(ViewIds.toggleButton);
                toggleBtn.setBackgroundResource(DrawableIds.spec_sel_icon);
                LinearLayout specLayout = (LinearLayout) viewAtIndex.findViewById(ViewIds.specificationLayout);
                specLayout.setVisibility(View.VISIBLE);
                tableViewClicked = true;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(AppConstants.KEY_CURRENT_STATE, flipper.getCurrentScreenIndex());
        outState.putBoolean(AppConstants.KEY_TABLE_VIEW_CLICKED, tableViewClicked);
    }
}
