/*
 * Describes an image by a single source (a resource id, a file, an asset path, or a bitmap given
 * directly or rendered from a View) and produces the Bitmap on demand in getBitmap. Identity rests
 * only on the id string, which equals and hashCode compare.
 */
package com.talrevia.mapsdk.style.shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.utils.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class InvImage {

  /**
   * Shared by all instances, so each non-resource image gets a distinct suffix, even across
   * threads.
   */
  private static final AtomicInteger idCounter = new AtomicInteger();

  @Keep
  private final String id;

  private Integer resourceId = null;
  private File file = null;
  private Bitmap bitmap = null;
  private String assetPath = null;

  @Keep
  public InvImage(int resourceId) {
    // Resource images get "r" plus the resource number as their id, so any two images of the same
    // drawable are equal.
    id = "r" + resourceId;
    this.resourceId = resourceId;
  }

  @Keep
  public InvImage(File file) {
    this();
    this.file = file;
  }

  @Keep
  public InvImage(Bitmap bitmap) {
    this();
    this.bitmap = bitmap;
  }

  @Keep
  public InvImage(String assetPath) {
    this();
    this.assetPath = assetPath;
  }

  @Keep
  public InvImage(View view) {
    this();
    bitmap = BitmapUtils.fromView(view);
  }

  private InvImage() {
    // Produces ids such as "InvImage0" and "InvImage1"; a subclass would use its own simple name
    // instead.
    id = getClass().getSimpleName() + idCounter.getAndIncrement();
  }

  private Bitmap decodeBitmap(InputStream in) {
    // BitmapFactory returns null when the stream cannot be decoded, so callers may receive null.
    Bitmap bitmap = BitmapFactory.decodeStream(in);
    return bitmap;
  }

  @Keep
  public Bitmap getBitmap(Context ctx) throws IOException {
    if (resourceId != null) {
      return BitmapUtils.toBitmap(BitmapUtils.getDrawable(ctx, resourceId));
    }

    if (file != null) {
      try (InputStream in = new FileInputStream(file)) {
        return decodeBitmap(in);
      }
    }

    if (bitmap != null) {
      return bitmap;
    }

    if (assetPath != null) {
      try (InputStream in = ctx.getAssets().open(assetPath)) {
        return decodeBitmap(in);
      }
    }

    return null;
  }

  @Keep
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    InvImage that = (InvImage) o;
    return id.equals(that.id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }
}
