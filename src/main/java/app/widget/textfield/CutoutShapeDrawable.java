/*
 * Material shape drawable whose stroke can skip a rectangular region, leaving a gap in the
 * outline; setCutoutBounds sets that region and drawStrokeShape clips it out while drawing.
 */
package app.widget.textfield;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;


public final class CutoutShapeDrawable extends MaterialShapeDrawable {
  public final RectF cutoutRect;

  /** Creates new instance of a cutout shape drawable. */
  public CutoutShapeDrawable() {
    this(null);
  }

  public CutoutShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
    // A null model falls back to a default ShapeAppearanceModel, which the no-argument constructor
    // relies on.
    super(shapeAppearanceModel == null ? new ShapeAppearanceModel() : shapeAppearanceModel);

    Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    cutoutPaint.setColor(Color.WHITE);
    cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    this.cutoutRect = new RectF();
  }

  @Override
  public final void drawStrokeShape(Canvas canvas) {
    // A rect is empty when left >= right or top >= bottom, and then the stroke is drawn unchanged.
    if (cutoutRect.isEmpty()) {
      super.drawStrokeShape(canvas);
      return;
    }

    // save and restore limit the clip to this stroke, so later drawing on the canvas is not
    // clipped.
    canvas.save();
    // clipOutRect exists from API 26; older versions get the same effect with clipRect and
    // DIFFERENCE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      canvas.clipOutRect(cutoutRect);
    }else {
      @SuppressWarnings("deprecation")
      Region.Op clearOp = Region.Op.DIFFERENCE;
      canvas.clipRect(cutoutRect, clearOp);
    }

    super.drawStrokeShape(canvas);
    canvas.restore();
  }

  /**
   * Sets the bounds of the cutout. An empty rectangle removes the cutout.
   */
  public final void setCutoutBounds(float left, float top, float right, float bottom) {
    // Redraws only on an actual change, so setting the same bounds repeatedly costs no
    // invalidation.
    if (left != cutoutRect.left
        || top != cutoutRect.top
        || right != cutoutRect.right
        || bottom != cutoutRect.bottom) {

      cutoutRect.set(left, top, right, bottom);
      invalidateSelf();
    }
  }
}
