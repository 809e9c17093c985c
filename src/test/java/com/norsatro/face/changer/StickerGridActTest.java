/*
 * Checks the sticker picker, which fills a grid for each tab and hands back a choice through
 * static Utils fields and the activity result. Setup clears both static selections, since they
 * outlive an activity and would carry one test's choice into the next. It then builds the activity
 * and drains the main looper. Network state is faked through the connectivity manager's shadow,
 * and images loaded off the main thread are awaited by polling.
 */
package com.norsatro.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StickerGridActTest {

	StickerGridAct activity;
	GridView grid;

	@Before
	public void openStickers() {
		Utils.SelectedTattooName = "";
		Utils.SelectedCaps = "";
		activity = Robolectric.buildActivity(StickerGridAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		grid = (GridView) activity.findViewById(R.id.tattooGrid);
	}

	/** Waits for the image loader to show a red (caps) sticker in the grid's first cell. */
	private boolean firstCellTurnsRed() throws InterruptedException {
		// Up to 100 rounds of 50 ms, about 5 seconds, before giving up and returning false.
		for (int i = 0; i < 100; i++) {
			// Each round drains the main looper so that a finished load can post its image into
			// the cell.
			shadowOf(Looper.getMainLooper()).idle();
			Drawable shown = ((ImageView) grid.getChildAt(0)).getDrawable();
			if (shown instanceof BitmapDrawable) {
				Bitmap image = ((BitmapDrawable) shown).getBitmap();
				int centre = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
				// Red above 200 with green below 100 tells a red image from a yellow one, whose
				// green channel is also high.
				if (Color.red(centre) > 200 && Color.green(centre) < 100) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	private void setNetwork(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline; the connected case uses a Wi-Fi info in the
		// CONNECTED state.
		shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void tabShowsItsStickersAndATapReturnsOne() throws Exception {
		activity.findViewById(R.id.caps).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(2, grid.getAdapter().getCount());
		// The tapped tab's label is expected to take this colour.
		assertEquals(Color.parseColor("#2c3139"), activity.capst.getCurrentTextColor());
		// the caps placeholders are red, the crowns yellow
		assertTrue(firstCellTurnsRed());

		grid.performItemClick(grid.getChildAt(1), 1, 1);

		// Position 1 maps to the second file, caps_02.png, so file numbers count from 01.
		assertEquals("caps_02.png", Utils.SelectedCaps);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFinishesWithNoChoice() {
		activity.findViewById(R.id.btnBack).performClick();

		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void itemsPastThe36thNeedANetwork() {
		setNetwork(false);
		// No view is passed, and position 36 is the 37th item; no tab is clicked first, so the
		// grid is still on its starting tattoo tab.
		grid.performItemClick(null, 36, 36);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The dialog's button3 closes it without choosing anything.
		dialog.findViewById(R.id.button3).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("", Utils.SelectedTattooName);

		setNetwork(true);
		grid.performItemClick(null, 36, 36);

		// With a network the same tap selects tattoo_37.png, position 36 plus one, and finishes
		// the activity.
		assertEquals("tattoo_37.png", Utils.SelectedTattooName);
		assertTrue(activity.isFinishing());
	}
}
