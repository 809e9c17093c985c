/*
 * Checks that the manifest's launcher is MainActivity and that its gallery button opens
 * PhotoDisplayActivity with Utils.gallery set.
 */
package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherButtonOpensTheGallery() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Cleared after setup because the static value outlives earlier tests, so the assertion
		// shows that the click set it.
		Utils.gallery = false;

		activity.findViewById(R.id.btnGallery).performClick();

		assertEquals(PhotoDisplayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Utils.gallery);
	}
}
