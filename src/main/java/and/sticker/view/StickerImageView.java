/*
 * Puts an ImageView, scaled to fit and centred, inside the sticker frame; the setters pass the
 * drawable and the alpha from 0 to 255 to it.
 */
package and.sticker.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * An image sticker. Its transparency is the image's alpha, from 0 to 255.
 */
public class StickerImageView extends StickerView {

	/**
	 * This field has no initializer because the base constructor sets it through getMainView, and
	 * a field initializer would run after that and reset it.
	 */
	private ImageView iv_main;

	public StickerImageView(Context context) {
		super(context);
	}

	@Override
	protected View getMainView() {
		iv_main = new ImageView(getContext());
		iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return iv_main;
	}

	public void setImageDrawable(Drawable drawable) {
		iv_main.setImageDrawable(drawable);
	}

	public void setTransparency(int alpha) {
		iv_main.setImageAlpha(alpha);
	}
}
