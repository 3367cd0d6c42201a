package com.seldelix.discount.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.seldelix.catalog.sync.Downloader;
import com.seldelix.discount.util.CommonUtils;

import java.math.BigDecimal;
import java.util.Timer;

/*
 * Text Progress bar to display downloaded file count based on total 
 * file count and timer to check the downloading count and display
 */
public class TextProgressBar extends ProgressBar
{
	private String text = null;
	private Paint textPaint = null;
	private Downloader downloader = null;
	private int totalNoOfFiles = 0;
	
	//In Size
	private int settingsXMLFileSize = 0;
	private int extraFileCount = 0;
	
    public TextProgressBar(Context context)
    {
        super(context);
        init();
    }
    
    public TextProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }    
    
    public TextProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * This method to initialize the text and textpaint
     */
    private void init()
    {
    	text = "Downloading Data...";
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
    }
    
    /**
     * Called from a timer; progress is read from the static Downloader.downloadCount, and the
     * timer is cancelled once it reaches totalNoOfFiles.
     */
    public void updateProgress(Timer timer)
    {
    	// This rounds up, so 13 files gives 260 / 100 = 2.6, so 3, and a max of 16.
    	// With zero files it stays 0 and is recomputed on each call.
    	if(extraFileCount <= 0)
    	{
    		//If total count of file is 13, then extra count will be 3
			extraFileCount = Integer.parseInt(
			new BigDecimal(totalNoOfFiles).multiply(
					new BigDecimal(20)).divide(new BigDecimal(
							100), BigDecimal.ROUND_UP).toString());
    	}
    	// Max is set before progress so setProgress is not clamped to an older max.
    	setMax(totalNoOfFiles+extraFileCount);
    	CommonUtils.logDebug(" totla filesssssssssssss : "+getMax()
    		+ " no of files : "+Downloader.downloadCount);
    	if(downloader != null)
    	{
    		int downloaded = Downloader.downloadCount;
    		CommonUtils.logDebug(" inside : "+downloaded);
    		setProgress(downloaded);
    		refreshDrawableState();
    		// Compared with totalNoOfFiles rather than getMax, so the timer stops at 13 of 16 in
    		// the example above.
    		if(downloaded >= totalNoOfFiles)
    		{
    			timer.cancel();
				CommonUtils.logDebug(" disblaedddddddddddddddddd : ");
    		}
    	}
    }
    
	/**
	 * @return the downloader
	 */
	public Downloader getDownloader() {
		return downloader;
	}
	
	/**
	 * @return the settingsXMLFileSize
	 */
	public int getSettingsXMLFileSize() {
		return settingsXMLFileSize;
	}
	
	/**
     * @return the text
     */
    public String getText()
    {
        return text;
    }

    /**
     * @return the textPaint
     */
    public Paint getTextPaint()
    {
        return textPaint;
    }
    
    public int getTotalNoOfFiles()
	{
		return totalNoOfFiles;
	}

	@Override
    protected synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        //compute the text bounds
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        //compute the middle point
        int x = getWidth()/2 - bounds.centerX();
        // Text bounds are relative to the baseline, so centerY is negative: bounds from -20 to 0
        // on a 100 px bar give y = 60, drawing the text from 40 to 60.
        int y = getHeight()/2 - bounds.centerY();

        //now draw the text at an offset
        canvas.drawText(text, x, y, textPaint);
    }

	/**
	 * @param downloader the downloader to set
	 */
	public void setDownloader(Downloader downloader) 
	{
		this.downloader = downloader;
	}
	
	/**
	 * @param settingsXMLFileSize the settingsXMLFileSize to set
	 */
	public void setSettingsXMLFileSize(int settingsXMLFileSize) {
		this.settingsXMLFileSize = settingsXMLFileSize;
	}
	
	/**
     * @param text the text to set
     */
    public void setText(String text)
    {
        this.text = text;
        drawableStateChanged();
    }

    /**
     * @param textPaint the textPaint to set
     */
    public void setTextPaint(Paint textPaint)
    {
        this.textPaint = textPaint;
        drawableStateChanged();
    }  
    
    public void setTotalNoOfFiles(int totalNoOfFiles)
	{
		this.totalNoOfFiles = totalNoOfFiles;
	}
}
