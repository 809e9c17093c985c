/*
 * Runs the app's launcher activity under Robolectric and prints its visible view tree. main runs
 * this class as a JUnit test and turns the outcome into the exit code. launch takes the launcher
 * from the package manager, starts it and idles the main looper. print then walks the decor view
 * depth first, indenting each level.
 */
package com.norsatro.face.changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher, as the manifest declares it, and prints what its screen shows:
 * mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	public static void main(String[] args) {
		// Exits with 0 on success and 1 otherwise, so a build step can fail on it.
		System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the manifest's launch intent rather than being named here, so this
		// follows whichever activity is declared.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Started " + launcher.getName() + ":");
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent) {
		// A view that is not visible is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only ids whose top byte is 0x7f, the app package's resource range, get a name; a view
		// without an id has id -1, which shifts to 0xff and prints none.
		String id = view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
