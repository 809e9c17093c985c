/*
 * Checks the save and share buttons of the activity that shows a finished picture, under
 * Robolectric. Setup puts a 200 x 120 bitmap in the static Utility_ex.bitmap and then builds the
 * activity. The expected folder is "Face Changer" under the public Pictures directory, and saved
 * files are compared against both the folder and the bitmap's size.
 */
package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import alicia.sticker.view.act.Utility_ex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Save_ShareActivityTest {

	Save_ShareActivity activity;
	File folder;

	@Before
	public void openWithAPicture() {
		// These 200 x 120 dimensions are what the saved file's decoded bounds are compared with
		// below.
		Utility_ex.bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
		activity = Robolectric.buildActivity(Save_ShareActivity.class).setup().get();
		folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Face Changer");
	}

	@Test
	public void eachSaveWritesANewJpegOfThePicture() {
		activity.findViewById(R.id.btnSaveImage).performClick();
		File first = activity.savedFile;
		activity.findViewById(R.id.btnSaveImage).performClick();

		assertEquals(folder, first.getParentFile());
		assertNotEquals(first, activity.savedFile);
		// Two files show that the second save made a new file rather than overwriting the first;
		// the count assumes the folder starts empty.
		assertEquals(2, folder.list().length);
		assertEquals("Saved to " + activity.savedFile.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Only the JPEG header is read, filling outWidth, outHeight and outMimeType without
		// decoding any pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(first.getPath(), size);
		assertEquals(200, size.outWidth);
		assertEquals(120, size.outHeight);
		assertEquals("image/jpeg", size.outMimeType);
	}

	@Test
	public void shareSavesAndSendsTheFile() {
		activity.findViewById(R.id.btnShare).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(activity.savedFile), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// A single file means sharing saved once and sent that same file through the chooser.
		assertEquals(1, folder.list().length);
	}
}
