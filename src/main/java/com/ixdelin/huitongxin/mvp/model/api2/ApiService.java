package com.ixdelin.huitongxin.mvp.model.api2;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.request.ActivityCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ActivityRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.AdviceRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ChannelPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CompanyNameRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CompanyRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CompanySearchRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ContactInfoListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseCommentRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseTypePageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseTypeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupIdRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupMembersRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.LoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.LoginRequest2;
import com.ixdelin.huitongxin.mvp.model.entity.request.NoticeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.NotifyRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.OssTokenRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.PostContentRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ProfileRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.RegisterRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SearchRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdBindRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdLoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdNickNameRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdOpenIdPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicCommentActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicCommentLikeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicPostRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TypeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VersionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoCommentRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActiveListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActivityDetailResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ArticleItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BannerItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentStatsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.FriendInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupBrief;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.IdNamePair;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.model.entity.response.MessageCountResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.NoticeResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.ixdelin.huitongxin.mvp.model.entity.response.PeerInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PhoneContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ShortcutItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicMessageResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TypeOption;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.ixdelin.huitongxin.mvp.model.entity.response.VersionResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @Headers("Domain-Name: domain_name")
    @POST("item/saveUmengToken")
    Observable<BaseResponse<String>> saveUmengToken();


    /**
     * Posts the whole Account entity, the same type that register and login return in their data,
     * so every field the converter writes for Account goes into this request body.
     */
    @Headers("Domain-Name: domain_name")
    @POST("userMy/info/save")
    Observable<BaseResponse<String>> saveUserInfo(@Body Account request);


    /**
     * Collection actions for activities, videos and courses all answer with a String payload; the
     * typed ActionResult comes only from the matching collection/status calls, so the resulting
     * state is read there.
     */
    @Headers("Domain-Name: domain_name")
    @POST("activity/collection/action")
    Observable<BaseResponse<String>> actionActivityCollection(@Body ActivityCollectRequest request);


    /**
     * Yields OssCredentials in the response data; like every call here it fetches them anew on
     * each subscription, with nothing cached in this interface.
     */
    @Headers("Domain-Name: domain_name")
    @POST("user/findOSSToken")
    Observable<BaseResponse<OssCredentials>> findOssToken(@Body OssTokenRequest request);


    /**
     * Returns the same List<TopicResponse> shape as listTopics, but is paged through a
     * ThirdOpenIdPageRequest instead of a PageRequest, so the two calls cannot share one request
     * object.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/peer/topic/list")
    Observable<BaseResponse<List<TopicResponse>>> listPeerTopics(@Body ThirdOpenIdPageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/contact/add")
    Observable<BaseResponse<String>> addContact(@Body ThirdBindRequest request);


    /**
     * Items come back as PhoneContactsListResponse, a different type from the ContactsListResponse
     * items of listFriends and listGroupFriends, so code written for one list does not apply to
     * the other unchanged.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/contact/list")
    Observable<BaseResponse<List<PhoneContactsListResponse>>> listContacts(@Body ContactInfoListRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("userMy/product/list")
    Observable<BaseResponse<List<ProductResponse>>> listProducts(@Body CompanyRequest request);


    /**
     * Posts a NoticeRequest; the related markNoticeMessageRead has no body at all, so only this
     * call sends any detail with the request.
     */
    @Headers("Domain-Name: domain_name")
    @POST("notice/updateUserMessage")
    Observable<BaseResponse<String>> updateUserMessage(@Body NoticeRequest request);


    /**
     * register, changePassword and forgetPassword all post a RegisterRequest, so a field added to
     * or removed from it reaches all three; only register returns an Account, the other two a
     * String.
     */
    @Headers("Domain-Name: domain_name")
    @POST("user/register")
    Observable<BaseResponse<Account>> register(@Body RegisterRequest request);


    /**
     * The token arrives as the plain String data of the BaseResponse, not as a typed object, and
     * is requested with a ProfileRequest body.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/findRongCloudToken")
    Observable<BaseResponse<String>> findRongCloudToken(@Body ProfileRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("user/smsCode")
    Observable<BaseResponse<String>> requestSmsCode(@Body SmsRequest request);


    /**
     * agreeFriend, getPeer, getPeerHomePage and deleteFriend share ThirdLoginRequest as body; they
     * differ only in path and in payload type: String, UserBrief, ContactInfoResponse and String.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/friend/agree")
    Observable<BaseResponse<String>> agreeFriend(@Body ThirdLoginRequest request);


    /**
     * Topic comments parse as CommentsResponse; video and course comments share CommentListResponse.
     */
    @Headers("Domain-Name: domain_name")
    @POST("community/comment/list")
    Observable<BaseResponse<CommentsResponse>> listCommunityComments(@Body TopicListRequest request);


    /**
     * Unlike saveVideoComment and saveCourseComment, which return a String, this save answers with
     * a typed CommentStatsResponse.
     */
    @Headers("Domain-Name: domain_name")
    @POST("community/comment/save")
    Observable<BaseResponse<CommentStatsResponse>> saveCommunityComment(@Body TopicPostRequest request);


    /**
     * TopicRequest is also the body of forwardCommunity, deleteCommunity, reportCommunity and
     * markCommunityMessageRead, so one object built for a topic can be sent to any of these paths.
     */
    @Headers("Domain-Name: domain_name")
    @POST("community/topic/detail")
    Observable<BaseResponse<TopicItem>> getCommunityTopicDetail(@Body TopicRequest request);


    /**
     * Posts to topic/like, a separate path from community/like; this one returns a String while
     * likeCommunity returns LikeStatus, and their request types differ too.
     */
    @Headers("Domain-Name: domain_name")
    @POST("topic/like")
    Observable<BaseResponse<String>> likeTopic(@Body TopicCommentLikeRequest request);


    /**
     * Posts a PostContentRequest to topic/save; the reply is a bare String, with no typed object
     * describing the saved topic.
     */
    @Headers("Domain-Name: domain_name")
    @POST("topic/save")
    Observable<BaseResponse<String>> saveTopic(@Body PostContentRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("item/appVersion")
    Observable<BaseResponse<VersionResponse>> getAppVersion(@Body VersionRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("video/collection/action")
    Observable<BaseResponse<String>> actionVideoCollection(@Body VideoCollectRequest request);


    /**
     * Paged by VideoListRequest; saving a video comment uses the separate VideoCommentRequest
     * type, and the video detail and status calls use VideoRequest.
     */
    @Headers("Domain-Name: domain_name")
    @POST("video/comment/list")
    Observable<BaseResponse<CommentListResponse>> listVideoComments(@Body VideoListRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("video/comment/save")
    Observable<BaseResponse<String>> saveVideoComment(@Body VideoCommentRequest request);


    /**
     * Collection status for videos, courses and activities, plus activity enroll status, all parse
     * into ActionResult, so one handler for that type can serve all four.
     */
    @Headers("Domain-Name: domain_name")
    @POST("video/collection/status")
    Observable<BaseResponse<ActionResult>> getVideoCollectionStatus(@Body VideoRequest request);


    /**
     * ActivityRequest is the body of getActivityDetail, getActivityEnrollStatus,
     * saveActivityEnroll and getActivityCollectionStatus; the collect action alone uses
     * ActivityCollectRequest.
     */
    @Headers("Domain-Name: domain_name")
    @POST("activity/detail")
    Observable<BaseResponse<ActivityDetailResponse>> getActivityDetail(@Body ActivityRequest request);


    /**
     * Banner items are chosen by a TypeRequest body and arrive as a List<BannerItem>.
     */
    @Headers("Domain-Name: domain_name")
    @POST("item/advertise")
    Observable<BaseResponse<List<BannerItem>>> listAdvertisements(@Body TypeRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("community/like")
    Observable<BaseResponse<LikeStatus>> likeCommunity(@Body TopicCommentActionRequest request);


    /**
     * Changing the phone posts a LoginRequest, while login itself posts LoginRequest2; the two
     * request types are not interchangeable here.
     */
    @Headers("Domain-Name: domain_name")
    @POST("user/changeCellPhone")
    Observable<BaseResponse<String>> changeCellPhone(@Body LoginRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/friend/modify")
    Observable<BaseResponse<String>> modifyFriend(@Body ThirdNickNameRequest request);


    /**
     * Feeds from community/list, community/index/hot and community/peer_square/friends all parse
     * into List<FeedItem>; only this one is paged by ChannelPageRequest, the other two by
     * PageRequest.
     */
    @Headers("Domain-Name: domain_name")
    @POST("community/list")
    Observable<BaseResponse<List<FeedItem>>> listCommunities(@Body ChannelPageRequest request);


    /**
     * Search and save both use IdNamePair: the list returns several, the save returns the stored
     * one, so a newly saved company has the same shape as a search hit.
     */
    @Headers("Domain-Name: domain_name")
    @POST("userMy/company/list")
    Observable<BaseResponse<List<IdNamePair>>> listCompanies(@Body CompanySearchRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("userMy/company/save")
    Observable<BaseResponse<IdNamePair>> saveCompany(@Body CompanyNameRequest request);


    /**
     * Adding a peer posts a ThirdActionRequest, whereas searching peers posts a SearchRequest and
     * yields PeerInfoResponse items.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/peer/add")
    Observable<BaseResponse<String>> addPeer(@Body ThirdActionRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/peer/search/list")
    Observable<BaseResponse<List<PeerInfoResponse>>> searchPeers(@Body SearchRequest request);


    /**
     * Course banners are CourseItem values selected by CourseTypeRequest; the category list below
     * pages by CourseTypePageRequest instead.
     */
    @Headers("Domain-Name: domain_name")
    @POST("course/banner/list")
    Observable<BaseResponse<List<CourseItem>>> listCourseBanners(@Body CourseTypeRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("course/collection/action")
    Observable<BaseResponse<String>> actionCourseCollection(@Body CourseCollectRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("course/comment/list")
    Observable<BaseResponse<CommentListResponse>> listCourseComments(@Body CourseListRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("course/comment/save")
    Observable<BaseResponse<String>> saveCourseComment(@Body CourseCommentRequest request);


    /**
     * Course detail parses into ArticleItem, not CourseItem; CourseRequest is also the body of
     * getCourseCollectionStatus.
     */
    @Headers("Domain-Name: domain_name")
    @POST("course/detail")
    Observable<BaseResponse<ArticleItem>> getCourseDetail(@Body CourseRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("course/category/list")
    Observable<BaseResponse<List<CourseListResponse>>> listCourseCategories(@Body CourseTypePageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("userMy/advise/save")
    Observable<BaseResponse<String>> saveAdvise(@Body AdviceRequest request);


    /**
     * findGroup and listGroupFriends take GroupIdRequest; joinGroup and quitGroup take
     * GroupMembersRequest; modifyGroup takes NotifyRequest and listGroupMembers GroupPageRequest.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/group/find")
    Observable<BaseResponse<GroupInfo>> findGroup(@Body GroupIdRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/group/modify")
    Observable<BaseResponse<String>> modifyGroup(@Body NotifyRequest request);


    /**
     * Group members come back as ThirdPartyUser items, a different type from the
     * ContactsListResponse items of listGroupFriends.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/group/member/list")
    Observable<BaseResponse<List<ThirdPartyUser>>> listGroupMembers(@Body GroupPageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/group/join")
    Observable<BaseResponse<String>> joinGroup(@Body GroupMembersRequest request);


    /**
     * PageRequest is the body of many list calls here, among them activities, videos, topics,
     * groups and peers, so a change to its paging fields affects all of them.
     */
    @Headers("Domain-Name: domain_name")
    @POST("activity/list")
    Observable<BaseResponse<List<ActiveListResponse>>> listActivities(@Body PageRequest request);


    /**
     * login takes LoginRequest2 and returns Account, the same payload type as register;
     * getPublicKey next to it has no body and returns a String.
     */
    @Headers("Domain-Name: domain_name")
    @POST("user/login")
    Observable<BaseResponse<Account>> login(@Body LoginRequest2 request);


    @Headers("Domain-Name: domain_name")
    @POST("user/getPublicKey")
    Observable<BaseResponse<String>> getPublicKey();


    @Headers("Domain-Name: domain_name")
    @POST("user/changePassWord")
    Observable<BaseResponse<String>> changePassword(@Body RegisterRequest request);


    /**
     * Home page data is a ContactInfoResponse, while getPeer with the same request type returns a
     * UserBrief.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/peer/homePage")
    Observable<BaseResponse<ContactInfoResponse>> getPeerHomePage(@Body ThirdLoginRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("community/forward")
    Observable<BaseResponse<String>> forwardCommunity(@Body TopicRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("video/detail")
    Observable<BaseResponse<VideoItem>> getVideoDetail(@Body VideoRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("activity/enroll/status")
    Observable<BaseResponse<ActionResult>> getActivityEnrollStatus(@Body ActivityRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("course/collection/status")
    Observable<BaseResponse<ActionResult>> getCourseCollectionStatus(@Body CourseRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/group/friend/list")
    Observable<BaseResponse<List<ContactsListResponse>>> listGroupFriends(@Body GroupIdRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/group/quit")
    Observable<BaseResponse<String>> quitGroup(@Body GroupMembersRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("video/list")
    Observable<BaseResponse<List<VideoListResponse>>> listVideos(@Body PageRequest request);


    /**
     * Has no body and returns TypeOption items, unlike the other course lists, which are paged.
     */
    @Headers("Domain-Name: domain_name")
    @POST("course/type")
    Observable<BaseResponse<List<TypeOption>>> listCourseTypes();


    @Headers("Domain-Name: domain_name")
    @POST("user/forgetPassword")
    Observable<BaseResponse<String>> forgetPassword(@Body RegisterRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/peer")
    Observable<BaseResponse<UserBrief>> getPeer(@Body ThirdLoginRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("community/delete")
    Observable<BaseResponse<String>> deleteCommunity(@Body TopicRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("activity/enroll/save")
    Observable<BaseResponse<String>> saveActivityEnroll(@Body ActivityRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("userMy/activity/collection/list")
    Observable<BaseResponse<List<ActiveListResponse>>> listActivityCollections(@Body PageRequest request);


    /**
     * Count-like endpoints differ in payload: this one is MessageCountResponse, friend-apply and
     * peer counts use CountResponse, and push and community notice counts come as a plain String.
     */
    @Headers("Domain-Name: domain_name")
    @POST("topic/message/notice")
    Observable<BaseResponse<MessageCountResponse>> getTopicMessageNotice();


    @Headers("Domain-Name: domain_name")
    @POST("communication/friend/delete")
    Observable<BaseResponse<String>> deleteFriend(@Body ThirdLoginRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("community/report")
    Observable<BaseResponse<String>> reportCommunity(@Body TopicRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("activity/collection/status")
    Observable<BaseResponse<ActionResult>> getActivityCollectionStatus(@Body ActivityRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("userMy/activity/enrolled/list")
    Observable<BaseResponse<List<ActiveListResponse>>> listEnrolledActivities(@Body PageRequest request);


    /**
     * Channels take no request body and return ShortcutItem entries.
     */
    @Headers("Domain-Name: domain_name")
    @POST("community/channel/list")
    Observable<BaseResponse<List<ShortcutItem>>> listCommunityChannels();


    @Headers("Domain-Name: domain_name")
    @POST("community/message/read")
    Observable<BaseResponse<String>> markCommunityMessageRead(@Body TopicRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("userMy/collection/course/list")
    Observable<BaseResponse<List<CourseListResponse>>> listCourseCollections(@Body PageRequest request);


    /**
     * Friends and friend applies take no body; only the group friend list needs a GroupIdRequest.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/friend/list")
    Observable<BaseResponse<List<ContactsListResponse>>> listFriends();


    @Headers("Domain-Name: domain_name")
    @POST("userMy/collection/video/list")
    Observable<BaseResponse<List<VideoListResponse>>> listVideoCollections(@Body PageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/friend/apply/list")
    Observable<BaseResponse<List<FriendInfo>>> listFriendApplies();


    @Headers("Domain-Name: domain_name")
    @POST("notice/userMessageList")
    Observable<BaseResponse<List<NoticeResponse>>> listUserMessages(@Body PageRequest request);


    /**
     * CountResponse is shared with getPeerNum; getPushNum and getCommunityNoticeNum return their
     * numbers as String data, which a caller needing a number has to parse.
     */
    @Headers("Domain-Name: domain_name")
    @POST("communication/friend/apply/notice")
    Observable<BaseResponse<CountResponse>> getFriendApplyNotice();


    @Headers("Domain-Name: domain_name")
    @POST("topic/list")
    Observable<BaseResponse<List<TopicResponse>>> listTopics(@Body PageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("communication/peer/num")
    Observable<BaseResponse<CountResponse>> getPeerNum();


    @Headers("Domain-Name: domain_name")
    @POST("community/notice/message/list")
    Observable<BaseResponse<List<TopicMessageResponse>>> listCommunityNoticeMessages(@Body PageRequest request);


    /**
     * Posts an empty body, unlike markCommunityMessageRead, which sends a TopicRequest.
     */
    @Headers("Domain-Name: domain_name")
    @POST("notice/message/read")
    Observable<BaseResponse<String>> markNoticeMessageRead();


    @Headers("Domain-Name: domain_name")
    @POST("community/index/hot")
    Observable<BaseResponse<List<FeedItem>>> listHotCommunities(@Body PageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("notice/push/num")
    Observable<BaseResponse<String>> getPushNum();


    @Headers("Domain-Name: domain_name")
    @POST("communication/peer/list")
    Observable<BaseResponse<List<UserProfile>>> listPeers(@Body PageRequest request);


    @Headers("Domain-Name: domain_name")
    @POST("community/notice/num")
    Observable<BaseResponse<String>> getCommunityNoticeNum();


    @Headers("Domain-Name: domain_name")
    @POST("communication/group/list")
    Observable<BaseResponse<List<GroupBrief>>> listGroups(@Body PageRequest request);


    /**
     * Peer-square feeds reuse FeedItem and PageRequest, so the same item type and paging as
     * listHotCommunities apply.
     */
    @Headers("Domain-Name: domain_name")
    @POST("community/peer_square/friends")
    Observable<BaseResponse<List<FeedItem>>> listPeerSquareFriends(@Body PageRequest request);
}
