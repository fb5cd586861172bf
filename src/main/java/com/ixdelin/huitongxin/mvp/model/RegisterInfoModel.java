/*
 * Supplies the account-info contract. loadSettings() turns the bundled province.json asset into a
 * CityPickerData made of the provinces and two lists that follow them index for index: city names
 * and district names. saveAccount() and loadProfile() pass their requests to the Retrofit
 * ApiService from the repository manager. The asset is read only when loadSettings() is
 * subscribed, and each subscription rebuilds the provinces, cities and areas fields. Because
 * reading needs the injected Application, subscribe before onDestroy() clears it.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.request.OssTokenRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;

@ActivityScope
public class RegisterInfoModel extends BaseModel implements AccountContract.Model {
    private Application application;
    private Gson gson;
    /**
     * Written by loadSettings(). The three lists line up by index: cities.get(i) and areas.get(i)
     * belong to provinces.get(i), and areas.get(i).get(j) lists the districts of city j there.
     */
    private ArrayList<CityPickerData.Province> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    @Inject
    public RegisterInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * All work happens inside subscribe(), so a second subscription reads and parses the asset
     * again and replaces the three fields with fresh lists.
     */
    @Override
    public Observable<CityPickerData> loadSettings() {
        return Observable.create(new ObservableOnSubscribe<CityPickerData>() {
            @Override
            public void subscribe(ObservableEmitter<CityPickerData> e) {
                String json = readAssetFile("province.json");
                ArrayList<CityPickerData.Province> provinces = parseProvinces(json);
                RegisterInfoModel.this.provinces = provinces;
                RegisterInfoModel.this.cities = new ArrayList<>();
                RegisterInfoModel.this.areas = new ArrayList<>();
                // Example: a province holding city A with areas x and y, and city B with no areas,
                // contributes [A, B] to cities and [[x, y], [""]] to areas.
                for (int i = 0; i < provinces.size(); i++) {
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).getCities().size(); j++) {
                        list.add(((CityPickerData.City) provinces.get(i).getCities().get(j)).getName());
                        //获取区域列表
                        ArrayList<String> districtList = new ArrayList<>();
                        if (((CityPickerData.City) provinces.get(i).getCities().get(j)).getAreas() == null
                                || ((CityPickerData.City) provinces.get(i).getCities().get(j)).getAreas().size() == 0) {
                            //如果没有区,则增加一个空字符获取空的列表,用以标记符号
                            districtList.add("");
                        } else {
                            districtList.addAll(((CityPickerData.City) provinces.get(i).getCities().get(j)).getAreas());
                        }
                        areaList.add(districtList);
                    }
                    cities.add(list);
                    areas.add(areaList);
                }
                // The emitted data holds the same list objects as the fields. After the single
                // onNext the stream completes.
                CityPickerData data = new CityPickerData();
                data.setProvinces(provinces);
                data.setCityNames(cities);
                data.setDistrictNames(areas);
                e.onNext(data);
                e.onComplete();
            }
        });
    }

    /**
     * Parses each array element separately with a local Gson instance. Any exception ends the loop
     * and keeps the provinces parsed so far. An empty or malformed string gives an empty list, and
     * a non-object element (optJSONObject returns null) stops parsing at that index.
     */
    public ArrayList<CityPickerData.Province> parseProvinces(String json) {
        ArrayList<CityPickerData.Province> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                CityPickerData.Province o = gson.fromJson(array.optJSONObject(i).toString(), CityPickerData.Province.class);
                provinces.add(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * Joins the asset's lines into one string with the line breaks removed, which is harmless for
     * JSON. On IOException it prints the error and returns what was read so far, possibly an empty
     * string.
     */
    public String readAssetFile(String filePath) {
        StringBuilder sb = new StringBuilder();
        try {
            // This needs application, so it only works before onDestroy() clears that field.
            AssetManager assetManager = application.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(filePath)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sets an empty amount or products list on the caller's Account to null before the request is
     * built. This mutates the passed object, and both lists must be non-null or size() throws.
     */
    @Override
    public Observable<BaseResponse<String>> saveAccount(Account account) {
        if (account.getAmount().size() == 0) {
            account.setAmount(null);
        }
        if (account.getProducts().size() == 0) {
            account.setProducts(null);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveUserInfo(account);
    }

    @Override
    public Observable<BaseResponse<OssCredentials>> loadProfile() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findOssToken(
                new OssTokenRequest());
    }
}
