/*
 * Global static state shared across screens, with no methods. It holds the chosen file name per
 * sticker type, the sticker image and text views placed so far, gallery selection flags and
 * counters, and picked photo URIs and paths. In the shown code, StickerAdpt reads category to
 * choose an asset folder, and ViewAlbumList reads AllP.
 */
package com.norsatro.face.changer;

import and.sticker.view.StickerImageView;
import and.sticker.view.StickerTextView;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

public class Utils {
	public static String[] buckname;
	public static int[] buckedid;
	public static Bitmap bitImg;

	public static String SelectedTattooName = "";
	public static String SelectedEarings = "";
	public static String SelectedCaps = "";
	public static String SelectedD_beard = "";
	public static String SelectedEars = "";
	public static String SelectedEyelash = "";
	public static String SelectedEyes = "";
	public static String SelectedLips = "";
	public static String SelectedHair = "";
	public static String SelectedTattoos = "";
	public static String SelectedMustache = "";
	public static String SelectedMask = "";
	public static String SelectedHead = "";
	public static String SelectedMouth = "";
	public static String SelectedChasma = "";
	public static String SelectedNose = "";
	public static Uri selectedPh;
	public static ArrayList<StickerImageView> Stricker_list = new ArrayList<StickerImageView>();
	/**
	 * The only instance field, so each Utils object has its own view while everything else is
	 * shared.
	 */
	View view;
	public static int view_id = 0;
	public static int positions=0;
	public static ArrayList<Integer> seekbar_progress = new ArrayList<Integer>();
	public static int se;
	public static ArrayList<StickerTextView> Stricker_text_list = new ArrayList<StickerTextView>();
	public static String fontFileName = "";
	public static int image;
	/**
	 * StickerAdpt maps this value to an asset folder, for example 1 to tattoo, 9 to hair and 16 to
	 * nose.
	 */
	public static int category;
	
	public static String buckname1;
	/**
	 * Shown by ViewAlbumList as the count for the "All Photos" entry in place of a MediaStore
	 * count.
	 */
	public static int AllP;
	public static int totalimg;

	public static boolean camera,gallery ;
	public static int imageCount = 0,positiomn1,selected;
	public static int noofImage;
	public static String imgPath;
	public static int imagePo;
	public static int[] imgPo;
	public static ArrayList<Uri> uri = new ArrayList<Uri>();
	public static ArrayList<String> path = new ArrayList<String>();
	

	public static boolean isMaxSelect = false;
	public static boolean isMinSelect = false;


	public static boolean isMultiSelect = false;

	public static int itemIndex = 0;
	public static int itemOffset = 0;
	
	public static boolean ada=false;
}
