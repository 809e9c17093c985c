package and.sticker.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A text sticker: it shows a text, with the same border, button and touch handling as an image
 * sticker.
 */
public class StickerTextView extends StickerView {

	private TextView tv_main;

	public StickerTextView(Context context) {
		super(context);
	}

	@Override
	protected View getMainView() {
		tv_main = new TextView(getContext());
		tv_main.setGravity(Gravity.CENTER);
		return tv_main;
	}

	public void setText(String text) {
		tv_main.setText(text);
	}
}
