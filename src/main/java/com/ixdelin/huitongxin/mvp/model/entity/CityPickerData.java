/*
 * Gson-mapped data for a three-level province, city and district picker: provinces as picker
 * items, then city names nested once and district names nested twice. Nothing here checks that the
 * three lists line up by index.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CityPickerData {
    /**
     * The JSON keys are the picker's option-level names, options1Items to options3Items, not the
     * field names.
     */
    @SerializedName("options1Items")
    private ArrayList<Province> provinces = new ArrayList<>();
    @SerializedName("options2Items")
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Three levels of nesting, one level deeper than cityNames.
     */
    @SerializedName("options3Items")
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<Province> provinces) {
        this.provinces = provinces;
    }

    public ArrayList<ArrayList<String>> getCityNames() {
        return cityNames;
    }

    public void setCityNames(ArrayList<ArrayList<String>> cityNames) {
        this.cityNames = cityNames;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getDistrictNames() {
        return districtNames;
    }

    public void setDistrictNames(ArrayList<ArrayList<ArrayList<String>>> districtNames) {
        this.districtNames = districtNames;
    }

    /**
     * Static nested type holding a city name and its area names, both mapped by Gson.
     */
    public static class City {
        @SerializedName("name")
        private String name;
        @SerializedName("area")
        private List<String> areas;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getAreas() {
            return areas;
        }

        public void setAreas(List<String> areas) {
            this.areas = areas;
        }
    }

    /**
     * Non-static inner class, unlike City, so each instance refers to an enclosing CityPickerData.
     */
    public class Province implements IPickerViewData {
        @SerializedName("name")
        private String name;
        @SerializedName("city")
        private List<City> cities;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }


        /**
         * Supplies the province name as the text the picker displays.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

}
