/*
 * Stands in for MediaStore in tests. install creates an in-memory SQLite table and registers this
 * provider under the media authority, and add inserts rows into it. query passes the caller's
 * projection, selection and sort straight to that table. install must run before add, since add
 * writes to the static db.
 */
package com.norsatro.face.changer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The phone's media store, which is the host's part: one table of images, queried with the
 * caller's projection, selection and sort.
 */
public class FakeMediaStore extends ContentProvider {

	private static SQLiteDatabase db;

	/** Registers the store under MediaStore's authority, empty. */
	public static void install() {
		db = SQLiteDatabase.create(null);
		// The columns carry MediaStore's names, so the app's projection and its DATE_TAKEN sort
		// resolve against this table.
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT, _data TEXT, datetaken INTEGER)");
		Robolectric.setupContentProvider(FakeMediaStore.class, "media");
	}

	public static void add(String bucket, String path, long taken) {
		ContentValues values = new ContentValues();
		// Bucket ids are the name's hashCode, so photos added under the same name fall into one
		// album.
		values.put("bucket_id", bucket.hashCode());
		values.put("bucket_display_name", bucket);
		values.put("_data", path);
		values.put("datetaken", taken);
		db.insert("images", null, values);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The uri is ignored, so any uri under this authority reads the same single table.
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public boolean onCreate() {
		// Nothing to prepare here; the table is made by install.
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The write operations do nothing; test rows go in through add.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
