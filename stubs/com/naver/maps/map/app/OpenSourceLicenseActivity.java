// Stand-in for the NAVER Maps SDK's OpenSourceLicenseActivity (the SDK is not served): a plain screen with the
// page's title, opened from the map info view's menu.
package com.naver.maps.map.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OpenSourceLicenseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("오픈소스 라이선스");
        setContentView(text);
    }
}
