/*
 * Shows a chosen photo, lets the user stack image stickers over it inside a frame layout, set each
 * sticker's opacity with a seek bar, and export the combined frame as a bitmap. Sticker state is
 * held in static fields of Utils. Stricker_list and seekbar_progress are parallel lists that are
 * read at index view_id - 1. positions is a running id counter. The Selected* strings carry the
 * asset name picked in the sticker grid. onCreate clears both lists. onActivityResult appends to
 * them when the grid returns. The save button hides the sticker handles, snapshots the frame into
 * Utility_ex.bitmap and opens the share screen. A bright-screen wake lock is taken in onCreate and
 * is released and taken again in onPause and onResume.
 */
package com.norsatro.face.changer;

import alicia.sticker.view.act.Utility_ex;

import and.sticker.view.StickerImageView;
import and.sticker.view.StickerTextView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import gallery.photo.loader.MediaGalleryController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class MainFaceEditor extends Activity 
{
	String applicationname;
	ImageButton BtnTattoo;
public	View mainview;
public View slider_my_view;
FrameLayout flEditor;
Bitmap icon, image;
public	static final int RESULT_FROM_GALLERY = 98;
public static final int RESULT_FROM_CAMERA = 99;
protected static final int RESULT_LOAD_IMAGE = 0;
/**
 * Set to true only by the pick-image button, just before this activity finishes.
 */
public boolean gallery_pressed = false;
TextView btntatto1;
ImageView iv;
Bitmap croppedImage;
boolean isPhotosave = false;
/**
 * Counts sticker results from the grid; on every second one an interstitial ad is requested and
 * the count goes back to 0.
 */
int counter;
PowerManager.WakeLock mWakeLock;
/**
 * Screen width and height (height less 44 px), filled in onCreate and used by decodeUri as the
 * target size for downsampling.
 */
int w, h;
/**
 * Written by decodeUri: true when the decoded image's height is greater than or equal to its
 * width.
 */
static boolean portrait;
static int rotate;
Animation Anim;

// For Screen Size
public static MainFaceEditor act;
Point p;
View allbutton;
File to;

StickerImageView sticker;
	LinearLayout Include_sliderview;
	/**
	 * Temp photo location: external storage when it is mounted, otherwise the app's internal files
	 * directory; here it is only used to build mImageUri.
	 */
	private File mFileTemp;
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * Request code whose result carries a cropped image path under CropperAct.IMAGE_PATH.
	 */
	private int REQ_CROP_IMAGE = 786;
	Uri mImageUri;
	InterstitialAd mInterstitialAd;

	SeekBar slider_view_seek_bar;
	/**
	 * Writes slider movement to the selected sticker and records the value at the same index in
	 * seekbar_progress, so the trans button can restore it later; it also fires for programmatic
	 * setProgress calls.
	 */
	SeekBar.OnSeekBarChangeListener Seekbar_changeListner = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Letting go of the thumb closes the opacity strip and shows the main controls again.
			mainview.setVisibility(View.VISIBLE);
			slider_my_view.setVisibility(View.GONE);

		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		@SuppressLint("NewApi")
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			// When view_id is 0 and no sticker is selected, the index becomes -1; the exception is
			// caught here, so the progress is only logged.
			try {
				if (Utils.Stricker_list.size() > 0) {

					Utils.Stricker_list.get(Utils.view_id - 1).setTransparency(
							progress);
					Utils.seekbar_progress.set((Utils.view_id - 1), progress);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.d("main", "progress:" + progress);

		};

	};

	/**
	 * Request code for the sticker grid; a RESULT_OK with this code runs the sticker-adding blocks
	 * in onActivityResult.
	 */
	final int TATTOO_CODE = 5656;
	final int TATTOO_CODE_TEXT = 6565;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tattoo_ediitor);
		// Starts the gallery album load before any views are bound.
		loadMedia();

		TextView view=((TextView)findViewById(R.id.main_editor_txt));
		Typeface tf=Typeface.createFromAsset(getAssets(),"AvenirLTStd-Medium.otf");

// For Screen Size
act = this;

		applicationname=getResources().getString(R.string.app_name);

		// mainview holds the main controls and slider_my_view the opacity strip; the handlers
		// switch between them.
		mainview = findViewById(R.id.main);
		slider_my_view = findViewById(R.id.sliderview);
		flEditor = (FrameLayout) findViewById(R.id.fl_Editor);

		// Must run before imagesetPreview, because it assigns iv and wires up the seek bar that
		// the preview and the listeners use.
		FindViewByID();
		
		// A tap on the empty editor area deselects everything through closeAll.
		flEditor.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				closeAll();
				
			}
			
		});

		// Reset the sticker lists
		Utils.Stricker_list.clear();
		// Both lists are cleared together so that list index i always matches seekbar_progress
		// index i.
		Utils.seekbar_progress.clear();
// For Screen Size
DisplayMetrics metrics = new DisplayMetrics();
getWindowManager().getDefaultDisplay().getMetrics(metrics);
w = metrics.widthPixels;
h = metrics.heightPixels-44;// leaves room for the top bar
		// Keep the screen on while editing
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// Held while the editor is in the foreground; onPause releases it and onResume takes it
		// again.
		this.mWakeLock = pm.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				"My Tag");
		mWakeLock.acquire();

		// Only a mounted external storage state uses the public directory; every other state falls
		// back to internal storage.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					TEMP_PHOTO_FILE_NAME);
		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}

		// Restarts sticker ids so that the first sticker added gets id 1.
		Utils.positions = 0;

		imagesetPreview();
	}

	/**
	 * Opens the sticker list when the tattoo button is clicked.
	 */

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// The click handler is registered again on each focus change and replaces the previous
		// one; a click starts the sticker grid for a TATTOO_CODE result.
		ImageButton button = (ImageButton) findViewById(R.id.btntatto);

		final PopupWindow popup = new PopupWindow(MainFaceEditor.this);

		popup.setBackgroundDrawable(new BitmapDrawable());
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent tattooIntent = new Intent(getApplicationContext(),
						StickerGridAct.class);

				startActivityForResult(tattooIntent, TATTOO_CODE);
				popup.dismiss();

			}
		});

	}
	
	/**
	 * Builds a new interstitial on each call, starts loading it, and shows it from the listener as
	 * soon as it reports loaded.
	 */
	public void showadd()
	{
		mInterstitialAd = new InterstitialAd(MainFaceEditor.this);

		// set the ad unit ID
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial_add));

		AdRequest myaddrequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(myaddrequest);

		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}
			
		});

	}

	/**
	 * Binds the editor views and attaches the back, save, opacity, close and pick-image handlers.
	 */
	private void FindViewByID() {

		iv = (ImageView) findViewById(R.id.imageView1);
		ImageView back = (ImageView) findViewById(R.id.btnBack);
		ImageView save = (ImageView) findViewById(R.id.btnSave);
		BtnTattoo = (ImageButton) findViewById(R.id.btntatto);
		ImageButton trans = (ImageButton) findViewById(R.id.btnTrans);
		ImageButton pickImage = (ImageButton) findViewById(R.id.BtnPickImage);

		
		slider_view_seek_bar = (SeekBar) findViewById(R.id.slider_view_seek_bar);
		slider_view_seek_bar.setOnSeekBarChangeListener(Seekbar_changeListner);
		// A range of 0 to 255 matches the values kept in seekbar_progress, where every new sticker
		// starts at 255.
		slider_view_seek_bar.setMax(255);
		slider_view_seek_bar.setProgress(255);

		
		// Uses the same id as slider_my_view, so Strip_2_close hides the same opacity strip that
		// the handlers toggle.
		Include_sliderview = (LinearLayout) findViewById(R.id.sliderview);

		 ImageButton opacitycls = (ImageButton) findViewById(R.id.close);
		 opacitycls.setOnClickListener(new View.OnClickListener() {
		
		 @Override
		 public void onClick(View arg0) {
		
		 // The strip's close button leaves the opacity the same and only switches the views back.
		 mainview.setVisibility(View.VISIBLE);
		 slider_my_view.setVisibility(View.GONE);
		 }
		 });

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Back goes to MainActivity and finishes, so this editor is not left on the back
				// stack.
				Intent intent = new Intent(MainFaceEditor.this,
						MainActivity.class);
				MainFaceEditor.this.startActivity(intent);
				MainFaceEditor.this.finish();

			}
		});

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				 // Hides the handles of every sticker before the capture, so they do not appear
				 // in the saved image.
				 HideAllBorder();

				 // Order matters: the cache is enabled before it is read, and the bitmap is copied
				 // from it before the cache is disabled again.
				 flEditor.setDrawingCacheEnabled(true);
					
					Bitmap bitmap = Bitmap.createBitmap(flEditor.getDrawingCache());
					
					flEditor.setDrawingCacheEnabled(false);
					
					// The capture is passed to the share screen through a static field, not
					// through an intent extra.
					Utility_ex.bitmap=bitmap;
				
					Intent intent = new Intent(MainFaceEditor.this, Save_ShareActivity.class);
				
					MainFaceEditor.this.startActivity(intent);
					MainFaceEditor.this.finish();
			}

		});

		// for Transparency through seek
		trans.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Requires at least one tracked sticker and more than one child view in the editor
				// frame before the opacity strip can open.
				if (Utils.Stricker_list.size() > 0 && flEditor.getChildCount() > 1) {

					// view_id is 1-based, so if view_id is 2 the slider is set from
					// seekbar_progress.get(1), the value stored for the second sticker.
					if (Utils.view_id != 0) {
						slider_view_seek_bar
								.setProgress((Utils.seekbar_progress
										.get(Utils.view_id - 1)));
						mainview.setVisibility(View.VISIBLE);
						slider_my_view.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(getApplicationContext(),
								"Please Select Crown!",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Select Crown from Crown List!",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// For Pick From Gallery

		pickImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			
				// The gallery flags are set before finish so that the photo picker screen can see
				// them.
				gallery_pressed = true;
				
				Intent intent = new Intent(MainFaceEditor.this, PhotoDisplayActivity.class);
				
				MainFaceEditor.this.startActivity(intent);
				Utils.gallery = true;
				
				MainFaceEditor.this.finish();
			}
		});
	
	}

	/**
	 * Shows the selected image in the editor.
	 */
	public void imagesetPreview() {

		Display display = getWindowManager().getDefaultDisplay();
		int targetW = display.getWidth();
		int targetH = display.getHeight();
		
		croppedImage = MainActivity.selectedImage;
		// The displayed bitmap comes from Utility_ex.bits, while croppedImage keeps
		// MainActivity.selectedImage.
		iv.setImageBitmap(Utility_ex.bits);
		MainActivity.isFirstActivity = false;
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		// A file URI that points at the temp photo location chosen in onCreate.
		mImageUri = Uri.parse("file://" + mFileTemp.getAbsolutePath());

	}

	/**
	 * Hides the opacity strip; onActivityResult and closeAll call it.
	 */
	public void Strip_2_close() {
		Include_sliderview.setVisibility(View.GONE);
	}

	/* to call method to close all */

	private void closeAll() {
		HideAllBorder();
		// Clearing the selection means the trans button shows its select-a-sticker toast until
		// view_id is set again.
		Utils.view_id = 0;
		Strip_2_close();

	}

	/**
	 * Handles the picked gallery photo, the cropped image and the selected stickers.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Gallery result: reads the file path from the MediaStore DATA column, stores the path and
		// the URI in Utility_ex, then hands off to CropperAct and closes this editor.
		if (requestCode == RESULT_FROM_GALLERY && resultCode == MainFaceEditor.RESULT_OK
				&& null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			Utility_ex.pth=picturePath;
			Utility_ex.image=selectedImage;
			cursor.close();
			Intent intent=new Intent(this, CropperAct.class);
			intent.putExtra("isFromMain", true);
			intent.putExtra("camera", "gallery");
			startActivity(intent);
			finish();

		}
		else if (resultCode == RESULT_OK && requestCode == REQ_CROP_IMAGE) {

			// Crop result: a missing path ends the method at once, which also skips the super call
			// at the end.
			final String path = data
					.getStringExtra(CropperAct.IMAGE_PATH);
			if (path == null) {

				return;
			}
			// The decoded bitmap is copied into RGB_565, which uses 2 bytes per pixel and has no
			// alpha channel.
			image = BitmapFactory.decodeFile(path).copy(Bitmap.Config.RGB_565,
					false);

			iv.setImageBitmap(image);
		} else if (resultCode == RESULT_OK && requestCode == TATTOO_CODE) {

			// A single sticker view is created per grid result; each block below checks one
			// category's selection and fills this view when that selection is set.
			sticker = new StickerImageView(getApplicationContext());

			// For example, the first result leaves counter at 1; the second raises it to 2, shows
			// the ad and resets it to 0.
			counter++;
			try {
				if (counter == 2) {
					showadd();
					counter=0;
				}
			} catch (Exception ex) {
				
			}
			
			try {

				// Each block loads the asset from its category folder, sets its id from positions
				// + 1, adds 255 to seekbar_progress next to the sticker to keep the two lists
				// aligned, adds it to the frame with nothing selected, and clears the selection so
				// the next result does not add it again.
				if (Utils.SelectedTattooName != null && Utils.SelectedTattooName.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("tattoo/" + Utils.SelectedTattooName), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedTattooName);
					Utils.positions = Utils.positions + 1;
					// For example, with positions at 3 this sticker gets id 4 and sits at list
					// index 3, which matches view_id - 1 when view_id is 4.
					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;
					Strip_2_close();
					HideAllBorder();
					Utils.SelectedTattooName = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				// Same steps as the block above, with the asset read from the earings folder.
				if (Utils.SelectedEarings != null && Utils.SelectedEarings.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("earings/" + Utils.SelectedEarings), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedEarings);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedEarings = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedCaps != null && Utils.SelectedCaps.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("caps/" + Utils.SelectedCaps), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedCaps);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedCaps = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				// Same pattern for the d_beard folder; an IOException from opening the asset is
				// logged, and the later blocks still run.
				if (Utils.SelectedD_beard != null && Utils.SelectedD_beard.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("d_beard/" + Utils.SelectedD_beard), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedD_beard);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedD_beard = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedEars != null && Utils.SelectedEars.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("ears/" + Utils.SelectedEars), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedEars);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedEars = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedEyelash != null && Utils.SelectedEyelash.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("eyelash/" + Utils.SelectedEyelash), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedEyelash);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedEyelash = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedEyes != null && Utils.SelectedEyes.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("eyes/" + Utils.SelectedEyes), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedEyes);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedEyes = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedLips != null && Utils.SelectedLips.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("lip/" + Utils.SelectedLips), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedLips);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedLips = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedHair != null && Utils.SelectedHair.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("hair/" + Utils.SelectedHair), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedHair);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedHair = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedTattoos != null && Utils.SelectedTattoos.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("tattoos/" + Utils.SelectedTattoos), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedTattoos);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedTattoos = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {

				if (Utils.SelectedMustache != null && Utils.SelectedMustache.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("mustache/" + Utils.SelectedMustache), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedMustache);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedMustache = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				if (Utils.SelectedMask != null && Utils.SelectedMask.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("mask/" + Utils.SelectedMask), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedMask);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedMask = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {

				if (Utils.SelectedHead != null && Utils.SelectedHead.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("head/" + Utils.SelectedHead), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedHead);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedHead = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {

				if (Utils.SelectedMouth != null && Utils.SelectedMouth.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("mouth/" + Utils.SelectedMouth), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedMouth);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedMouth = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {

				if (Utils.SelectedChasma != null && Utils.SelectedChasma.length() > 0) {

					// Reads from the eyewear folder, while the name is taken from SelectedChasma.
					Drawable d = Drawable.createFromStream(getAssets().open("eyewear/" + Utils.SelectedChasma), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedChasma);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedChasma = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {

				if (Utils.SelectedNose != null && Utils.SelectedNose.length() > 0) {

					Drawable d = Drawable.createFromStream(getAssets().open("nose/" + Utils.SelectedNose), null);

					sticker.setImageDrawable(d);
					sticker.setOwnerId(Utils.SelectedNose);
					Utils.positions = Utils.positions + 1;

					sticker.setId(Utils.positions);

					Utils.Stricker_list.add(sticker);
					Utils.seekbar_progress.add(255);
					flEditor.addView(sticker);
					Utils.view_id = 0;

					Strip_2_close();
					HideAllBorder();

					Utils.SelectedNose = "";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Runs for every request code and result except the early return of the crop branch.
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Hides the handles and borders of every image sticker and every text sticker in the Utils
	 * lists; save and closeAll depend on this before capturing or deselecting.
	 */
	private void HideAllBorder() {

		for (StickerImageView iv_sticker : Utils.Stricker_list) {
			iv_sticker.hideButtonAndBorder();
		}
		for (StickerTextView iv_sticker_text : Utils.Stricker_text_list) {
			iv_sticker_text.hideButtonAndBorder();
		}

	}

	/**
	 * Returns the MediaStore DATA path for the URI, or null when the query returns no rows.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String path = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, proj, null,
				null, null);
		if (cursor.moveToFirst()) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			path = cursor.getString(column_index);
		}
		cursor.close();
		return path;
	}

	/**
	 * Turns the EXIF orientation tag into clockwise degrees; any other tag value, such as a flip,
	 * and any read error give 0.
	 */
	public static int getImageOrientation(String imagePath) {
		int rotate = 0;
		try {
			File imageFile = new File(imagePath);

			ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}

	// Copies src to dst

	public void copy(File src, File dst) throws IOException {
		// FileOutputStream creates dst or truncates it, and one transferTo call copies from
		// position 0 up to the source's size.
		FileInputStream inStream = new FileInputStream(src);
		FileOutputStream outStream = new FileOutputStream(dst);
		FileChannel inChannel = inStream.getChannel();
		FileChannel outChannel = outStream.getChannel();
		inChannel.transferTo(0, inChannel.size(), outChannel);
		inStream.close();
		outStream.close();
	}

	// Decodes the image downsampled to fit the screen

	private Bitmap decodeUri(
	String selectedImage)
			throws FileNotFoundException {

		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		// The first pass reads only the dimensions into o; no pixels are decoded.
		o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(selectedImage, o);

		int REQUIRED_SIZE_WIDTH = w;
		int REQUIRED_SIZE_HEIGHT = h;

		int height = o.outHeight, width = o.outWidth;
		// An image that is exactly square counts as portrait.
		if (height < width)
			MainFaceEditor.portrait = false;
		else
			MainFaceEditor.portrait = true;

		// Halves the size by powers of two while both half-dimensions stay above the target. For
		// example, a 3000x4000 image with a 720x1236 target: 2000 > 1236 and 1500 > 720 gives
		// scale 2; then 1000 is not above 1236, so the loop stops and the image is decoded at
		// about 1500x2000.
		int scale = 1;
		if (height > REQUIRED_SIZE_HEIGHT || width > REQUIRED_SIZE_WIDTH) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			while (halfHeight / scale > REQUIRED_SIZE_HEIGHT
					&& halfWidth / scale > REQUIRED_SIZE_WIDTH) {
				scale *= 2;
			}
		}
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		// The second pass decodes pixels at the chosen sample size.
		o2.inSampleSize = scale;
		return BitmapFactory.decodeFile(selectedImage,
				o2);
	}

	@Override
	public void onBackPressed() {
		// Behaves like the back button: returns to MainActivity and finishes this editor.
		Intent newIntent = new Intent(MainFaceEditor.this, MainActivity.class);
		startActivity(newIntent);
		finish();

	};

	void loadMedia() {
		// Loads the gallery albums with the base context, not the activity itself.
		MediaGalleryController c = new MediaGalleryController();
		c.loadGalleryPhotosAlbums(getBaseContext());
	}

	@Override
	public void onDestroy() {

		// Releases the wake lock, then asks for garbage collection once the activity is torn down.
		mWakeLock.release();
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		// Releasing here lets the screen turn off while another screen, such as the grid or the
		// cropper, is in front; onResume takes the lock again.
		if (mWakeLock != null) {
			mWakeLock.release();

		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (mWakeLock != null) {
			mWakeLock.acquire();

		}

		super.onResume();
	}

}
