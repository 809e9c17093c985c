/*
 * Shows a grid of sticker images split into thirteen tabs and hands the user's pick back to the
 * activity that started it. onCreate first lists one asset folder per tab into its own array. It
 * then wires each tab to swap the grid's adapter and to set the tab's code in both the category
 * field and Utils.category, and it opens on the first tab. A tap on an item stores that entry's
 * file name in the matching static Utils field, sets RESULT_OK and finishes. Taps from position 36
 * on first require a connection and show a notice dialog when there is none.
 */
package com.norsatro.face.changer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Returns its choice only through static Utils fields and RESULT_OK, with no result Intent. The
 * caller has to read the Utils field that matches the last category. Leaving by back gives the
 * caller no result and leaves every Utils.Selected field unchanged.
 */
public class StickerGridAct extends Activity {

	FrameLayout flEditor;
	TextView ddd;
	/**
	 * Names returned by AssetManager.list for the "tattoo" folder, in the order it gives them.
	 * Grid position n shows and selects entry n, so this order must not change between building
	 * the adapter and handling a tap.
	 */
	String[] tattooName;
	/**
	 * Each of these per-tab arrays is filled in onCreate from the asset folder of the same base
	 * name, for example caps1 from "caps". Each stays null until that load succeeds.
	 */
	String[] caps1;
	String[] d_beard1;
	String[] ears1;
	String[] earings1;
	String[] eyelash1;
	String[] lips1;
	String[] eyes1;
	String[] hair1;
	String[] tattoos1;
	String[] mustache1;
	String[] mask1;
	String[] head1;
	String[] mouth1;
	String[] eyewear1;
	String[] nose1;
	/**
	 * Code of the category now shown in the grid: 1, 3, 4, 5, 7, 9, 10, 11, 12, 13, 14, 15 or 16.
	 * Codes 2, 6 and 8 are not used. It is mirrored into Utils.category on every change.
	 */
	int category = 0;

	final int TATTOO_CODE = 5656;
	final int TATTOO_CODE_TEXT = 6565;

	/**
	 * Assigned in FindViews. Every tab listener and the startup code replace its adapter, so the
	 * grid always shows the array of the category code set last.
	 */
	GridView tattooGrid;
	ImageView back;
	LinearLayout btntatto,caps,d_beard,ears,earings,eyelash,lips,eyes,hair,tattoos,mustache,mask,head,mouth,eyewear,nose;
	TextView btntatto1,capst,d_beardt,earst,eyest,hairt,tattoost,mustachet,maskt,headt,moutht,eyeweart,noset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById below, or every lookup returns null.
		setContentView(R.layout.activity_tattoo_grid);
        TextView txt=(TextView)findViewById(R.id.textView142);
		flEditor = (FrameLayout)findViewById(R.id.fl_Editor);
		btntatto = (LinearLayout)findViewById(R.id.btntatto);
		caps = (LinearLayout)findViewById(R.id.caps);
		d_beard = (LinearLayout)findViewById(R.id.d_beard);
		ears = (LinearLayout)findViewById(R.id.ears);
		eyes = (LinearLayout)findViewById(R.id.eyes);
		hair = (LinearLayout)findViewById(R.id.hair);
		tattoos = (LinearLayout)findViewById(R.id.tattoos);
		mustache = (LinearLayout)findViewById(R.id.mustache);
		mask = (LinearLayout)findViewById(R.id.mask);
		head = (LinearLayout)findViewById(R.id.head);
		mouth = (LinearLayout)findViewById(R.id.mouth);
		eyewear = (LinearLayout)findViewById(R.id.eyewear);
		nose = (LinearLayout)findViewById(R.id.nose);
		
		
		btntatto1 = (TextView)findViewById(R.id.btntatto1);
		capst = (TextView)findViewById(R.id.capst);
		d_beardt = (TextView)findViewById(R.id.d_beardt);
		earst = (TextView)findViewById(R.id.earst);
		eyest = (TextView)findViewById(R.id.eyest);
		hairt = (TextView)findViewById(R.id.hairt);
		tattoost = (TextView)findViewById(R.id.tattoost);
		mustachet = (TextView)findViewById(R.id.mustachet);
		maskt = (TextView)findViewById(R.id.maskt);
		headt = (TextView)findViewById(R.id.headt);
		moutht = (TextView)findViewById(R.id.moutht);
		eyeweart = (TextView)findViewById(R.id.eyeweart);
		noset = (TextView)findViewById(R.id.noset);
		
		// Indicator images held as final locals, which lets the anonymous listeners below capture
		// them. They are reachable only from those listeners.
		final ImageView crownn=(ImageView)findViewById(R.id.crownn);
		final ImageView capss=(ImageView)findViewById(R.id.capss);
		final ImageView beardd=(ImageView)findViewById(R.id.beardd);
		final ImageView earss=(ImageView)findViewById(R.id.earss);
		final ImageView eyess=(ImageView)findViewById(R.id.eyess);
		final ImageView hairr=(ImageView)findViewById(R.id.hairr);
		final ImageView tattoo=(ImageView)findViewById(R.id.tattoo);
		final ImageView mustachee=(ImageView)findViewById(R.id.mustachee);
		final ImageView maskk=(ImageView)findViewById(R.id.maskk);
		final ImageView headd=(ImageView)findViewById(R.id.headd);
		final ImageView horrarr=(ImageView)findViewById(R.id.horrarr);
		final ImageView eyewerr=(ImageView)findViewById(R.id.eyewerr);
		final ImageView nosee=(ImageView)findViewById(R.id.nosee);
		
		// Every tab listener follows the same pattern. It sets its own label to #2c3139 and the
		// other twelve labels to #989898. It shows only its own indicator image. It rebuilds the
		// grid from its array and sets category and Utils.category to its code. A new tab must
		// update all thirteen labels and indicators in every listener, plus the item listener.
		btntatto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				btntatto1.setTextColor(Color.parseColor("#2c3139"));
				capst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				crownn.setVisibility(View.VISIBLE);
				
				capss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				
				// A new adapter is built on every tab click from an ArrayList copy of the array.
				// Clicking the same tab twice therefore rebuilds the grid rather than keeping its
				// state.
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(tattooName)));
				tattooGrid.setAdapter(mThumbAdapter);
				// category and Utils.category are always assigned together. The item listener reads only
				// category.
				category=1;
				Utils.category=1;
			}
		});
		// Caps tab: shows caps1 under code 3, so a later tap stores into Utils.SelectedCaps.
		caps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				capst.setTextColor(Color.parseColor("#2c3139"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				capss.setVisibility(View.VISIBLE);
				
				crownn.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(caps1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				
				category = 3;
				Utils.category = 3;
			}
		});

		// Beard tab: shows d_beard1 under code 4, paired with Utils.SelectedD_beard in the item
		// listener.
		d_beard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				d_beardt.setTextColor(Color.parseColor("#2c3139"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				beardd.setVisibility(View.VISIBLE);
				
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(d_beard1)));
				tattooGrid.setAdapter(mThumbAdapter);
				category = 4;
				Utils.category = 4;
			}
		});
		// Ears tab: shows ears1 under code 5, paired with Utils.SelectedEars.
		ears.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				earst.setTextColor(Color.parseColor("#2c3139"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				earss.setVisibility(View.VISIBLE);
				
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(ears1)));
				tattooGrid.setAdapter(mThumbAdapter);
				category = 5;
				Utils.category = 5;
			}
		});
		// Eyes tab: shows eyes1 under code 7, paired with Utils.SelectedEyes.
		eyes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				eyest.setTextColor(Color.parseColor("#2c3139"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				eyess.setVisibility(View.VISIBLE);
				
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(eyes1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				
				category = 7;
				Utils.category = 7;
			}
		});
		// Hair tab: shows hair1 under code 9, paired with Utils.SelectedHair.
		hair.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				hairt.setTextColor(Color.parseColor("#2c3139"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				hairr.setVisibility(View.VISIBLE);
				
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(hair1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				category = 9;
				Utils.category = 9;
			}
		});
		// Tattoos tab: shows tattoos1 under code 10, paired with Utils.SelectedTattoos. It is a
		// separate array and code from the first tab, which lists the "tattoo" folder under code
		// 1.
		tattoos.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				tattoost.setTextColor(Color.parseColor("#2c3139"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				tattoo.setVisibility(View.VISIBLE);
				
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(tattoos1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				category = 10;
				Utils.category = 10;
			}
		});
		// Mustache tab: shows mustache1 under code 11, paired with Utils.SelectedMustache.
		mustache.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mustachet.setTextColor(Color.parseColor("#2c3139"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				mustachee.setVisibility(View.VISIBLE);
				
				tattoo.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(mustache1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				category = 11;
				Utils.category = 11;
			}
		});
		// Mask tab: shows mask1 under code 12, paired with Utils.SelectedMask.
		mask.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				maskt.setTextColor(Color.parseColor("#2c3139"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				maskk.setVisibility(View.VISIBLE);
				
				mustachee.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(mask1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				category = 12;
				Utils.category = 12;
			}
		});
		// Head tab: shows head1 under code 13, paired with Utils.SelectedHead.
		head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				headt.setTextColor(Color.parseColor("#2c3139"));
				maskt.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
					
				headd.setVisibility(View.VISIBLE);
				
				maskk.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(head1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				category = 13;
				Utils.category = 13;
			}
		});
		// Mouth tab: its indicator is horrarr. It shows mouth1 under code 14, paired with
		// Utils.SelectedMouth.
		mouth.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				moutht.setTextColor(Color.parseColor("#2c3139"));
				headt.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				horrarr.setVisibility(View.VISIBLE);
				
				headd.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				eyewerr.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(mouth1)));
				tattooGrid.setAdapter(mThumbAdapter);
				category = 14;
				Utils.category = 14;
			}
		});
		// Eyewear tab: its indicator is eyewerr. It shows eyewear1 under code 15, and a tap stores
		// the name into Utils.SelectedChasma.
		eyewear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				eyeweart.setTextColor(Color.parseColor("#2c3139"));
				moutht.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				noset.setTextColor(Color.parseColor("#989898"));
				
				
				eyewerr.setVisibility(View.VISIBLE);
				
				horrarr.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				nosee.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(eyewear1)));
				tattooGrid.setAdapter(mThumbAdapter);
				category = 15;
				Utils.category = 15;
			}
		});
		// Nose tab: shows nose1 under code 16, paired with Utils.SelectedNose. It is the last tab,
		// so both its label and its indicator come last in the lists of every other listener.
		nose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				noset.setTextColor(Color.parseColor("#2c3139"));
				eyeweart.setTextColor(Color.parseColor("#989898"));
				moutht.setTextColor(Color.parseColor("#989898"));
				headt.setTextColor(Color.parseColor("#989898"));
				maskt.setTextColor(Color.parseColor("#989898"));
				mustachet.setTextColor(Color.parseColor("#989898"));
				tattoost.setTextColor(Color.parseColor("#989898"));
				hairt.setTextColor(Color.parseColor("#989898"));
				eyest.setTextColor(Color.parseColor("#989898"));
				earst.setTextColor(Color.parseColor("#989898"));
				d_beardt.setTextColor(Color.parseColor("#989898"));
				capst.setTextColor(Color.parseColor("#989898"));
				btntatto1.setTextColor(Color.parseColor("#989898"));
				
				
				nosee.setVisibility(View.VISIBLE);
				
				eyewerr.setVisibility(View.GONE);
				horrarr.setVisibility(View.GONE);
				headd.setVisibility(View.GONE);
				maskk.setVisibility(View.GONE);
				mustachee.setVisibility(View.GONE);
				tattoo.setVisibility(View.GONE);
				hairr.setVisibility(View.GONE);
				eyess.setVisibility(View.GONE);
				earss.setVisibility(View.GONE);
				beardd.setVisibility(View.GONE);
				capss.setVisibility(View.GONE);
				crownn.setVisibility(View.GONE);
				
				StickerAdpt mThumbAdapter = new StickerAdpt(
						getApplicationContext(), new ArrayList<String>(
								Arrays.asList(nose1)));
				
				tattooGrid.setAdapter(mThumbAdapter);
				category = 16;
				Utils.category = 16;
			}
		});
		
		
		// The font is loaded from the app's assets and applied only to the title text found in
		// onCreate. The tab labels keep the typeface from the layout.
		Typeface custom_font = Typeface.createFromAsset(
         		getAssets(), "AvenirLTStd-Medium.otf");
        txt.setTypeface(custom_font);
		// Must run before the first adapter is set below, because it is what assigns tattooGrid
		// and hooks up the back button.
		FindViews();
		// The folders are listed in sequence inside one try. If any listing throws, the stack
		// trace is printed, that array and all later ones stay null, and onCreate goes on.
		try {
			tattooName = getImage("tattoo");
			caps1 = getImage("caps");
			d_beard1 = getImage("d_beard");
			ears1 = getImage("ears");
			eyes1 = getImage("eyes");
			hair1 = getImage("hair");
			tattoos1 = getImage("tattoos");
			mustache1 = getImage("mustache");
			mask1 = getImage("mask");
			head1 = getImage("head");
			mouth1 = getImage("mouth");
			eyewear1 = getImage("eyewear");
			nose1 = getImage("nose");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The startup state matches the first tab's adapter and code 1. Label colours and
		// indicator visibility are not set here, so until a tab is tapped they are whatever the
		// layout declares.
		StickerAdpt mThumbAdapter = new StickerAdpt(
				getApplicationContext(), new ArrayList<String>(
						Arrays.asList(tattooName)));
		tattooGrid.setAdapter(mThumbAdapter);
		category = 1;
		Utils.category = 1;
		// A tap picks an entry from the array of the category whose code is in category. The
		// adapter was built from that same array, so position is always inside its bounds. The
		// codes tested here must match the ones the tab listeners assign; codes with no branch here
		// pick nothing but still finish.
		tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				// Items after the first 36 need a network connection
				if(position>35){
					
					// Offline: only the dialog is shown. No Utils field changes, no result is set
					// and the activity stays open, so the user must tap again once connected.
					if(isNetworkAvailable()==false){
						showdilog();	
					}
					else{
						// Separate ifs rather than else-if, but category holds one value, so at
						// most one branch writes. An unlisted code writes nothing and the activity
						// still finishes with RESULT_OK.
						if (category == 1) {
							Utils.SelectedTattooName = tattooName[position];
						}
						if (category == 3) {
							Utils.SelectedCaps = caps1[position];
						}
						if (category == 4) {
							Utils.SelectedD_beard = d_beard1[position];
						}
						if (category == 5) {
							Utils.SelectedEars = ears1[position];
						}
						if (category == 7) {
							Utils.SelectedEyes = eyes1[position];
						}
						if (category == 9) {
							Utils.SelectedHair = hair1[position];
						}
						if (category == 10) {
							Utils.SelectedTattoos = tattoos1[position];
						}
						if (category == 11) {
							Utils.SelectedMustache = mustache1[position];
						}
						if (category == 12) {
							Utils.SelectedMask = mask1[position];
						}
						if (category == 13) {
							Utils.SelectedHead = head1[position];
						}
						if (category == 14) {
							Utils.SelectedMouth = mouth1[position];
						}
						if (category == 15) {
							// Eyewear picks go to SelectedChasma, so a caller looking for eyewear
							// must read that field.
							Utils.SelectedChasma = eyewear1[position];
						}
						if (category == 16) {
							Utils.SelectedNose = nose1[position];
						}
						// The result is set before finish so the caller receives RESULT_OK. No
						// data Intent is attached; the choice travels only through the Utils field
						// set above.
						setResult(RESULT_OK);
						finish();
						
				}
			}
				else if(position<36){
					if (category == 1) {
						Utils.SelectedTattooName = tattooName[position];
					}
					if (category == 3) {
						Utils.SelectedCaps = caps1[position];
					}
					if (category == 4) {
						Utils.SelectedD_beard = d_beard1[position];
					}
					if (category == 5) {
						Utils.SelectedEars = ears1[position];
					}
					if (category == 7) {
						Utils.SelectedEyes = eyes1[position];
					}
					if (category == 9) {
						Utils.SelectedHair = hair1[position];
					}
					if (category == 10) {
						Utils.SelectedTattoos = tattoos1[position];
					}
					if (category == 11) {
						Utils.SelectedMustache = mustache1[position];
					}
					if (category == 12) {
						Utils.SelectedMask = mask1[position];
					}
					if (category == 13) {
						Utils.SelectedHead = head1[position];
					}
					if (category == 14) {
						Utils.SelectedMouth = mouth1[position];
					}
					if (category == 15) {
						Utils.SelectedChasma = eyewear1[position];
					}
					if (category == 16) {
						Utils.SelectedNose = nose1[position];
					}
					// Same exit as the online path: the Utils field holds the pick, and finish
					// returns control to the caller with RESULT_OK.
					setResult(RESULT_OK);
					finish();	
				}
			}
		});

	}

	/**
	 * Looks up the grid and the back image. It has to run after setContentView and before any code
	 * that calls setAdapter on tattooGrid.
	 */
	private void FindViews() {
		tattooGrid = (GridView)findViewById(R.id.tattooGrid);
		back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Routes the on-screen back image through the same path as the system back key.
				// That path finishes without setResult, so the caller sees RESULT_CANCELED.
				onBackPressed();
			}
		});
	}
	/**
	 * True only when an active network exists and reports connected. A null active network, as in
	 * airplane mode, gives false. Reading this state needs the ACCESS_NETWORK_STATE permission.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Returns the bare names of the entries directly under the given asset folder, without the
	 * folder prefix. The names are exactly what the grid receives and what a tap stores in Utils,
	 * so anything that later opens the file must add the folder name back. IOException goes to the
	 * caller.
	 */
	private String[] getImage(String folderName) throws IOException {
		return getAssets().list(folderName);
	}
	/**
	 * Shows the no-connection notice as a full-screen translucent dialog with no title bar. Its
	 * only wired control, button3, closes it. Dismissing it does not retry the pick.
	 */
	public void showdilog(){

		final Dialog dialog = new Dialog(StickerGridAct.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflate = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.edt_custome_dilog, null);
		dialog.setContentView(v);
		// The click listener is attached after show(). This works because clicks are delivered
		// later on the same UI thread, after this method returns.
		dialog.show();

		View select = v.findViewById(R.id.button3);
		select.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// Only closes the dialog. The grid stays on the same tab and nothing is selected.
				dialog.dismiss();
				
				
			}
		});

	}

}
