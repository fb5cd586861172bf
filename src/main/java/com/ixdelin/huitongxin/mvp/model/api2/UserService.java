/*
 * Retrofit declaration of the GitHub v3 user list as an RxJava Observable, paged by since (last id
 * seen) and per_page.
 */
package com.ixdelin.huitongxin.mvp.model.api2;

import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserService {

    String ACCEPT_HEADER = "Accept: application/vnd.github.v3+json";

    /**
     * Github 的用户列表接口
     */
    @Headers(ACCEPT_HEADER)
    @GET("/users")
    Observable<List<GithubUser>> listUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
