/*
 * Wraps the group-management endpoints of ApiService: looking up a group by id, editing its name
 * and announcement, paging through its members, fetching OSS credentials and removing members.
 * Each method builds one request object and returns the Retrofit Observable directly, so nothing
 * is cached or transformed here. Member pages always use the fixed size in pageSize, so callers
 * only vary the page and status arguments.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupIdRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupMembersRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.NotifyRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.OssTokenRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class GroupChatManageModel extends BaseModel implements GroupChatManageContract.Model {

    /**
     * Fixed row count sent with every member-list request. Because it is public static, other code
     * can read it without an instance.
     */
    public static final int pageSize = 18;
    private Gson gson;
    private Application application;


    @Inject
    public GroupChatManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson=gson;
        this.application=application;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    /**
     * 群id查群信息
     * @param groupId
     * @return
     */
    @Override
    public Observable<BaseResponse<GroupInfo>> getMemberInfo(String groupId) {
        // Fetches the group's details from findGroup, keyed only by the group id.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findGroup(new GroupIdRequest(groupId));
    }

    /**
     * 设置群信息
     * @param groupId
     * @param groupName
     * @param announcement
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> updateMemberInfo(String groupId, String groupName, String announcement) {
        // Sends the group id together with the new name and the new announcement in a single
        // NotifyRequest to modifyGroup.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyGroup(new NotifyRequest(groupId, groupName, announcement));
    }

    /**
     * 分页查群成员
     * @param groupId
     * @param page
     * @return
     */
    @Override
    public Observable<BaseResponse<List<ThirdPartyUser>>> getMemberList(String groupId, int page,String status) {
        // Forwards the group id, the page, the fixed pageSize of 18 and the status filter to
        // listGroupMembers without any checks. Members come back as ThirdPartyUser entries.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listGroupMembers(new GroupPageRequest(groupId, page, pageSize,status));
    }

    /*获取oss头像认证
   * @return
   */
    @Override
    public Observable<BaseResponse<OssCredentials>> getProfileConfig() {
        // Builds a fresh OssTokenRequest with no arguments and asks findOssToken for the
        // credentials.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findOssToken(new OssTokenRequest());
    }

    /**
     * 踢出群成员
     * @param members
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> deleteMember(String members) {
        // Removes members by calling quitGroup with the members value as one unparsed string and
        // null in the second GroupMembersRequest field.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).quitGroup(new GroupMembersRequest(members, null));
    }
}
