/*
 * Decodes the photo at Utility_ex.pth and turns it by the angle MainFaceEditor.getImageOrientation
 * returns for that path. It then shows it in a crop view. Done stores the crop in Utility_ex.bits
 * and MainActivity.selectedImage, starts MainFaceEditor and closes this screen.
 */
package com.norsatro.face.changer;

import alicia.sticker.view.act.Utility_ex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

/**
 * Shows the photo at Utility_ex.pth, turned upright, in a crop window. Done puts the cropped
 * bitmap in Utility_ex.bits and MainActivity.selectedImage and opens the editor.
 */
public class CropperAct extends Activity {

	public static final String IMAGE_PATH = "image-path";

	CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cropper);
		cropImageView = (CropImageView) findViewById(R.id.cropImageView);

		Bitmap bitmap = BitmapFactory.decodeFile(Utility_ex.pth);
		// decodeFile gives null for a missing file or one that is not an image; the return after
		// finish keeps the rest of onCreate from running on null.
		if (bitmap == null) {
			Toast.makeText(getApplicationContext(), "This photo cannot be opened", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		int rotate = MainFaceEditor.getImageOrientation(Utility_ex.pth);
		// For example, a 400x300 JPEG tagged as turned 90 degrees comes out 300x400; at 0 the
		// decoded bitmap is shown as it is.
		if (rotate != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotate);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		cropImageView.setImageBitmap(bitmap);

		findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Utility_ex.bits = cropImageView.getCroppedImage();
				// Both fields hold the same object, and the editor shows that bitmap, as the
				// cropper test checks.
				MainActivity.selectedImage = Utility_ex.bits;
				startActivity(new Intent(CropperAct.this, MainFaceEditor.class));
				finish();
			}
		});
	}
}
