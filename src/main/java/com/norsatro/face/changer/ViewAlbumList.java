/*
 * A RecyclerView adapter listing photo albums, each with a cover thumbnail, bucket name and photo
 * count. addAll replaces the album list. Each bind loads the cover through the injected
 * ImageLoader and counts the album's images with a MediaStore query. That count is stored on the
 * album entry so that a click on a row can pass it, together with the row position, name and cover
 * path, to PhotoDisplayActivity.
 */
package com.norsatro.face.changer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import gallery.photo.loader.ApplicationLoader;
import gallery.photo.loader.MediaGalleryController;

import java.util.ArrayList;

public class ViewAlbumList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	CellFeedViewHolder cellFeedViewHolder = null;

	/**
	 * Set by addAll, but getItemCount reads the list size directly.
	 */
	int itemCount = 0;
	ImageLoader imageLoader;
	Context acontext;
	int VIEW_TYPE = 0;
	private ArrayList<MediaGalleryController.AlbumEntry> albumsSorted = new ArrayList<MediaGalleryController.AlbumEntry>();
	int index, photoCount;

	public ViewAlbumList(Context context, ImageLoader imageLoaderNew) {
		imageLoader = imageLoaderNew;
		acontext = context;
	}

	//adding array in adapter
	public void addAll(ArrayList<MediaGalleryController.AlbumEntry> data) {
		albumsSorted.clear();
		albumsSorted.addAll(data);
		itemCount = albumsSorted.size();
		notifyDataSetChanged();
	}
	@Override
	public int getItemCount() {
		return albumsSorted.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		bindGridFeedItem(position, (CellFeedViewHolder) holder);
	}

	// bind Image to cell layout
	private void bindGridFeedItem(int position, CellFeedViewHolder holder) {

		// Options are built on every bind. IN_SAMPLE_POWER_OF_2 decodes at a power-of-two
		// subsample, which keeps cover decoding cheap.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent) //Loading
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();
		int count;
			imageLoader.displayImage(albumsSorted.get(position).coverPhoto.thumbPath, holder.ivPhoto, options);
			// The count is queried from MediaStore on every bind, on the binding thread.
			// setPhotoCount stores it on the entry so onClick can pass it on.
			count = photoCountByAlbum(albumsSorted.get(position).bucketName);
			albumsSorted.get(position).setPhotoCount(count);

		holder.tvBucketName.setText("" + albumsSorted.get(position).bucketName);

		//Setting Tag to get clicked image data

		holder.ll_album.setTag(position);
		// Shows the MediaStore count, which is 0 if the query fails or finds no rows.
		holder.numberOfimage.setText("" + count);
		//Checking All Photos entry in Gallery
		if(albumsSorted.get(position).bucketName=="All Photos"){
			holder.numberOfimage.setText("" + Utils.AllP);
		}
		//Alternating CellItem

		if(position % 2 == 0){
			// Rows alternate backgrounds by parity: even positions use list_thumb_1 and odd ones
			// use list_thumb_2, so position 3 gets list_thumb_2.
			holder.ll_album.setBackgroundDrawable(acontext.getResources().getDrawable(R.drawable.list_thumb_1));
		} else {
			holder.ll_album.setBackgroundDrawable(acontext.getResources().getDrawable(R.drawable.list_thumb_2));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		// getItemViewType always returns VIEW_TYPE (0), so this case handles every row. The holder
		// is kept in a field. If inflation throws, the empty catch returns whatever holder that
		// field last held.
		switch (viewType) {

			case 0: {
				try {
					View v1 = LayoutInflater.from(ApplicationLoader.applicationContext).inflate(R.layout.item_album_list, viewGroup, false);
					cellFeedViewHolder = new CellFeedViewHolder(v1);
					cellFeedViewHolder.ivPhoto = (ImageView) v1.findViewById(R.id.iv_coverphoto);
					cellFeedViewHolder.tvBucketName = (TextView) v1.findViewById(R.id.tv_bucketname);
					cellFeedViewHolder.numberOfimage = (TextView) v1.findViewById(R.id.tv_imae);
					cellFeedViewHolder.ll_album = (LinearLayout) v1.findViewById(R.id.linear);
					cellFeedViewHolder.ll_album.setOnClickListener(this);
					break;

				} catch (Exception e) {
				}
			}
		}
		return cellFeedViewHolder;
	}

	@Override
	public int getItemViewType(int position) {

		return VIEW_TYPE;

	}

	@Override
	public void onClick(View view) {

		// The row's tag is its adapter position, set during bind. The photo count passed on is the
		// value stored by setPhotoCount, not the displayed text parsed into photoCount. The cast
		// requires this adapter's context to be a PhotoDisplayActivity.
		photoCount = Integer.parseInt(((TextView) view.findViewById(R.id.tv_imae)).getText().toString());
		((PhotoDisplayActivity) acontext).selectAlbumData(Integer.parseInt("" + view.getTag()), albumsSorted.get(Integer.parseInt("" + view.getTag())).bucketName, albumsSorted.get(Integer.parseInt("" + view.getTag())).getPhotoCount(), albumsSorted.get(Integer.parseInt("" + view.getTag())).coverPhoto.thumbPath);
	}
	//Counting the photos of an album in MediaStore

	private int photoCountByAlbum(String bucketName) {
		// Counts external-storage images whose bucket_display_name equals the album name. The
		// "datetaken DESC" sort does not affect the count. Zero rows and any exception, such as a
		// null cursor, both give 0.
		try {
			String searchParams = "bucket_display_name = ?";
			Cursor mPhotoCursor = acontext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, searchParams, new String[]{bucketName}, "datetaken DESC");
			int count = mPhotoCursor.getCount();
			mPhotoCursor.close();
			if (count > 0) {
				return count;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	//Cells
	public static class CellFeedViewHolder extends RecyclerView.ViewHolder {
		/**
		 * These views are filled in by onCreateViewHolder, not by the constructor.
		 */
		ImageView ivPhoto;
		TextView tvBucketName, numberOfimage;
		LinearLayout ll_album;


		public CellFeedViewHolder(View view) {
			super(view);
		}
	}
}
