/*
 * Robolectric tests for the cropper. Each test sets the shared path, starts the activity and reads
 * back what the crop view shows or what Done leaves in the shared fields. The images are real
 * JPEGs written to a temporary folder, so decoding, EXIF reading and cropping all run on actual
 * files. The unreadable case uses an empty file.
 */
package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alicia.sticker.view.act.Utility_ex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropperActTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Utility_ex.pth must be set before setup, since onCreate decodes it; idling the main looper
	 * runs anything posted during creation.
	 */
	private CropperAct openCropper(String path) {
		Utility_ex.pth = path;
		CropperAct activity = Robolectric.buildActivity(CropperAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Returns the path of a blank JPEG of the given size; TemporaryFolder names the file and
	 * deletes it after the test.
	 */
	private String jpeg(int width, int height) throws Exception {
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file.getPath();
	}

	private Bitmap shown(CropperAct activity) {
		// The inner ImageView's id comes from the cropper library's own R class; the cast expects
		// it to hold a BitmapDrawable.
		ImageView image = (ImageView) activity.findViewById(com.edmodo.cropper.R.id.ImageView_image);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	@Test
	public void doneHandsTheCropToTheEditor() throws Exception {
		CropperAct activity = openCropper(jpeg(400, 300));
		assertEquals(400, shown(activity).getWidth());
		// The crop is taken before the click so its size can be compared with what Done stores;
		// sizes are compared, not identity.
		Bitmap expected = ((CropImageView) activity.findViewById(R.id.cropImageView)).getCroppedImage();

		activity.findViewById(R.id.btnDone).performClick();

		assertNotNull(Utility_ex.bits);
		assertSame(Utility_ex.bits, MainActivity.selectedImage);
		assertEquals(expected.getWidth(), Utility_ex.bits.getWidth());
		assertEquals(expected.getHeight(), Utility_ex.bits.getHeight());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainFaceEditor.class.getName(), started.getComponent().getClassName());
		// The editor is built from the exact intent that Done started, to check that the hand-over
		// through Utility_ex reaches its image view.
		MainFaceEditor editor = Robolectric.buildActivity(MainFaceEditor.class, started).setup().get();
		assertSame(Utility_ex.bits, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
	}

	@Test
	public void exifRotationIsTurnedUpright() throws Exception {
		String path = jpeg(400, 300);
		ExifInterface exif = new ExifInterface(path);
		// Tagging the file as turned 90 degrees makes the 400x300 file show as 300x400 once
		// rotation is applied.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();

		Bitmap bitmap = shown(openCropper(path));

		assertEquals(300, bitmap.getWidth());
		assertEquals(400, bitmap.getHeight());
	}

	@Test
	public void unreadableFileToastsAndCloses() throws Exception {
		// newFile creates an empty file, which cannot be decoded, and this drives the cropper down
		// its null branch.
		File notAnImage = folder.newFile("notes.jpg");

		CropperAct activity = openCropper(notAnImage.getPath());

		assertEquals("This photo cannot be opened", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
