/*
 * Process-wide static state for image editing: two temp file names, selected image URIs, bitmaps,
 * a path, crop and view sizes, a byte array, and size values with brushsize starting at 30 and
 * newsize at 40.
 */
package alicia.sticker.view.act;

import android.graphics.Bitmap;
import android.net.Uri;

public class Utility_ex {

	public static final String TEMP_FILE_NAME = "temp.jpg";
	public static final String TEMP_FILE_NAME2 = "temp2.jpg";
	public static Uri selectedImageUri,selectedImageUri2;

	public static String pth,camera;
	public static Bitmap bits;
	public static Bitmap bitmap;
	public static Uri image;
	public static int cropWidth,cropHeight,width,height;

	public static byte[] byst;
	
	public static int oldsize;
	public static int brushsize=30;
	public static int newsize=40;

}
