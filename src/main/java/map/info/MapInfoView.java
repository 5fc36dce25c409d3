package map.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.R;
import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class MapInfoView extends LinearLayout {

    public MapInfoView(Context context) {
        super(context);
        initView();
    }

    public MapInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MapInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Every constructor calls this. The version is the fixed text 3.12.0, passed into the string
     * resource as a format argument.
     */
    public final void initView() {
        inflate(getContext(), R.layout.navermap_info_view, this);
        setOrientation(VERTICAL);

        TextView tvVersion = (TextView) findViewById(R.id.navermap_version);
        tvVersion.setText(getContext().getString(R.string.navermap_version, "3.12.0"));

        // Calendar.getInstance uses the device's default time zone, so this is the current year at
        // the time the view is inflated.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        TextView tvCopyright = (TextView) findViewById(R.id.navermap_copyright);
        tvCopyright.setText(getContext().getString(R.string.navermap_copyright, year));

        RecyclerView menuView = (RecyclerView) findViewById(R.id.navermap_recycler_view);
        menuView.setAdapter(new MenuAdapter(getContext()));
    }

    public static final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // activity opened for each menu entry, in menu order
        public static final List<Class<? extends Activity>> activities = Arrays.asList(
                LegendActivity.class,
                LegalNoticeActivity.class,
                OpenSourceLicenseActivity.class
        );

        public final Context context;
        public final String[] menuTitles;
        public final LayoutInflater inflater;

        public MenuAdapter(Context context) {
            this.context = context;
            // Read once per adapter. The length of this array is the item count, independent of
            // the size of the activities list.
            this.menuTitles = context.getResources().getStringArray(R.array.navermap_info_menu);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getItemCount() {
            return menuTitles.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.navermap_info_menu_item, parent, false);
            return new MenuViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder holderImpl = (MenuViewHolder) holder;
            // Stored on the holder so that onClick can pick the matching activity. It is rewritten
            // on every bind because holders are recycled across rows.
            holderImpl.position = position;

            String title = menuTitles[position];
            holderImpl.titleView.setText(title);
        }

        /**
         * Non-static so that onClick can use the adapter's context and the shared activities list.
         */
        public final class MenuViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

            public final TextView titleView;

            public int position;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.navermap_menu_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public final void onClick(View view) {
                // Position 0 opens LegendActivity, 1 opens LegalNoticeActivity and 2 opens
                // OpenSourceLicenseActivity.
                context.startActivity(new Intent(context, activities.get(position)));
            }
        }
    }
}
