package com.norsatro.face.changer;

import alicia.sticker.view.act.Utility_ex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the composed picture from Utility_ex.bitmap. Save writes it as a new JPEG in the pictures
 * folder; Share sends the saved file, saving it first when it is not saved yet.
 */
public class Save_ShareActivity extends Activity {

	File savedFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_share);
		((ImageView) findViewById(R.id.iv_result)).setImageBitmap(Utility_ex.bitmap);

		findViewById(R.id.btnSaveImage).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				savedFile = saveImage();
			}
		});

		findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (savedFile == null) {
					savedFile = saveImage();
				}
				if (savedFile != null) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/jpeg");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedFile));
					startActivity(Intent.createChooser(share, "Share"));
				}
			}
		});
	}

	/**
	 * Writes the picture under a new name in Pictures/<app name>/, tells the gallery of it and
	 * toasts where it is. Returns null when it cannot be written.
	 */
	private File saveImage() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				getString(R.string.app_name));
		try {
			dir.mkdirs();
			File file = File.createTempFile("FaceChanger_", ".jpg", dir);
			FileOutputStream out = new FileOutputStream(file);
			Utility_ex.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() },
					new String[] { "image/jpeg" }, null);
			Toast.makeText(getApplicationContext(), "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
			return file;
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "The picture could not be saved", Toast.LENGTH_LONG).show();
			return null;
		}
	}
}
