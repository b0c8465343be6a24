/*
 * Opens SelectCtiyActivity over the bundled cities and checks its full list, its search by hanzi
 * and pinyin, its letter index bar and its located-city row. openPicker builds a fresh activity
 * for every test, after clearing the static LocationHelper.instance. It builds the activity only
 * once AppContext's section index is non-empty and has as many entries as the section titles,
 * which shows the background build has finished. closePicker runs the lifecycle down afterwards.
 * Picks are checked through Robolectric's ShadowActivity, which records the result code and Intent
 * the picker sets before it finishes.
 */
package com.tallarex.huahualock.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The city picker (A10): the cities of city.db in A-Z sections, the search, the index bar and the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest extends AppTestSupport {

	private ActivityController<SelectCtiyActivity> controller;
	private SelectCtiyActivity picker;

	@Before
	public void openPicker() {
		LocationHelper.instance = null;
		AppContext context = AppContext.getInstance();
		// the Application builds the index on a thread of its own
		waitFor(() -> context.getSectionIndex() != null && !context.getSectionIndex().isEmpty()
				&& context.getSectionIndex().size() == context.getSectionTitles().size());
		controller = Robolectric.buildActivity(SelectCtiyActivity.class).setup();
		picker = controller.get();
	}

	/** Closed as the system would, so it leaves the static connectivity listeners (NetBroadcastReceiver). */
	@After
	public void closePicker() {
		controller.pause().stop().destroy();
	}

	/**
	 * Reads the city names held by the list's adapter, in adapter order, so checks see the data
	 * rather than the rendered rows.
	 */
	private List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((CityInfo) list.getAdapter().getItem(i)).getCityName());
		}
		return names;
	}

	private ListView searchList() {
		return (ListView) picker.findViewById(R.id.search_list);
	}

	@Test
	public void listsTheCitiesFindsThemByHanziOrPinyinAndReturnsTheOneFound() {
		assertEquals(16, picker.cityList.getAdapter().getCount());
		assertTrue(names(picker.cityList).contains("杭州"));
		// A single hanzi matches every city that contains it: 州 finds both 广州 and 杭州.
		picker.searchEdit.setText("州");
		waitFor(() -> searchList().getAdapter().getCount() > 0);
		// The search may return the two in either order, so the replace turns one order into the
		// other before comparing.
		assertEquals("[广州, 杭州]", names(searchList()).toString().replace("[杭州, 广州]", "[广州, 杭州]"));
		// Clearing the text must bring back the full list and hide the clear button again.
		picker.findViewById(R.id.ib_clear_text).performClick();
		assertEquals("", picker.searchEdit.getText().toString());
		assertEquals(View.VISIBLE, picker.findViewById(R.id.city_content_container).getVisibility());
		assertEquals(View.GONE, picker.findViewById(R.id.ib_clear_text).getVisibility());

		// Pinyin matches too, and hang finds only 杭州.
		picker.searchEdit.setText("hang");
		waitFor(() -> names(searchList()).equals(List.of("杭州")));
		assertEquals(View.VISIBLE, picker.findViewById(R.id.search_content_container).getVisibility());
		// Picking a search result sets result code 100 with the city name under "city" and
		// finishes the picker.
		shadowOf(searchList()).performItemClick(0);
		ShadowActivity shadow = shadowOf(picker);
		assertEquals(100, shadow.getResultCode());
		assertEquals("杭州", shadow.getResultIntent().getStringExtra("city"));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void theIndexBarJumpsToALettersFirstCityAndTheLocatedCityCanBePicked() {
		BladeView blade = (BladeView) picker.findViewById(R.id.citys_bladeview);
		// The bar is laid out 270 px tall and touched at h * 10 + 5, which treats each letter as a
		// 10 px band from the top; the +5 puts the touch in the middle of H's band.
		blade.layout(0, 0, 40, 270);
		int h = java.util.Arrays.asList(BladeView.LETTERS).indexOf("H");
		long now = SystemClock.uptimeMillis();
		blade.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, h * 10 + 5, 0));
		idle();
		int first = AppContext.getInstance().getSectionIndex().get("H");
		assertEquals("哈尔滨", picker.cityAdapter.getItem(first).getCityName());
		// The list may show the jump as a selection or only as a scroll, so the first visible
		// position is used when nothing is selected.
		assertEquals(first, picker.cityList.getSelectedItemPosition() < 0
				? picker.cityList.getFirstVisiblePosition() : picker.cityList.getSelectedItemPosition());

		TextView located = (TextView) picker.findViewById(R.id.location_city);
		assertEquals(View.VISIBLE, located.getVisibility());
		// The located city is LocationClient's default, 北京市, shown with its suffix.
		assertEquals("北京市", located.getText().toString());
		assertEquals("当前定位城市", ((TextView) picker.findViewById(R.id.location_doing)).getText().toString());
		// Tapping the located city returns it in the same way a list pick does.
		located.performClick();
		assertEquals("北京市", shadowOf(picker).getResultIntent().getStringExtra("city"));
	}
}
