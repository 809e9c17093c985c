/*
 * Shows the device's albums in a RecyclerView and, once one is chosen, its photos in a GridView on
 * the same screen. Visibility is swapped rather than starting another activity. Loading the albums
 * also replaces MediaGalleryController.albumsSorted, and selectAlbumData points the grid's photos
 * at the album at a given position in that list. A tap on a photo writes its path and file Uri to
 * Utility_ex, opens CropperAct and closes this screen. Back first returns from the grid to the
 * list.
 */
package com.norsatro.face.changer;

import alicia.sticker.view.act.Utility_ex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import gallery.photo.loader.MediaGalleryController;

import java.io.File;
import java.util.ArrayList;

/**
 * The gallery: the phone's albums in a list, then the photos of the tapped album in a grid. A tap
 * on a photo hands it to CropperAct through Utility_ex, as the editor's gallery result does.
 */
public class PhotoDisplayActivity extends Activity {

	TextView title;
	RecyclerView albumList;
	GridView photoGrid;
	/**
	 * Empty until an album is chosen, so the grid starts with no items; selectAlbumData replaces
	 * this reference with the album's own list.
	 */
	ArrayList<MediaGalleryController.PhotoEntry> photos = new ArrayList<MediaGalleryController.PhotoEntry>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_display);
		title = (TextView) findViewById(R.id.tv_title);
		albumList = (RecyclerView) findViewById(R.id.rv_albums);
		photoGrid = (GridView) findViewById(R.id.gv_photos);

		// Runs before the adapters are built, since both load thumbnails through
		// ImageLoader.getInstance().
		StickerAdpt.initImageLoader(this);
		ViewAlbumList adapter = new ViewAlbumList(this, ImageLoader.getInstance());
		albumList.setLayoutManager(new LinearLayoutManager(this));
		albumList.setAdapter(adapter);
		// The returned list is the one stored in albumsSorted, so positions in this list match the
		// indices selectAlbumData reads.
		adapter.addAll(new MediaGalleryController().loadGalleryPhotosAlbums(this));

		photoGrid.setAdapter(new BaseAdapter() {

			public int getCount() {
				// Reads the field on each call, so after selectAlbumData swaps the list, the
				// notify call makes the grid pick up the new count.
				return photos.size();
			}

			public Object getItem(int position) {
				return photos.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled: a row is inflated only when there is no old view, and the
				// thumbnail is always loaded because a reused row still holds another photo.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.custome_tattto_act, parent, false);
				}
				ImageLoader.getInstance().displayImage(photos.get(position).thumbPath,
						(ImageView) convertView.findViewById(R.id.grid_item));
				return convertView;
			}
		});
		photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// CropperAct decodes Utility_ex.pth, so it must be set before the start.
				Utility_ex.pth = photos.get(position).path;
				Utility_ex.image = Uri.fromFile(new File(Utility_ex.pth));
				Intent intent = new Intent(PhotoDisplayActivity.this, CropperAct.class);
				intent.putExtra("isFromMain", true);
				intent.putExtra("camera", "gallery");
				startActivity(intent);
				// Finishing takes the gallery off the back stack, so leaving the cropper does not
				// come back here.
				finish();
			}
		});
	}

	/**
	 * Shows the photos of the album at position in the list that ViewAlbumList shows.
	 */
	public void selectAlbumData(int position, String bucketName, int count, String thumbPath) {
		// Shares the album's list rather than copying it; position must be a valid index into
		// albumsSorted or get throws.
		photos = MediaGalleryController.albumsSorted.get(position).photos;
		((BaseAdapter) photoGrid.getAdapter()).notifyDataSetChanged();
		title.setText(bucketName);
		albumList.setVisibility(View.GONE);
		photoGrid.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back from an album's photos returns to the album list.
		if (photoGrid.getVisibility() == View.VISIBLE) {
			photoGrid.setVisibility(View.GONE);
			albumList.setVisibility(View.VISIBLE);
			title.setText(R.string.albums);
		} else {
			super.onBackPressed();
		}
	}
}
