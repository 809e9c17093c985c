/*
 * Checks the album picker against a fake media store holding five photos in two buckets, under
 * Robolectric. Setup fills the store before the activity is built, so the activity's query sees
 * the photos. It then drains the main looper so the album list is filled before any test reads it.
 * One test checks the album rows and their counts, and the other follows an album tap and a photo
 * tap through to the intent that opens the cropper.
 */
package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alicia.sticker.view.act.Utility_ex;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoDisplayActivityTest {

	PhotoDisplayActivity activity;
	RecyclerView albums;

	@Before
	public void fillTheMediaStore() {
		FakeMediaStore.install();
		FakeMediaStore.add("Trips", "/photos/trip1.jpg", 100);
		FakeMediaStore.add("Camera", "/photos/cam1.jpg", 500);
		FakeMediaStore.add("Trips", "/photos/trip2.jpg", 200);
		FakeMediaStore.add("Camera", "/photos/cam2.jpg", 400);
		FakeMediaStore.add("Camera", "/photos/cam3.jpg", 300);
		activity = Robolectric.buildActivity(PhotoDisplayActivity.class).setup().get();
		// Runs tasks queued on the main looper during setup, so rows filled in by posted work
		// exist before the tests look for them.
		shadowOf(Looper.getMainLooper()).idle();
		albums = (RecyclerView) activity.findViewById(R.id.rv_albums);
	}

	/**
	 * Reads a TextView inside the row at the given child index; child indexes line up with list
	 * positions here because the list is never scrolled.
	 */
	private String row(int position, int id) {
		return ((TextView) albums.getChildAt(position).findViewById(id)).getText().toString();
	}

	@Test
	public void listsAllPhotosFirstThenEachAlbumWithItsCount() {
		assertEquals(3, albums.getChildCount());
		assertEquals("All Photos", row(0, R.id.tv_bucketname));
		// 5 is the total of both buckets, 3 Camera plus 2 Trips, shown on the combined first row.
		assertEquals("5", row(0, R.id.tv_imae));
		assertEquals("Camera", row(1, R.id.tv_bucketname));
		assertEquals("3", row(1, R.id.tv_imae));
		assertEquals("Trips", row(2, R.id.tv_bucketname));
		assertEquals("2", row(2, R.id.tv_imae));
	}

	@Test
	public void albumThenPhotoHandsThePathToTheCropper() {
		albums.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView photos = (GridView) activity.findViewById(R.id.gv_photos);
		assertEquals(View.VISIBLE, photos.getVisibility());
		assertEquals("Trips", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(2, photos.getAdapter().getCount());

		// Position 1 must hold trip1 even though it was added first, so the grid is not in
		// insertion order; trip2, added with 200, sits at position 0.
		photos.performItemClick(photos.getChildAt(1), 1, 1);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CropperAct.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("isFromMain", false));
		assertEquals("gallery", started.getStringExtra("camera"));
		// The chosen path travels in the static Utility_ex.pth, not as an intent extra, so it is
		// checked there.
		assertEquals("/photos/trip1.jpg", Utility_ex.pth);
		assertTrue(activity.isFinishing());
	}
}
