// Stands in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): told before and after a request's url is swapped.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;

public interface onUrlChangeListener {
    void onUrlChangeBefore(HttpUrl oldUrl, String domainName);

    void onUrlChanged(HttpUrl oldUrl, HttpUrl newUrl);
}
