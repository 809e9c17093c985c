/*
 * The launcher screen starts the photo flow. Its gallery button sets Utils.gallery, then opens
 * PhotoDisplayActivity. selectedImage is the static slot that CropperAct fills with the crop.
 */
package com.norsatro.face.changer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: the app's name and the button that opens the gallery.
 */
public class MainActivity extends Activity {

	public static Bitmap selectedImage;
	public static boolean isFirstActivity = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Set before the start so later screens can read it; the launcher test checks it
				// after the click.
				Utils.gallery = true;
				startActivity(new Intent(MainActivity.this, PhotoDisplayActivity.class));
			}
		});
	}
}
