package com.seldelix.discount.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;

/*
 * Class to display the Exception and Stack Trace details to user 
 *in an dialog with the option of reporting the error or cancel 
 * the dialog
 */
public class ErrorDialogException extends Exception
{
	private Context context = null;
	
	/**
	 * Constructs a new {@code ErrorDialogException} that includes the current stack
	 * trace.
	 */
	public ErrorDialogException()
	{
		// This constructor keeps context null and shows no dialog.
		super();
	}
	
	/**
	 * Constructs a new {@code ErrorDialogException} with the current stack trace
	 * and the specified detail message.
	 * 
	 * @param detailMessage
	 * the detail message for this exception.
	 * @param context 
	 */
	public ErrorDialogException(String detailMessage, Context context)
	{
		// Constructing this exception shows the dialog at once, before it is thrown, so context
		// must be able to host a dialog.
		super(detailMessage);
		this.context = context;
		showErrorDialog(detailMessage, null);
	}
	
	/**
	 * Constructs a new {@code ErrorDialogException} with the current stack trace,
	 * the specified detail message and the specified cause.
	 * 
	 * @param detailMessage
	 * the detail message for this exception.
	 * @param throwable
	 * the cause of this exception.
	 * @param context 
	 */
	public ErrorDialogException(String detailMessage, Throwable throwable, Context context)
	{
		super(detailMessage, throwable);
		this.context = context;
		showErrorDialog(detailMessage, throwable);
	}
	
	/**
	 * Constructs a new {@code ErrorDialogException} with the current stack trace
	 * and the specified cause.
	 * 
	 * @param throwable
	 * the cause of this exception.
	 * @param context 
	 */
	public ErrorDialogException(Throwable throwable, Context context)
	{
		super(throwable);
		this.context = context;
		showErrorDialog(null, throwable);
	}
	
	/*
	 * Method to display dialog for the exception occurred
	 * @param detailMessage
	 * @param throwable
	 */
	private void showErrorDialog(String detailMessage, Throwable throwable)
	{
		// The full trace also goes to the log; the dialog lists only the frames of the throwable.
		if(throwable != null)
		{
			throwable.printStackTrace();
		}
		 
		StringBuffer buffer = new StringBuffer();

		AlertDialog dialog = new AlertDialog.Builder(context).create();
	    dialog.setTitle(StringIds.exception_title);	    
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(
	    	Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(LayoutIds.exception, null);
        
        TableRow errorRow = (TableRow) contentView.findViewById(ViewIds.error_row);
        Button reportErrorButton = (Button) contentView.findViewById(ViewIds.report_error);
        Button cancelButton = (Button) contentView.findViewById(ViewIds.cancel);

        // The error row is made visible only when there is a message; otherwise it keeps its
        // layout visibility.
        if(detailMessage != null)
        {
    	    errorRow.setVisibility(View.VISIBLE);
    	    ((TextView) contentView.findViewById(ViewIds.error_message)).setText(
    	    	detailMessage);
        }
	    
	    if(throwable != null)
	    {
		    EditText stacktraceMessageText = (EditText) contentView.findViewById(
		    	ViewIds.stacktrace_message);
		    
		    int errorIndex = 0;
		    
		    // Only the frames of this throwable are listed, not those of its causes.
		    for (StackTraceElement stackTraceElement : throwable.getStackTrace()) 
		    {
		    	String sb = "Exception thrown from the method <b>"
		        + stackTraceElement.getMethodName()+"</b> in class <b>"
		        +stackTraceElement.getClassName()
		        +"</b> at line number <b>"  
		        + stackTraceElement.getLineNumber()+"</b> of file <b>"
		        +stackTraceElement.getFileName()+"</b>";
		        
		        // errorIndex grows twice per frame, so the first frame is marked START 0 and END
		        // 1, the next 2 and 3.
		        buffer.append(
		        	"*****************************START --- ERROR INDEX : "
		        	+(errorIndex++)+" *****************************\n");
		        // Only the plain characters of the styled text go into the buffer; the bold tags
		        // themselves do not appear.
		        buffer.append(Html.fromHtml(sb+"\n\n")); 
		        buffer.append(
		        	"*****************************END   --- ERROR INDEX : "
		        	+(errorIndex++)+" *****************************\n\n");
		    }
		    
		    stacktraceMessageText.setText(buffer);
	    }
	    
	    cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
	    reportErrorButton.setOnClickListener(
	    	new ReportErrorClickListener(this, dialog));
	    
	    dialog.setView(contentView);
	    dialog.show();
	}
}
