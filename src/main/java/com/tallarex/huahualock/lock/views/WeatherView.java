/*
 * A weather panel inflated from view_weather. It shows the city, current conditions, temperature,
 * wind, humidity and air quality, plus icons, temperature ranges and dates for three columns.
 * updateWeather fills every field from an AllWeather, inflating again if the views are unbound.
 * Helpers map an air quality index to a label and a condition string to an icon through a lazily
 * filled map.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.utils.TimeUtil;
import com.tallarex.huahualock.model.AllWeather;

import java.util.HashMap;

public class WeatherView extends LinearLayout {
    /**
     * 3600 × 1000 × 24 = 86,400,000 ms, used to step the dates shown in the columns.
     */
    private static final long ONE_DAY_MILLIS = 3600L * 1000L * 24L;//一天的毫秒数

    private LayoutInflater inflater;
    private Context context;
    private TextView cityTxt;//城市text
    private TextView weatherTxt;//天气text
    private TextView todayTempTxt;//今天温度text
    private TextView windLevelTxt;//风速
    private TextView warmLevelTxt;//湿度
    private TextView pollutionTxt;//污染
    private TextView nextDayTxt;//明天text
    private TextView next2DayTxt;//后天text
    private TextView next3DayTxt;//大后天text
    private TextView nextDayTmpTxt;//明天温度
    private TextView nextDay2TmpTxt;//后天温度
    private TextView nextDay3TmpTxt;//大后天温度
    private ImageView nextDayImg;//明天天气图片
    private ImageView next2DayImg;//后天天气图片
    private ImageView next3DayImg;//大后天天气图片
    /**
     * Built by initWeatherIcons on the first icon lookup; each key is one condition name mapped to
     * a white drawable.
     */
    private HashMap<String, Integer> weatherIcons;

    public WeatherView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        View view = inflater.inflate(R.layout.view_weather, null);
        cityTxt = (TextView) view.findViewById(R.id.cityTxt);
        weatherTxt = (TextView) view.findViewById(R.id.weatherTxt);
        todayTempTxt = (TextView) view.findViewById(R.id.todayTempTxt);
        windLevelTxt = (TextView) view.findViewById(R.id.windLevelTxt);
        warmLevelTxt = (TextView) view.findViewById(R.id.warmLevelTxt);
        pollutionTxt = (TextView) view.findViewById(R.id.pollutionTxt);
        nextDayTxt = (TextView) view.findViewById(R.id.nextDayTxt);
        next2DayTxt = (TextView) view.findViewById(R.id.next2DayTxt);
        next3DayTxt = (TextView) view.findViewById(R.id.next3DayTxt);
        nextDayTmpTxt = (TextView) view.findViewById(R.id.nextDayTmpTxt);
        nextDay2TmpTxt = (TextView) view.findViewById(R.id.nextDay2TmpTxt);
        nextDay3TmpTxt = (TextView) view.findViewById(R.id.nextDay3TmpTxt);
        nextDayImg = (ImageView) view.findViewById(R.id.nextDayImg);
        next2DayImg = (ImageView) view.findViewById(R.id.next2DayImg);
        next3DayImg = (ImageView) view.findViewById(R.id.next3DayImg);
        addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateWeather(AllWeather weather) {
        // Inflates and adds the layout again when the text views are unbound, so the setters below
        // have targets.
        if (cityTxt == null) {
            initViews();
        }
        cityTxt.setText(weather.getCity());
        weatherTxt.setText(weather.getWeather0());
        todayTempTxt.setText(weather.getTempNow() + "°");

        String allWindLevel = weather.getWinNow();
        // Keeps the text after the first "风": "东南风3级" becomes "3级". With no "风", indexOf returns
        // -1 and the whole string is kept.
        String windLevel = allWindLevel.substring(allWindLevel.indexOf("风") + 1);
        windLevelTxt.setText(windLevel);
        warmLevelTxt.setText(weather.getShidu());
        // Shows the raw index followed by its label: "120" gives "120" plus the mild-pollution
        // string.
        pollutionTxt.setText(weather.getAqiData() + getAirQualityText(weather.getAqiData()));

        //下三天的天气图片  阴 多云 ...
        nextDayImg.setImageResource(getWeatherIconRes(weather.getWeather1()));
        next2DayImg.setImageResource(getWeatherIconRes(weather.getWeather2()));
        next3DayImg.setImageResource(getWeatherIconRes(weather.getWeather3()));

        //下三天的天气温度
        String nextDayTmp = weather.getTemp0().replace("~", "/");
        String next2DayTmp = weather.getTemp1().replace("~", "/");
        String next3DayTmp = weather.getTemp2().replace("~", "/");
        // The last character of the first range is taken as the unit and removed from all three
        // strings: "10℃/20℃" yields "℃" and then "10/20".
        String tmpUnit = nextDayTmp.substring(nextDayTmp.length() - 1);

        String nextDayTmpStripped = nextDayTmp.replace(tmpUnit, "");
        String next2DayTmpStripped = next2DayTmp.replace(tmpUnit, "");
        String next3DayTmpStripped = next3DayTmp.replace(tmpUnit, "");

        nextDayTmpTxt.setText(nextDayTmpStripped);
        nextDay2TmpTxt.setText(next2DayTmpStripped);
        nextDay3TmpTxt.setText(next3DayTmpStripped);

        //下三天的天气日期
        nextDayTxt.setText(TimeUtil.formatDate(System.currentTimeMillis()));
        next2DayTxt.setText(TimeUtil.formatDate(System.currentTimeMillis() + ONE_DAY_MILLIS));
        next3DayTxt.setText(TimeUtil.formatDate(System.currentTimeMillis() + 2 * ONE_DAY_MILLIS));
    }

    //返回空气质量的描述
    private String getAirQualityText(String airQualityStr) {
        // Non-numeric input returns the weather_null string. Thresholds: above 300 serious,
        // 201–300 heavy, 151–200 middle, 101–150 mild, 51–100 good, and 50 or below excellent
        // (negatives included), so 180 gives the middle label.
        String val = context.getString(R.string.weather_null);
        int airQuality = -1;
        try {
            airQuality = Integer.parseInt(airQualityStr);
        } catch (Exception e) {
            return val;
        }
        if(airQuality>300){
            val = context.getString(R.string.serious_pollution);
        }else if(airQuality>200){
            val = context.getString(R.string.heavy_pollution);
        }else if(airQuality>150){
            val = context.getString(R.string.middle_level_pollution);
        }else if(airQuality>100){
            val = context.getString(R.string.mild_level_pollution);
        }else if(airQuality>50){
            val = context.getString(R.string.air_quality_good);
        }else{
            val = context.getString(R.string.air_quality_exellent);
        }
        return val;
    }
    //初始化天气图标
    private void initWeatherIcons() {
        // The map is filled only while it is null or empty, so later calls leave it untouched.
        if(weatherIcons == null || weatherIcons.isEmpty()){
            weatherIcons = new HashMap<String, Integer>();
            weatherIcons.put("暴雪", R.drawable.biz_plugin_weather_baoxue_white);
            weatherIcons.put("暴雨", R.drawable.biz_plugin_weather_baoyu_white);
            weatherIcons.put("大暴雨", R.drawable.biz_plugin_weather_dabaoyu_white);
            weatherIcons.put("大雪", R.drawable.biz_plugin_weather_daxue_white);
            weatherIcons.put("大雨", R.drawable.biz_plugin_weather_dayu_white);
            weatherIcons.put("多云", R.drawable.biz_plugin_weather_duoyun_white);
            weatherIcons.put("雷阵雨", R.drawable.biz_plugin_weather_leizhenyu_white);
            weatherIcons.put("雷阵雨冰雹", R.drawable.biz_plugin_weather_leizhenbingbao_white);
            weatherIcons.put("晴", R.drawable.biz_plugin_weather_qing_white);
            weatherIcons.put("沙尘暴", R.drawable.biz_plugin_weather_shachenbao_white);
            weatherIcons.put("特大暴雨", R.drawable.biz_plugin_weather_tedabaoyu_white);
            weatherIcons.put("雾", R.drawable.biz_plugin_weather_wu_white);
            weatherIcons.put("小雪", R.drawable.biz_plugin_weather_xiaoxue_white);
            weatherIcons.put("小雨", R.drawable.biz_plugin_weather_xiaoyu_white);
            weatherIcons.put("阴", R.drawable.biz_plugin_weather_yin_white);
            weatherIcons.put("雨夹雪", R.drawable.biz_plugin_weather_yujiaxue_white);
            weatherIcons.put("阵雪", R.drawable.biz_plugin_weather_zhenxue_white);
            weatherIcons.put("阵雨", R.drawable.biz_plugin_weather_zhenyu_white);
            weatherIcons.put("中雪", R.drawable.biz_plugin_weather_zhongxue_white);
            weatherIcons.put("中雨", R.drawable.biz_plugin_weather_zhongyu_white);
        }

    }

    /**
     * Reduces a condition description to one name and looks up its icon. With "转", it keeps the
     * text before the first "转", then the part after "到" if present: "小雨到中雨转多云" gives "小雨到中雨" and
     * then "中雨". Without "转", only the "到" rule applies, so "小到中雨" gives "中雨".
     */
    public int getWeatherIconRes(String weather) {
        // Returned when the input is empty or the reduced name has no entry in the map.
        int resId = R.drawable.biz_plugin_weather_qing;
        if (!TextUtils.isEmpty(weather)) {
            String[] arr = new String[]{"晴", "晴"};
            if (weather.contains("转")) {//天气中包含'转'字
                weather = weather.split("转")[0];//选取第一个'转'前面这段字符串
                if(weather.contains("到")){//提取'到'字后的字符串
                    weather = weather.split("到")[1];
                }
            } else if (weather.contains("到")) {
                weather = weather.split("到")[1];
            }
            if(weatherIcons == null || weatherIcons.isEmpty()){
                initWeatherIcons();
            }
            if(weatherIcons.containsKey(weather)){
                resId = weatherIcons.get(weather);
            }
        }
        return resId;
    }
}
