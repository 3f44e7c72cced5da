/*
 * Three-level model for the province, city and district picker. Gson fills each name and the
 * nested citylist and arealist by field name, so the fields must match those JSON keys, and a
 * missing list stays null. Each level returns its name as the text the picker shows.
 */
package com.zennedor.library.picker.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/province_data.json，键 name / citylist / arealist）
 */
public class ProvinceEntity implements IPickerViewData {

    private String name;
    private List<Citys> citylist;

    public String getName() {
        return name;
    }

    public List<Citys> getCitylist() {
        return citylist;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Citys implements IPickerViewData {

        private String name;
        private List<Areas> arealist;

        public String getName() {
            return name;
        }

        public List<Areas> getArealist() {
            return arealist;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class Areas implements IPickerViewData {

            private String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
