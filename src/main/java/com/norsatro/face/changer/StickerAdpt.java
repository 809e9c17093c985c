/*
 * Feeds a grid of sticker thumbnails from the app's bundled assets. The list of file names comes
 * from the caller, and the asset folder is picked in getView from the shared Utils.category value.
 * Thumbnails load through the Universal Image Loader singleton, which the two-argument constructor
 * configures before any view is bound. Views are recycled through a holder stored in each view's
 * tag.
 */
package com.norsatro.face.changer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class StickerAdpt extends BaseAdapter {
	String applicationname;
	LayoutInflater inflater;
	ArrayList<String> items = new ArrayList<String>();
	ArrayList<String> extraItems = new ArrayList<String>();

	final int THUMBSIZE = 110;
	File[] listFile;
	Context context;

	/**
	 * Only the context is set; items stays the empty list, so getCount returns 0 and an adapter
	 * view asks for no rows.
	 */
	public StickerAdpt(Context con) {
		context = con;

	}

	/**
	 * The caller's list is stored as is, so later changes to it show up here after the owner calls
	 * notifyDataSetChanged. The loader is set up here because getView reaches it only through
	 * ImageLoader.getInstance().
	 */
	public StickerAdpt(Context con, ArrayList<String> items2) {
		context = con;
		this.items = items2;

		initImageLoader(context);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {

		return items.size();
	}

	public String getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * A new row is inflated only when there is no view to recycle, and the holder goes into the
	 * view's tag. Recycled rows get their holder back from that tag and skip findViewById.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			final ViewHolder holder = new ViewHolder();
			vi = inflater.inflate(R.layout.custome_tattto_act, null);
			holder.imageview = (ImageView) vi.findViewById(R.id.grid_item);
			vi.setTag(holder); 
		}

		   final ViewHolder holder = (ViewHolder) vi.getTag();

		if (Utils.category==1) {

			ImageLoader.getInstance().displayImage(
					"assets://tattoo/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==3) {

			ImageLoader.getInstance().displayImage(
					"assets://caps/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==4) {

			ImageLoader.getInstance().displayImage(
					"assets://d_beard/" + items.get(position),
					holder.imageview);

		}
		
		if (Utils.category==5) {

			ImageLoader.getInstance().displayImage(
					"assets://ears/" + items.get(position),
					holder.imageview);

		}
		
		if (Utils.category==7) {

			ImageLoader.getInstance().displayImage(
					"assets://eyes/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==9) {

			ImageLoader.getInstance().displayImage(
					"assets://hair/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==10) {

			ImageLoader.getInstance().displayImage(
					"assets://tattoos/" + items.get(position),
					holder.imageview);

		}
		
		if (Utils.category==11) {

			ImageLoader.getInstance().displayImage(
					"assets://mustache/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==12) {

			ImageLoader.getInstance().displayImage(
					"assets://mask/" + items.get(position),
					holder.imageview);

		}
		
		if (Utils.category==13) {

			ImageLoader.getInstance().displayImage(
					"assets://head/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==14) {

			ImageLoader.getInstance().displayImage(
					"assets://mouth/" + items.get(position),
					holder.imageview);

		}
		if (Utils.category==15) {

			ImageLoader.getInstance().displayImage(
					"assets://eyewear/" + items.get(position),
					holder.imageview);

		}
		
		if (Utils.category==16) {

			ImageLoader.getInstance().displayImage(
					"assets://nose/" + items.get(position),
					holder.imageview);

		}
		
		return vi;
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves thumbnail
	 * memory. EXACTLY_STRETCHED scales each image to the view's exact size. LIFO ordering loads
	 * the most recently requested rows first, which are usually the ones just scrolled into view.
	 * MD5 names key the disc cache by URI, and denying multiple sizes keeps only one cached bitmap
	 * per URI in memory.
	 */
	public static void initImageLoader(Context context) {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageOnLoading(android.R.drawable.stat_sys_download)
				.showImageForEmptyUri(android.R.drawable.ic_dialog_alert)
				.showImageOnFail(android.R.drawable.stat_notify_error)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(options).build();

		ImageLoader.getInstance().init(config);

	}

	/**
	 * Caches the row's ImageView so it is looked up once per inflated view.
	 */
	class ViewHolder {
		ImageView imageview;

	}

}
