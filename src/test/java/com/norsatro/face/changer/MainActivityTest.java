package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherButtonOpensTheGallery() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Utils.gallery = false;

		activity.findViewById(R.id.btnGallery).performClick();

		assertEquals(PhotoDisplayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Utils.gallery);
	}
}
