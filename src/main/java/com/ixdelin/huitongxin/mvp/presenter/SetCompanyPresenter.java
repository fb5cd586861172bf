/*
 * Pages through a company search for the view. When the user picks the adapter's not-found action,
 * it looks up a company by the view's keyword and opens the product screen for it. Collaborators
 * arrive by field injection, so initAdapter and the requests rely on them being set after
 * construction. The company list is shared with the adapter, loadCompanies on refresh and
 * resetPage both clear it, and pageNum tracks how many entries it holds.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.IdNamePair;
import com.ixdelin.huitongxin.mvp.ui.activity.SetProductActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.SetCompanyAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class SetCompanyPresenter extends BasePresenter<CompanyContract.Model, CompanyContract.View> implements SetCompanyAdapter.OnNoFindClickListener {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    private SetCompanyAdapter adapter;
    private List<IdNamePair> companies = new ArrayList<>();
    private int pageNum;

    @Inject
    public SetCompanyPresenter(CompanyContract.Model model, CompanyContract.View rootView) {
        super(model, rootView);
    }

    public void initAdapter() {
        // The adapter is bound to whichever activity the app manager reports as current, and this
        // presenter receives its not-found clicks.
        adapter = new SetCompanyAdapter(companies, appManager.getCurrentActivity());
        adapter.setOnNoFindClickListener(this);

        mRootView.setAdapter(adapter);
    }

    /**
     * A refresh clears the list and restarts the offset at 0 before the request; otherwise the
     * request continues from pageNum.
     */
    public void loadCompanies(String keyword, boolean refresh) {
        if (refresh) {
            pageNum = 0;
            companies.clear();
        }
        mModel.loadCompanyList(keyword, pageNum).compose(RxUtils.<BaseResponse<List<IdNamePair>>>bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<IdNamePair>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<IdNamePair>> companyList) {

                        // A null content or a page of fewer than 10 rows is handled as the last
                        // page: startLoadMore is called and whatever rows came back are added.
                        // Example: 3 rows after a refresh leave 3 companies plus the empty entry,
                        // so pageNum becomes 4.
                        if (companyList.getContent() == null || companyList.getContent().size() < 10) {
                            mRootView.startLoadMore();
                            if (companyList.getContent() != null) {
                                companies.addAll(companyList.getContent());
                            }
                            // last page ends with an empty entry
                            companies.add(new IdNamePair(null, null));
                        }else{
                            companies.addAll(companyList.getContent());
                            mRootView.endLoadMore();
                        }
                        // The offset counts every held entry, including an added empty one.
                        pageNum = companies.size();
                        adapter.setCompanies(companies);
                        adapter.notifyDataSetChanged();
                    }

                });
    }
    private void openProductPage(String title){
        // On success, starts SetProductActivity with the found company's name and id as the extras
        // "companyName" and "companyID".
        mModel.loadCompany(title).compose(RxUtils.<BaseResponse<IdNamePair>>bindLifecycleSingle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<IdNamePair>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<IdNamePair> company) {
                        Intent intent = new Intent(appManager.getCurrentActivity(), SetProductActivity.class);
                        intent.putExtra("companyName", company.getContent().getName());
                        intent.putExtra("companyID", company.getContent().getId());
                        ArmsUtils.startActivity(intent);
                    }
                });
    }

    /**
     * Clears the list and the offset without notifying the adapter; the next loadCompanies success
     * refreshes what is shown.
     */
    public void resetPage(){
        pageNum = 0;
        companies.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @Override
    public void onNoFindClick() {
        // The lookup uses the keyword currently held by the view.
        openProductPage(mRootView.getKeyword());
    }

}
