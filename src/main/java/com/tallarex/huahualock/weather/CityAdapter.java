/*
 * Backs the full city list: cities is the flat row list, and sectionTitles and sectionPositions
 * give each letter and the row where its cities begin. getView and the pinned-header calls both
 * resolve a row to its section through getSectionForPosition. onScroll passes the first visible
 * row to the PinnedHeaderListView, which then asks getPinnedHeaderState and configurePinnedHeader
 * about that row.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallarex.huahualock.R;

import java.util.List;
import java.util.Map;

/**
 * All cities in index order. The first city of each letter shows the letter above it, and the
 * pinned header shows the letter of the first visible row.
 */
public class CityAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter,
        AbsListView.OnScrollListener {
    private LayoutInflater inflater;
    private List<CityInfo> cities;
    private Map<String, List<CityInfo>> citiesBySection;
    private List<String> sectionTitles;
    private List<Integer> sectionPositions;

    public CityAdapter(Context context, List<CityInfo> cities, Map<String, List<CityInfo>> citiesBySection,
            List<String> sectionTitles, List<Integer> sectionPositions) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.citiesBySection = citiesBySection;
        this.sectionTitles = sectionTitles;
        this.sectionPositions = sectionPositions;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityInfo getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The index of the section holding position: the last section that starts at or before it.
     */
    int getSectionForPosition(int position) {
        // Expects sectionPositions in ascending order. With starts [0, 5, 9], position 7 gives
        // section 1; a position before the first start keeps section 0.
        int section = 0;
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.biz_plugin_weather_city_item, parent, false);
        }
        TextView groupTitle = (TextView) convertView.findViewById(R.id.group_title);
        TextView cityName = (TextView) convertView.findViewById(R.id.column_title);
        int section = getSectionForPosition(position);
        // Visibility is set in both branches because convertView may be a recycled row that last
        // showed a title.
        if (sectionPositions.get(section) == position) {
            groupTitle.setText(sectionTitles.get(section));
            groupTitle.setVisibility(View.VISIBLE);
        } else {
            groupTitle.setVisibility(View.GONE);
        }
        cityName.setText(getItem(position).getCityName());
        return convertView;
    }

    /**
     * Pushed up on the last city of a letter, so the next letter's row slides the header away.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HIDDEN;
        }
        int section = getSectionForPosition(position);
        // With starts [0, 5, 9], row 8 is the last row before section 2 begins, so the header is
        // pushed up. The last section is never pushed.
        if (section + 1 < sectionPositions.size() && position == sectionPositions.get(section + 1) - 1) {
            return PINNED_PUSHED_UP;
        }
        return PINNED_VISIBLE;
    }

    /**
     * Only the title text follows the row; the alpha argument is not applied.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        ((TextView) header.findViewById(R.id.group_title)).setText(sectionTitles.get(getSectionForPosition(position)));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView gets its header updated; other list types are left alone.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
