/*
 * Offers only the five provinces listed in REGIONS, each with a few cities and districts, whereas
 * the library's picker covers every province of China.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Stand-in for CityPicker (com.lljjcoder.citypickerview, the Builder API): a dialog at the bottom of
 * the screen with a title bar (取消, title, 确定) and three wheels, province, city and district, over
 * the small region list below; it opens on the Builder's province/city/district, and 确定 reports
 * {province, city, district, district code} to the OnCityItemClickListener.
 */
public class CityPicker {

    /** Provinces, each with its cities, each with its districts as {name, code}. */
    private static final Object[][] REGIONS = {
            {"北京市", new Object[][]{
                    {"北京市", new String[][]{{"东城区", "110101"}, {"朝阳区", "110105"}, {"海淀区", "110108"}}}}},
            {"上海市", new Object[][]{
                    {"上海市", new String[][]{{"黄浦区", "310101"}, {"徐汇区", "310104"}, {"浦东新区", "310115"}}}}},
            {"广东省", new Object[][]{
                    {"广州市", new String[][]{{"越秀区", "440104"}, {"天河区", "440106"}}},
                    {"深圳市", new String[][]{{"福田区", "440304"}, {"南山区", "440305"}}}}},
            {"浙江省", new Object[][]{
                    {"杭州市", new String[][]{{"上城区", "330102"}, {"西湖区", "330106"}}},
                    {"宁波市", new String[][]{{"海曙区", "330203"}, {"鄞州区", "330212"}}}}},
            {"四川省", new Object[][]{
                    {"成都市", new String[][]{{"锦江区", "510104"}, {"武侯区", "510107"}}}}},
    };

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView cancel = barText(context, "取消", builder.cancelTextColor);
        TextView title = barText(context, builder.title, "#000000");
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", builder.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        provincePicker = wheel(context, wheels);
        cityPicker = wheel(context, wheels);
        districtPicker = wheel(context, wheels);
        districtPicker.setVisibility(builder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = (String) REGIONS[i][0];
        }
        fill(provincePicker, provinces, indexOf(provinces, builder.province), builder.provinceCyclic);
        fillCities(indexOf(cityNames(provincePicker.getValue()), builder.city), builder.district);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int p = provincePicker.getValue();
                    Object[][] cities = cities(p);
                    int c = Math.min(cityPicker.getValue(), cities.length - 1);
                    String[][] districts = (String[][]) cities[c][1];
                    String[] district = builder.onlyShowProvinceAndCity ? new String[]{"", ""}
                            : districts[Math.min(districtPicker.getValue(), districts.length - 1)];
                    listener.onSelected((String) REGIONS[p][0], (String) cities[c][0], district[0], district[1]);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setDimAmount(Color.alpha(builder.backgroundPop) / 255f);
    }

    private TextView barText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(builder.textSize + 2);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        int pad = (int) (builder.itemPadding * context.getResources().getDisplayMetrics().density);
        picker.setPadding(0, pad, 0, pad);
        // Below Android 10, NumberPicker has no text colour or size setters. There, textColor is
        // ignored and textSize reaches only the title bar, while the library's wheels always take
        // both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(builder.textColor);
            picker.setTextSize(builder.textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static Object[][] cities(int province) {
        return (Object[][]) REGIONS[province][1];
    }

    private static String[] cityNames(int province) {
        Object[][] cities = cities(province);
        String[] names = new String[cities.length];
        for (int i = 0; i < cities.length; i++) {
            names[i] = (String) cities[i][0];
        }
        return names;
    }

    private void fillCities(int city, String district) {
        fill(cityPicker, cityNames(provincePicker.getValue()), city, builder.cityCyclic);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        String[][] districts = (String[][]) cities(provincePicker.getValue())[cityPicker.getValue()][1];
        String[] names = new String[districts.length];
        for (int i = 0; i < districts.length; i++) {
            names[i] = districts[i][0];
        }
        fill(districtPicker, names, indexOf(names, district), builder.districtCyclic);
    }

    private static void fill(NumberPicker picker, String[] values, int selected, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(cyclic);
        picker.setValue(selected);
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** In sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** The colour dimming the screen behind; its alpha sets how much. */
        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** Kept; a NumberPicker always shows three rows. */
        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        /** In dp, above and below each wheel. */
        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
