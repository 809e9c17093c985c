package gallery.photo.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.norsatro.face.changer.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the phone's photos from MediaStore and groups them into albums, newest photo first. The
 * albums are kept in a static list, since callers load them on a fresh instance.
 */
public class MediaGalleryController {

	public static final String ALL_PHOTOS = "All Photos";
	public static ArrayList<AlbumEntry> albumsSorted = new ArrayList<AlbumEntry>();

	private static final String[] projectionPhotos = {
			MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
			MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.DATE_TAKEN };

	/**
	 * Rebuilds albumsSorted: "All Photos" with every photo first, then one album per bucket in the
	 * order of each bucket's newest photo. Sets Utils.AllP to the number of photos.
	 */
	public ArrayList<AlbumEntry> loadGalleryPhotosAlbums(Context context) {
		ArrayList<AlbumEntry> albums = new ArrayList<AlbumEntry>();
		HashMap<Integer, AlbumEntry> albumsById = new HashMap<Integer, AlbumEntry>();
		AlbumEntry allPhotos = null;
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projectionPhotos, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int bucketId = cursor.getInt(0);
				PhotoEntry photo = new PhotoEntry(cursor.getString(2));
				if (allPhotos == null) {
					allPhotos = new AlbumEntry(ALL_PHOTOS, photo);
					albums.add(allPhotos);
				}
				allPhotos.photos.add(photo);
				AlbumEntry album = albumsById.get(bucketId);
				if (album == null) {
					album = new AlbumEntry(cursor.getString(1), photo);
					albumsById.put(bucketId, album);
					albums.add(album);
				}
				album.photos.add(photo);
			}
			cursor.close();
		}
		Utils.AllP = allPhotos == null ? 0 : allPhotos.photos.size();
		albumsSorted = albums;
		return albums;
	}

	public static class AlbumEntry {
		public String bucketName;
		public PhotoEntry coverPhoto;
		public ArrayList<PhotoEntry> photos = new ArrayList<PhotoEntry>();
		private int photoCount;

		public AlbumEntry(String bucketName, PhotoEntry coverPhoto) {
			this.bucketName = bucketName;
			this.coverPhoto = coverPhoto;
		}

		public void setPhotoCount(int photoCount) {
			this.photoCount = photoCount;
		}

		public int getPhotoCount() {
			return photoCount;
		}
	}

	public static class PhotoEntry {
		public String path;
		public String thumbPath;

		public PhotoEntry(String path) {
			this.path = path;
			this.thumbPath = "file://" + path;
		}
	}
}
