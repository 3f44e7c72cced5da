/*
 * Shows option pickers and date pickers from the pickerview library, either embedded in a given
 * decorView or as a dialog, plus a province/city/area picker fed from province_data.json. Every
 * picker uses the same custom header layout. Its cancel button only dismisses the picker, while
 * its confirm button dismisses it and then hands the current selection to the listener given to
 * the builder. The fields pvOptions and pvTime hold the picker this instance built last, and the
 * header click handlers read them at click time. The city pickers first load the region data into
 * three parallel lists indexed by province, city and area position. Their listeners turn the
 * chosen indices back into a name joined with "-".
 */
package com.zennedor.library.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zennedor.library.R;
import com.zennedor.library.gson.GsonUtils;
import com.zennedor.library.picker.entity.ProvinceEntity;
import com.zennedor.library.utils.FileUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectPickeUtils {
    private Context context;
    /**
     * Index i here is the same province as index i in options2Items and options3Items.
     */
    private List<ProvinceEntity> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) is the city list of province i.
     */
    private List<List<ProvinceEntity.Citys>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(k) is the area list of city k in province i.
     */
    private List<List<List<ProvinceEntity.Citys.Areas>>> options3Items = new ArrayList<>();
    /**
     * Reassigned by every options picker method. The header handlers dereference this field when
     * clicked, so they act on the picker built most recently by this instance.
     */
    private OptionsPickerView pvOptions = null;//条件选择器（省市区）
    private TimePickerView pvTime = null;
    public OnSelectListener listener;

    private SelectPickeUtils() {
    }

    /**
     * Creates a fresh instance on every call, so each caller gets its own region lists and picker
     * fields.
     */
    public static SelectPickeUtils getInstance(Context ctx) {
        SelectPickeUtils picker = new SelectPickeUtils();
        picker.context = ctx;
        return picker;
    }

    /**
     * Same as the overload below with isDialog false, which embeds the picker in decorView.
     */
    public <T> OptionsPickerView showPickerView(String title, List<T> pickerList, ViewGroup decorView, OnOptionsSelectListener selectListener) {
        pvOptions = showPickerView(title, pickerList, false, decorView, selectListener);
        return pvOptions;
    }

    /**
     * Builds, fills and shows a one-column picker. selectListener hears about a choice only
     * through the confirm button.
     */
    public <T> OptionsPickerView showPickerView(String title, List<T> pickerList, boolean isDialog, ViewGroup decorView, OnOptionsSelectListener selectListener) {
        pvOptions = new OptionsPickerBuilder(context, selectListener)
                .setTitleText(title)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setDecorView(decorView)
                .isDialog(isDialog)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // These ids must exist in selcet_opition_layout, or findViewById returns
                        // null and the calls below throw.
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText(title);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only hides the picker, so selectListener is not called.
                                pvOptions.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                // returnData passes the currently centred item indices to
                                // selectListener.
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        pvOptions.setPicker(pickerList);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Shows two linked columns. pickerList2 needs one inner list per entry of pickerList, because
     * the second column shows pickerList2.get(i) for the chosen first item i. Example: [A, B] with
     * [[a1, a2], [b1]] offers only b1 once B is chosen. This builder never calls isDialog.
     */
    public <K, V> OptionsPickerView showPickerView(String title, List<K> pickerList, List<List<V>> pickerList2, ViewGroup decorView, OnOptionsSelectListener selectListener) {
        pvOptions = new OptionsPickerBuilder(context, selectListener)
                .setTitleText(title)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setDecorView(decorView)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText(title);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        pvOptions.setPicker(pickerList,pickerList2);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Year-month-day picker embedded in decorView; it delegates with isDialog false.
     */
    public void showDatePickerView(OnTimeSelectListener listener, Calendar startDate, Calendar endDate, Calendar selectedDate, ViewGroup decorView) {
        showDatePickerView(listener, startDate, endDate, selectedDate, decorView, false);
    }

    /**
     * startDate and endDate bound the range that can be scrolled, and selectedDate is the value
     * shown first.
     */
    public void showDatePickerView(OnTimeSelectListener listener, Calendar startDate, Calendar endDate, Calendar selectedDate, ViewGroup decorView, boolean isDialog) {
        // setType switches the year, month, day, hour, minute and second wheels in that order.
        // Only the first three are on here, though labels are given for all six.
        pvTime = new TimePickerBuilder(context, listener)
                .setTitleText("日期")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2279FE"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDecorView(decorView)
                .isDialog(isDialog)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.selcet_opition_layout_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout lin = (LinearLayout) v.findViewById(R.id.linDialog);
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText("日期");
                        // In dialog mode the header container gets an explicit white background.
                        if (isDialog) {
                            lin.setBackgroundColor(Color.WHITE);
                        }
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                                pvTime.returnData();
                            }
                        });
                    }
                })
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.2f)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * type chooses the wheels: "1" shows year only, "2" year and month, and "3" year, month and
     * day. Any other value, including null, shows year through minute with seconds off. Example:
     * type "2" makes cs {true, true, false, false, false, false}.
     */
    public void showDatePickerView(OnTimeSelectListener listener, Calendar startDate, Calendar endDate, Calendar selectedDate, ViewGroup decorView, String type) {

        boolean[] cs = {true, true, true, true, true, false};
        // Calling equals on the literal keeps a null type from throwing.
        if ("1".equals(type)) {
            cs = new boolean[]{true, false, false, false, false, false};
        } else if ("2".equals(type)) {
            cs = new boolean[]{true, true, false, false, false, false};
        } else if ("3".equals(type)) {
            cs = new boolean[]{true, true, true, false, false, false};
        }

        // This builder never calls isDialog, so the picker is shown the same way whatever the
        // caller's context.
        pvTime = new TimePickerBuilder(context, listener)
                .setTitleText("日期")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2279FE"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDecorView(decorView)
                .setType(cs)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLayoutRes(R.layout.selcet_opition_layout_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText("日期");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                                pvTime.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .setRangDate(startDate, endDate)//设置起止日期
                .setDate(selectedDate)//设置默认选中的日期，默认为系统时间
                .build();
        pvTime.show();
    }

    /**
     * Shows a city picker narrowed to one province taken from name. One comma-separated part is
     * the province, and two parts are province and city. With three or more parts the whole
     * unsplit string is used as the province name, with no city. The region lists are rebuilt and
     * then cut down in place, so afterwards this instance's lists hold only the matched province.
     */
    public void showCityPickerViewByName(ViewGroup decorView, String name, OnSelectListener selectListener) {
        initJsonData();

        List<ProvinceEntity> option1Items = new ArrayList<>();
        List<List<ProvinceEntity.Citys.Areas>> option3Items = new ArrayList<>();

        // initJsonData filled this with every province's cities. Clearing it lets the matched
        // province's cities sit at index 0, in line with the narrowed options1Items.
        options2Items.clear();

        String provincename = name, cityname;
        String[] areaStr = name.split(",");

        if (areaStr.length == 1) {
            provincename = areaStr[0];
        }
        if (areaStr.length == 2) {
            provincename = areaStr[0];
            cityname = areaStr[1];
        } else {
            cityname = "";
        }

        // Stops at the first province whose name equals provincename. That province's full city
        // list becomes the second column. Area lists are collected city by city up to and
        // including the city named cityname, or for every city when none matches. Example: cities
        // [X, Y, Z] with name "P,Y" give option3Items [areas of X, areas of Y].
        for (int i = 0; i < options1Items.size(); i++) {
            if (provincename.equals(options1Items.get(i).getName())) {
                option1Items.add(options1Items.get(i));
                options2Items.add(options1Items.get(i).getCitylist());
                for (int j = 0; j < options1Items.get(i).getCitylist().size(); j++) {
                    option3Items.add(options1Items.get(i).getCitylist().get(j).getArealist());

                    if (cityname.equals(options1Items.get(i).getCitylist().get(j).getName())) {
                        break;
                    }
                }
                break;
            }
        }

        // options1Items is the list parsed by initJsonData, so it is emptied and refilled in
        // place. If no province matched, options1Items and options2Items end up empty and
        // options3Items holds one empty list.
        options1Items.clear();
        options1Items.addAll(option1Items);
        options3Items.clear();
        options3Items.add(option3Items);


        // The picker's indices address the narrowed lists, so options1 is 0 for the single
        // province. The result is province, city and area text joined with "-".
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String areaStr = options1Items.get(options1).getPickerViewText() +
                        "-" + options2Items.get(options1).get(options2).getPickerViewText() + "-" +
                        options3Items.get(options1).get(options2).get(options3).getPickerViewText();

                if (selectListener != null) {
                    selectListener.onSelect(areaStr);
                }
            }
        }).setTitleText("选择城市")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setDecorView(decorView)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText("选择城市");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    /**
     * With type "1" the picker shows province, city and area and reports "province-city-area". Any
     * other type, including null, shows two columns and reports "province-city".
     */
    public void showCityPickerView(ViewGroup decorView, final String type, OnSelectListener selectListener) {
        initJsonData();
        // The listener reads the instance lists only when a choice is confirmed. A later
        // initJsonData or showCityPickerViewByName on the same instance changes what the indices
        // resolve to.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String areaStr;

                if ("1".equals(type)) {
                    areaStr = options1Items.get(options1).getPickerViewText() +
                            "-" + options2Items.get(options1).get(options2).getPickerViewText() + "-" +
                            options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                } else {
                    areaStr = options1Items.get(options1).getPickerViewText() +
                            "-" + options2Items.get(options1).get(options2).getPickerViewText();
                }

                if (selectListener != null) {
                    selectListener.onSelect(areaStr);
                }
            }
        }).setTitleText("选择城市")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setDecorView(decorView)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText("选择城市");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        if ("1".equals(type)) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        } else {
            // A null third list leaves the picker with only province and city columns.
            pvOptions.setPicker(options1Items, options2Items, null);
        }
        pvOptions.show();
    }

    /**
     * Rebuilds all three region lists from province_data.json. options1Items is replaced by the
     * parsed list, and the other two are cleared first so entries from an earlier call do not
     * remain. Example: provinces with 3 and 2 cities give options2Items sizes [3, 2] and
     * options3Items [[a0, a1, a2], [b0, b1]], where each entry is one city's area list.
     */
    private void initJsonData() {
        //解析json数据
        String jsons = FileUtils.getContent(context, "province_data.json");
        List<ProvinceEntity> list = GsonUtils.gsonToList(jsons, ProvinceEntity.class);
        options1Items = list;
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < list.size(); i++) {//遍历该省的城市
            List<ProvinceEntity.Citys> citys = new ArrayList<>();
            List<List<ProvinceEntity.Citys.Areas>> areas = new ArrayList<>();
            List<ProvinceEntity.Citys> cs = list.get(i).getCitylist();
            // Cities are added in order to both lists, so city k and its area list share index k.
            for (int k = 0; k < cs.size(); k++) {//遍历该城市的地区
                citys.add(cs.get(k));
                areas.add(cs.get(k).getArealist());
            }
            options2Items.add(citys);
            options3Items.add(areas);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        public void onSelect(String result);
    }
}
