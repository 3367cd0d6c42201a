package in.belverio.seldelix.poojara.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldelix.discount.util.AppConstants;

/**
 * This is only used to pass package name
 * to the main activity and finish when paused.
 * 
 */
public class Main extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Explicit intent built from this context, so the target activity must be declared in this
		// app's manifest.
		Intent intent = new Intent(this, com.seldelix.discount.main.Main.class);
 	   	intent.putExtra(AppConstants.KEY_PACKAGE_NAME, this.getPackageName());
 	   	this.startActivity(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//Finish the activity once it leaves the foreground.
		this.finish();
	}
}
