package and.sticker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norsatro.face.changer.Utils;

/**
 * A sticker on the photo: its main view inside a border, and one button at the bottom right
 * corner. A touch selects it (border and button show, Utils.view_id becomes its id), a drag moves
 * it, and a drag on the button resizes it. A new sticker sits centred in its FrameLayout.
 */
public abstract class StickerView extends FrameLayout {

	private View iv_border;
	private ImageView iv_scale;
	private String ownerId;
	private float lastX, lastY;
	private int minSize;

	public StickerView(Context context) {
		super(context);
		float density = getResources().getDisplayMetrics().density;
		int buttonSize = (int) (30 * density);
		minSize = buttonSize * 2;

		LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mainParams.setMargins(buttonSize / 2, buttonSize / 2, buttonSize / 2, buttonSize / 2);
		addView(getMainView(), mainParams);

		GradientDrawable border = new GradientDrawable();
		border.setStroke((int) (2 * density), Color.WHITE);
		iv_border = new View(context);
		iv_border.setBackgroundDrawable(border);
		addView(iv_border, new LayoutParams(mainParams));

		GradientDrawable button = new GradientDrawable();
		button.setShape(GradientDrawable.OVAL);
		button.setColor(Color.parseColor("#1e88e5"));
		iv_scale = new ImageView(context);
		iv_scale.setImageDrawable(button);
		iv_scale.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					select();
				} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
					// The sticker stays centred on the same point, so its size changes by twice
					// the drag for the button to follow the finger.
					ViewGroup.LayoutParams params = getLayoutParams();
					params.width = Math.max(minSize, params.width + 2 * (int) (event.getRawX() - lastX));
					params.height = Math.max(minSize, params.height + 2 * (int) (event.getRawY() - lastY));
					setLayoutParams(params);
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
				return true;
			}
		});
		addView(iv_scale, new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.RIGHT));

		int size = (int) (150 * density);
		setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
	}

	/** The view the sticker shows; called once, from the constructor. */
	protected abstract View getMainView();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			select();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			setTranslationX(getTranslationX() + event.getRawX() - lastX);
			setTranslationY(getTranslationY() + event.getRawY() - lastY);
		}
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}

	/** Shows this sticker's border and button, hides those of the other stickers beside it. */
	private void select() {
		if (getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof StickerView) {
					((StickerView) parent.getChildAt(i)).hideButtonAndBorder();
				}
			}
		}
		iv_border.setVisibility(View.VISIBLE);
		iv_scale.setVisibility(View.VISIBLE);
		Utils.view_id = getId();
	}

	public void hideButtonAndBorder() {
		iv_border.setVisibility(View.INVISIBLE);
		iv_scale.setVisibility(View.INVISIBLE);
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
}
