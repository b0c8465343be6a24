/*
 * Keeps the full list and a separate results list that starts empty, so nothing shows until a
 * filter has run. getFilter hands out one CityFilter, which calls match off the main thread and
 * publish on it. publish replaces results and redraws, and getCount, getItem and getView read only
 * results.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tallarex.huahualock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search results over the city list: a city matches when its name contains the text or its
 * pinyin starts with it (case ignored).
 */
public class SearchAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    private List<CityInfo> allCities;
    private List<CityInfo> results = new ArrayList<CityInfo>();
    private Filter filter;

    public SearchAdapter(Context context, List<CityInfo> cities) {
        this.inflater = LayoutInflater.from(context);
        this.allCities = cities;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public CityInfo getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.biz_plugin_weather_city_item, parent, false);
        }
        // The shared row layout carries a letter title meant for the full list; here it is always
        // hidden.
        convertView.findViewById(R.id.group_title).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.column_title)).setText(getItem(position).getCityName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every call returns the same filter.
        if (filter == null) {
            filter = new CityFilter(this);
        }
        return filter;
    }

    List<CityInfo> match(CharSequence text) {
        List<CityInfo> found = new ArrayList<CityInfo>();
        // The text "  BEI " becomes "bei", which matches a pinyin such as "beijing" by prefix. An
        // empty key matches every city, since every name contains the empty string.
        String key = text.toString().trim().toLowerCase(Locale.ROOT);
        for (CityInfo city : allCities) {
            if (city.getCityName().contains(key) || city.getSortKey().toLowerCase(Locale.ROOT).startsWith(key)) {
                found.add(city);
            }
        }
        return found;
    }

    void publish(List<CityInfo> found) {
        // The list object is replaced rather than copied into, then the views are told to redraw.
        results = found;
        notifyDataSetChanged();
    }
}
