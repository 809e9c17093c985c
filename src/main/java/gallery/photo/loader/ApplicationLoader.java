package gallery.photo.loader;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest. It keeps the application context where the album
 * list inflates its rows from.
 */
public class ApplicationLoader extends Application {

	public static volatile Context applicationContext;

	@Override
	public void onCreate() {
		super.onCreate();
		applicationContext = getApplicationContext();
	}
}
