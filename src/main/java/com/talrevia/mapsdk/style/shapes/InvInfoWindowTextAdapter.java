/*
 * Adapter that renders the text from getText as black type on the default info-window background.
 * A single LinearLayout holding a single TextView is built in the constructor and reused: getView
 * only replaces the text and returns that same group, so the view always shows the most recent
 * text.
 */
package com.talrevia.mapsdk.style.shapes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import herodv.melneren.driver.mobileapp.R;

@Keep
public abstract class InvInfoWindowTextAdapter extends InvInfoWindowViewAdapter {

  private final ViewGroup viewGroup;
  private final TextView textView;

  public InvInfoWindowTextAdapter(Context context) {
    viewGroup = new LinearLayout(context);
    textView = new TextView(context);
    textView.setTextColor(Color.BLACK);
    textView.setBackgroundResource(R.drawable.inv_default_info_window_background);
    viewGroup.addView(textView);
  }

  public abstract CharSequence getText(InvInfoWindow iw);

  @Override
  public View getView(InvInfoWindow iw) {
    textView.setText(getText(iw));
    return viewGroup;
  }
}
