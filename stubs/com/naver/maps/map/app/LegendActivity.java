// Stand-in for the NAVER Maps SDK's LegendActivity (the SDK is not served): a plain screen with the
// page's title, opened from the map info view's menu.
package com.naver.maps.map.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LegendActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("범례");
        setContentView(text);
    }
}
