/*
 * Robolectric tests for the editor screen, driven through its own buttons and touch events,
 * checking the shared state in Utils and Utility_ex. Each test starts a fresh editor over a
 * 400x300 bitmap. Stickers are added by running the real StickerGridAct on the editor's request
 * and handing its result back. Touches are events dispatched to the sticker views, whose children
 * are in order the main view (0), the border (1) and the scale button (2).
 */
package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alicia.sticker.view.act.Utility_ex;

import and.sticker.view.StickerImageView;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFaceEditorTest {

	MainFaceEditor editor;
	FrameLayout flEditor;

	@Before
	public void openTheEditor() {
		// The editor shows Utility_ex.bits, so it must be set before the activity is built.
		Utility_ex.bits = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		// the window gains focus once shown, which sets the sticker button's listener
		editor = Robolectric.buildActivity(MainFaceEditor.class).setup().windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();
		flEditor = (FrameLayout) editor.findViewById(R.id.fl_Editor);
	}

	/** Opens the sticker list from the editor, picks an item on a tab and hands the result back. */
	private void pickSticker(int tab, int position) {
		// The sticker button starts the picker for a result; the captured request supplies the
		// intent that builds the picker and that the result is matched against.
		editor.findViewById(R.id.btntatto).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		StickerGridAct picker = Robolectric.buildActivity(StickerGridAct.class, request.intent).setup().get();
		// tab is the id of a picker view clicked before the grid item, such as R.id.btntatto or
		// R.id.caps.
		picker.findViewById(tab).performClick();
		((GridView) picker.findViewById(R.id.tattooGrid)).performItemClick(null, position, position);
		shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// Idling lets work the editor posts while taking the result finish before the tests
		// assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// StickerView moves by getRawX and getRawY deltas, which for these events are the x and y
		// given here.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void pickedStickersGoOnThePhoto() {
		assertSame(Utility_ex.bits, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageView1)).getDrawable()).getBitmap());

		pickSticker(R.id.btntatto, 0);
		// Still null after one sticker, so the ad request depends on the sticker count.
		assertNull(editor.mInterstitialAd);
		pickSticker(R.id.caps, 1);

		// One child that is not a sticker, plus the two stickers, each added on top, so the second
		// sticker is child 2.
		assertEquals(3, flEditor.getChildCount());
		assertEquals(2, Utils.Stricker_list.size());
		assertEquals(2, Utils.seekbar_progress.size());
		// Stickers get ids counting from 1 in the order they were picked.
		assertEquals(1, Utils.Stricker_list.get(0).getId());
		assertSame(Utils.Stricker_list.get(1), flEditor.getChildAt(2));
		assertEquals(2, flEditor.getChildAt(2).getId());
		// every second sticker asks for an ad
		assertNotNull(editor.mInterstitialAd);
	}

	@Test
	public void touchSelectsMovesAndResizesSliderSetsTransparencyTapOnPhotoDeselects() {
		pickSticker(R.id.btntatto, 0);
		pickSticker(R.id.caps, 0);
		StickerImageView first = Utils.Stricker_list.get(0), second = Utils.Stricker_list.get(1);

		// A drag from (10,10) to (40,50) selects the second sticker and moves it by (30,40);
		// selecting hides the first sticker's border.
		touch(second, MotionEvent.ACTION_DOWN, 10, 10);
		touch(second, MotionEvent.ACTION_MOVE, 40, 50);
		touch(second, MotionEvent.ACTION_UP, 40, 50);
		assertEquals(2, Utils.view_id);
		assertEquals(View.VISIBLE, second.getChildAt(1).getVisibility());
		assertEquals(View.INVISIBLE, first.getChildAt(1).getVisibility());
		assertEquals(30f, second.getTranslationX(), 0.01f);
		assertEquals(40f, second.getTranslationY(), 0.01f);
		int width = second.getLayoutParams().width;
		// A 10-pixel drag on the scale button widens the sticker by 20, since it grows on both
		// sides to stay centred.
		touch(second.getChildAt(2), MotionEvent.ACTION_DOWN, 0, 0);
		touch(second.getChildAt(2), MotionEvent.ACTION_MOVE, 10, 0);
		assertEquals(width + 20, second.getLayoutParams().width);

		editor.findViewById(R.id.btnTrans).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View slider = editor.findViewById(R.id.sliderview);
		SeekBar bar = (SeekBar) editor.findViewById(R.id.slider_view_seek_bar);
		assertEquals(View.VISIBLE, slider.getVisibility());
		// The slider opens at 255, full opacity, for a sticker whose transparency has not been
		// changed.
		assertEquals(255, bar.getProgress());
		// A touch a third of the way along the bar sets progress well below 200. Lifting applies
		// it to the selected sticker only and closes the slider.
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 3, bar.getHeight() / 2);
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 3, bar.getHeight() / 2);
		assertTrue(bar.getProgress() < 200);
		assertEquals(bar.getProgress(), ((ImageView) second.getChildAt(0)).getImageAlpha());
		// seekbar_progress keeps one entry per sticker, in pick order, so index 1 is the second
		// sticker.
		assertEquals(bar.getProgress(), (int) Utils.seekbar_progress.get(1));
		assertEquals(255, ((ImageView) first.getChildAt(0)).getImageAlpha());
		assertEquals(View.GONE, slider.getVisibility());

		// A click on the frame clears the selection: view_id drops to 0 and the border hides.
		flEditor.performClick();
		assertEquals(0, Utils.view_id);
		assertEquals(View.INVISIBLE, second.getChildAt(1).getVisibility());
	}

	@Test
	public void transparencyNeedsAStickerAndASelection() {
		// The guards are checked in order: first with no sticker at all, then with a sticker but
		// none selected; the slider stays hidden in both cases.
		editor.findViewById(R.id.btnTrans).performClick();
		assertEquals("Please Select Crown from Crown List!", ShadowToast.getTextOfLatestToast());

		pickSticker(R.id.btntatto, 0);
		editor.findViewById(R.id.btnTrans).performClick();
		assertEquals("Please Select Crown!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, editor.findViewById(R.id.sliderview).getVisibility());
	}

	@Test
	public void saveHandsTheComposedPictureOn() {
		pickSticker(R.id.btntatto, 0);
		pickSticker(R.id.caps, 0);
		// an earlier sticker is selected, so its border and button show until the capture
		StickerImageView first = Utils.Stricker_list.get(0);
		// Selecting shows the first sticker's border and button, so Save must hide them before it
		// captures the picture.
		touch(first, MotionEvent.ACTION_DOWN, 10, 10);

		editor.findViewById(R.id.btnSave).performClick();

		assertEquals(View.INVISIBLE, first.getChildAt(1).getVisibility());
		assertEquals(View.INVISIBLE, first.getChildAt(2).getVisibility());
		// The captured bitmap matches the frame's size, which need not be the photo's 400x300.
		assertEquals(flEditor.getWidth(), Utility_ex.bitmap.getWidth());
		assertEquals(flEditor.getHeight(), Utility_ex.bitmap.getHeight());
		// The save screen is built from the intent Save started and must show the same bitmap
		// object.
		Save_ShareActivity saver = Robolectric.buildActivity(Save_ShareActivity.class,
				shadowOf(editor).getNextStartedActivity()).setup().get();
		assertSame(Utility_ex.bitmap, ((BitmapDrawable) ((ImageView) saver.findViewById(R.id.iv_result)).getDrawable()).getBitmap());
	}

	@Test
	public void photoBackAndTheBackKeyLeaveTheEditor() {
		// Photo reopens the gallery, Back goes to the launcher, and the back key also goes there
		// and finishes the editor.
		editor.findViewById(R.id.BtnPickImage).performClick();
		assertEquals(PhotoDisplayActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		editor.findViewById(R.id.btnBack).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		editor.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		assertTrue(editor.isFinishing());
	}
}
