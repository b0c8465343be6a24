/*
 * Screen for choosing a city, which returns the choice to the caller as a "city" string extra with
 * result code 100, either through returnCity or from a tap on the located city. onCreate sets the
 * layout, joins NetBroadcastReceiver's static listener list and binds views. It then fills the
 * sectioned PinnedHeaderListView and blade index from AppContext, and starts a LocationHelper that
 * is given the static uiHandler. Typing in the search box swaps the sectioned list for a filtered
 * search list. onDestroy leaves the listener list and clears uiHandler.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.settings.AppSettings;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 选择城市
 */
public class SelectCtiyActivity extends SwipeBackActivity implements TextWatcher,View.OnClickListener,NetBroadcastReceiver.NetworkChangeListener {
    private List<CityInfo> cities;
    EditText searchEdit;
    private ImageButton clearButton;
    private View cityContainer, searchContainer;
    PinnedHeaderListView cityList;
    private BladeView bladeView;
    private ListView searchList;
    
    SearchAdapter searchAdapter;
    CityAdapter cityAdapter;
    private List<String> sectionTitles;
    private Map<String, List<CityInfo>> citiesBySection;
    private List<Integer> sectionPositions;
    Map<String, Integer> sectionIndex;
    private  AppContext appContext;
    InputMethodManager inputManager;
    /**
     * Static, set on each onCreate and nulled in onDestroy, so anything reading it must allow for
     * null.
     */
    public static  Handler uiHandler=null;
    private TextView titleView;
    
    private ImageView backButton;
    private TextView locationStatusView, locationCityView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.biz_plugin_weather_select_city);
        
        //监听网络变化
        NetBroadcastReceiver.listeners.add(this);
        
        // bindViews must run before initData, which uses the cityList and bladeView found here.
        // setContentView must come first for either lookup to succeed.
        bindViews();
        initData();
        //定位模块
        uiHandler=new UiHandler(this);
        new LocationHelper(this, uiHandler, true);
        //显示定位模块
        showLocation("");
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    

    private void bindViews() {
    	 titleView=(TextView) findViewById(R.id.title_name);
    	 backButton=(ImageView) findViewById(R.id.title_back);
         backButton.setOnClickListener(this);
        // The title shows the current city from AppSettings and falls back to the default city
        // when that is null or empty.
        if (!TextUtils.isEmpty(AppSettings.getInstance().getCurrentCity(this))) {
        	titleView.setText(AppSettings.getInstance().getCurrentCity(this));
        }else {
        	titleView.setText(AppSettings.getInstance().getDefaultCity(this));
		}
        
      
      //定位信息
    	locationStatusView = (TextView) findViewById(R.id.location_doing);
    	locationCityView = (TextView) findViewById(R.id.location_city);
    	locationCityView.setOnClickListener(this);
    	
    	//搜索模块
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(this);
        clearButton = (ImageButton) findViewById(R.id.ib_clear_text);
        clearButton.setOnClickListener(this);

        cityContainer = findViewById(R.id.city_content_container);
        searchContainer = findViewById(R.id.search_content_container);
        cityList = (PinnedHeaderListView) findViewById(R.id.citys_list);
        cityList.setEmptyView(findViewById(R.id.citys_list_empty));
        bladeView = (BladeView) findViewById(R.id.citys_bladeview);
        bladeView.setOnItemClickListener(new BladeItemClickListener(this));
        bladeView.setVisibility(View.GONE);
        searchList = (ListView) findViewById(R.id.search_list);
        searchList.setEmptyView(findViewById(R.id.search_empty));
        // Starts gone. onTextChanged then switches between this and cityContainer using INVISIBLE,
        // which keeps the hidden one's layout space.
        searchContainer.setVisibility(View.GONE);

        searchList.setOnTouchListener(new SearchTouchListener(this));

        cityList.setOnItemClickListener(new CityItemClickListener(this));
        searchList.setOnItemClickListener(new SearchItemClickListener(this));    
    }
  //城市选择之后返回所选城市
    void returnCity(CityInfo city){
        // Result code 100 with the "city" extra is the same contract the located-city click uses,
        // so callers read both the same way.
        Intent mIntent = new Intent();
        mIntent.putExtra("city", city.getCityName());
        // 设置结果，并进行传送
        setResult(100, mIntent);
        this.finish();
    }

    /**
     * The status text follows the static LocationHelper.locating flag. A null or empty city hides
     * the city view, and a gone view gets no clicks, so the located city cannot be returned then.
     */
    void showLocation(String city) {
        // 根据定位状态和城市信息更新UI
        if(LocationHelper.locating){
            locationStatusView.setText("正在定位...");
        }else{
            locationStatusView.setText("当前定位城市");
        }
        if(!TextUtils.isEmpty(city)){
            locationCityView.setText(city);
            locationCityView.setVisibility(View.VISIBLE);
        }else{
            locationCityView.setVisibility(View.GONE);
        }
    }
    //设置数据信息
    private void initData() {

        appContext = AppContext.getInstance();
        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        
        cities = appContext.getCities();

        sectionTitles = appContext.getSectionTitles();
        citiesBySection = appContext.getSectionMap();
        sectionPositions = appContext.getSectionOffsets();
        sectionIndex = appContext.getSectionIndex();
       //list初始化
        cityAdapter = new CityAdapter(this, cities, citiesBySection, sectionTitles,sectionPositions);
      

        cityList.setAdapter(cityAdapter);
        cityList.setOnScrollListener(cityAdapter);
        // Inflating with cityList as parent but not attached gives the header layout params
        // without adding it as a row; the list measures, lays out and draws it itself.
        cityList.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.biz_plugin_weather_list_group_item, cityList, false));

        bladeView.setVisibility(View.VISIBLE);

    }
    //输入框监听事件对搜索框的变化做出反应
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new SearchAdapter over the full city list is built on every change, so each keystroke
        // filters through a fresh adapter rather than the previous one.
        searchAdapter = new SearchAdapter(this, cities);
        searchList.setAdapter(searchAdapter);
        searchList.setTextFilterEnabled(true);

        // 城市列表不为空且有输入时显示搜索结果
        if (cities.size() >= 1 && !TextUtils.isEmpty(s)) {
            // Reached for non-empty text when there is at least one city. For example, typing "b"
            // shows the clear button and search results and makes the city list invisible.
            // Deleting back to "" takes the else branch and reverses this, as does any text when
            // there are no cities.
            clearButton.setVisibility(View.VISIBLE);
            cityContainer.setVisibility(View.INVISIBLE);
            searchContainer.setVisibility(View.VISIBLE);

            searchAdapter.getFilter().filter(s);
        } else {
            cityContainer.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.INVISIBLE);
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

   
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.location_city:
                // The located city is returned only when its text is non-empty, with the same
                // result as returnCity.
                if(!TextUtils.isEmpty(locationCityView.getText().toString())) {
                    // 返回定位城市
                    Intent mIntent = new Intent();
                    mIntent.putExtra("city", locationCityView.getText().toString());

                    // 设置结果，并进行传送
                    setResult(100, mIntent);
                    this.finish();
                }
                break;
            case R.id.ib_clear_text:
                if(!TextUtils.isEmpty(searchEdit.getText().toString())){
                    // Setting "" fires onTextChanged, which brings back the city list and hides
                    // the clear button, before the keyboard is hidden.
                    searchEdit.setText("");
                    inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must leave the static list, or later broadcasts would still call this destroyed activity
        // and keep it from being collected.
        NetBroadcastReceiver.listeners.remove(this);
        if(uiHandler!=null){
            uiHandler=null;
        }
        
    }
    
    @Override
    public void onNetworkChanged() {

    }
    
}
