/*
 * Declares the backend's HTTP endpoints for Retrofit. RetrofitClient builds the implementation,
 * resolves each relative path against SERVER and parses the JSON reply with Gson into the named
 * response type. GET methods send their arguments as query parameters in the URL. @FormUrlEncoded
 * POST methods send them as form fields in the request body, and the two @Multipart methods send
 * file parts. List endpoints page with pageNumber and pageSize. Retrofit leaves out any @Query or
 * @Field whose argument is null, so the boxed parameters (Long, Integer, Float) can be omitted by
 * passing null, for example a null id in saveRecord or saveContent.
 */
package com.sellalin.consult.data.api;

import com.sellalin.consult.data.model.response.AdvertListRsp;
import com.sellalin.consult.data.model.response.AnnotationRsp;
import com.sellalin.consult.data.model.response.CollectionListRsp;
import com.sellalin.consult.data.model.response.CooperListRsp;
import com.sellalin.consult.data.model.response.CustomerListRsp;
import com.sellalin.consult.data.model.response.CustomerTelRsp;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.data.model.response.DailyRsp;
import com.sellalin.consult.data.model.response.EntryInfoRsp;
import com.sellalin.consult.data.model.response.EvaluatorListRsp;
import com.sellalin.consult.data.model.response.LabelRsp;
import com.sellalin.consult.data.model.response.LearnContentRsp;
import com.sellalin.consult.data.model.response.LearnDetailRsp;
import com.sellalin.consult.data.model.response.LearnRsp;
import com.sellalin.consult.data.model.response.LectureRsp;
import com.sellalin.consult.data.model.response.LoginRsp;
import com.sellalin.consult.data.model.response.MajorDetailRsp;
import com.sellalin.consult.data.model.response.MajorListRsp;
import com.sellalin.consult.data.model.response.MajorMessageListRsp;
import com.sellalin.consult.data.model.response.PaylengthRsp;
import com.sellalin.consult.data.model.response.RecordDetailRsp;
import com.sellalin.consult.data.model.response.ReportListRep;
import com.sellalin.consult.data.model.response.ReservationListRsp;
import com.sellalin.consult.data.model.response.SaveContentRsp;
import com.sellalin.consult.data.model.response.SaveRecordRsp;
import com.sellalin.consult.data.model.response.TemplateDetailRsp;
import com.sellalin.consult.data.model.response.TemplateListRsp;
import com.sellalin.consult.data.model.response.TrainDetailRsp;
import com.sellalin.consult.data.model.response.TrainRsp;
import com.sellalin.consult.data.model.response.TrendDetailRsp;
import com.sellalin.consult.data.model.response.TrendListRsp;
import com.sellalin.consult.data.model.response.TrendMessageListRsp;
import com.sellalin.consult.data.model.response.UploadFileListRsp;
import com.sellalin.consult.data.model.response.UploadFileRsp;
import com.sellalin.consult.data.model.response.VoucherListRsp;
import com.sellalin.consult.data.model.response.VoucherRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 验证码
     */
    @FormUrlEncoded
    @POST("advint/mobile/shortmessage/sendShortMessage")
    Observable<BaseRsp> sendSms(@Field("mobile") String mobile);

    /**
     * 通用注册
     */
    @FormUrlEncoded
    @POST("advint/mobile/login/doReg")
    Observable<LoginRsp> register(@Field("username") String userName,
                                  @Field("password") String password,
                                  @Field("verification_code") String verificationCode,
                                  @Field("user_type") String userType,
                                  @Field("msg_type") String msgType);

    /**
     * 密码重置
     */
    @FormUrlEncoded
    @POST("advint/mobile/login/doModifyPwdByVerifi")
    Observable<LoginRsp> resetPassword(@Field("username") String userName,
                                       @Field("password") String password,
                                       @Field("verification_code") String verificationCode,
                                       @Field("msg_type") String msgType);

    /**
     * 客户登录
     */
    @FormUrlEncoded
    @POST("advint/mobile/login/doCustomerLogin")
    Observable<LoginRsp> customerLogin(@Field("username") String userName,
                                       @Field("password") String password);

    /**
     * 测评人员登录
     */
    @FormUrlEncoded
    @POST("advint/mobile/login/doEvaluatorLogin")
    Observable<LoginRsp> evaluatorLogin(@Field("username") String userName,
                                        @Field("password") String password);

    /**
     * 客户信息修改
     */
    @FormUrlEncoded
    @POST("advint/mobile/login/updateInfoStuden")
    Observable<BaseRsp> updateStudentInfo(@Field("user_id") String userId,
                                          @Field("name") String name,
                                          @Field("sex") String sex,
                                          @Field("idcard") String idcard,
                                          @Field("mobile") String mobile,
                                          @Field("occupation") String occupation,
                                          @Field("parent_mobile") String parentMobile,
                                          @Field("parent_occupation") String parentOccupation);

    /**
     * 家长信息修改
     */
    @FormUrlEncoded
    @POST("advint/mobile/login/updateInfoGuardian")
    Observable<EntryInfoRsp> updateGuardianInfo(@Field("user_id") String userId,
                                                @Field("name") String name,
                                                @Field("sex") String sex,
                                                @Field("birth") String birth,
                                                @Field("mobile") String mobile);

    /**
     * 客户电话
     */
    @GET("advint/mobile/parameter/customerTel")
    Observable<CustomerTelRsp> getCustomerTel();

    /**
     * 获取轮播广告
     */
    @GET("advint/mobile/parameter/advertRollingPlay")
    Observable<AdvertListRsp> getAdverts();

    /**
     * 帮扶列表
     */
    @GET("advint/mobile/cooper/listData")
    Observable<CooperListRsp> listCooperatives(@Query("pageNumber") int pageNumber,
                                               @Query("pageSize") int pageSize);

    /**
     * 成长分享-列表
     */
    @GET("advint/mobile/daily/listData")
    Observable<DailyRsp> listDailies(@Query("pageNumber") int pageNumber,
                                     @Query("pageSize") int pageSize);

    /**
     * 成长分享-详情
     */
    @GET("advint/mobile/daily/loadQTDetail")
    Observable<DailyDetailRsp> getDailyDetail(@Query("id") long id);

    /**
     * 学习资料-列表
     */
    @GET("advint/mobile/learn/listData")
    Observable<LearnRsp> listLearns(@Query("pageNumber") int pageNumber,
                                    @Query("pageSize") int pageSize,
                                    @Query("type") int type,
                                    @Query("sub_type") String subType);

    /**
     * 学习资料-类别列表
     */
    @GET("advint/mobile/learn/listDataSubType")
    Observable<LearnContentRsp> listLearnContents(@Query("type") int type);

    /**
     * 学习资料-详情
     */
    @GET("advint/mobile/learn/loadQTDetail")
    Observable<LearnDetailRsp> getLearnDetail(@Query("id") long id);

    /**
     * 讲座-列表
     */
    @GET("advint/mobile/lecture/listData")
    Observable<LectureRsp> listLectures(@Query("pageNumber") int pageNumber,
                                        @Query("pageSize") int pageSize);

    /**
     * 培训-列表
     */
    @GET("advint/mobile/train/listData")
    Observable<TrainRsp> listTrains(@Query("pageNumber") int pageNumber,
                                    @Query("pageSize") int pageSize);

    /**
     * 培训-详情
     */
    @GET("advint/mobile/train/loadQTDetail")
    Observable<TrainDetailRsp> getTrainDetail(@Query("id") long id);

    /**
     * 模板-列表
     */
    @GET("advint/mobile/template/listData")
    Observable<TemplateListRsp> listTemplates(@Query("template_type") String template_type,
                                              @Query("user_id") String user_id,
                                              @Query("pageNumber") int pageNumber,
                                              @Query("pageSize") int pageSize);

    /**
     * 模板-详情
     */
    @GET("advint/mobile/template/loadQTDetail")
    Observable<TemplateDetailRsp> getTemplateDetail(@Query("user_id") String userId,
                                                    @Query("id") long id);

    /**
     * 动态-列表
     */
    @GET("advint/mobile/dynamic/listData")
    Observable<TrendListRsp> listTrends(@Query("user_id") String userId,
                                        @Query("content") String content,
                                        @Query("pageNumber") int pageNumber,
                                        @Query("pageSize") int pageSize);

    /**
     * 动态-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/dynamic/save")
    Observable<BaseRsp> saveTrend(@Field("creater_id") String createrId,
                                  @Field("content") String content,
                                  @Field("fileNames") String fileNames);

    /**
     * 动态-删除
     */
    @FormUrlEncoded
    @POST("advint/mobile/dynamic/delete")
    Observable<BaseRsp> deleteTrend(@Field("user_id") String userId,
                                    @Field("id") long id);

    /**
     * 动态-隐藏
     */
    @FormUrlEncoded
    @POST("advint/mobile/dynamic/showNo")
    Observable<BaseRsp> hideTrend(@Field("user_id") String userId,
                                  @Field("id") long id);

    /**
     * 动态-举报
     */
    @FormUrlEncoded
    @POST("advint/mobile/dynamic/accusation")
    Observable<BaseRsp> reportTrend(@Field("user_id") String userId,
                                    @Field("source_id") long id);

    /**
     * 动态留言-列表
     */
    @GET("advint/mobile/dynamic/message/listData")
    Observable<TrendMessageListRsp> listTrendMessages(@Query("user_id") String userId,
                                                      @Query("community_id") long communityId,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);

    /**
     * 动态留言-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/dynamic/message/save")
    Observable<BaseRsp> saveTrendMessage(@Field("creater_id") String userId,
                                         @Field("content") String content,
                                         @Field("community_id") long communityId,
                                         @Field("type") int type);

    /**
     * 动态-详情
     */
    @GET("advint/mobile/dynamic/loadQTDetail")
    Observable<TrendDetailRsp> getTrendDetail(@Query("user_id") String userId,
                                              @Query("id") long id,
                                              @Query("pageSize") Long pageSize);

    /**
     * 专业-列表
     */
    @GET("advint/mobile/major/listData")
    Observable<MajorListRsp> listMajors(@Query("user_id") String userId,
                                        @Query("content") String content,
                                        @Query("pageNumber") int pageNumber,
                                        @Query("pageSize") int pageSize);

    /**
     * 专业-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/major/save")
    Observable<BaseRsp> saveMajor(@Field("creater_id") String createrId,
                                  @Field("content") String content,
                                  @Field("case_id") long caseId);

    /**
     * 专业-删除
     */
    @FormUrlEncoded
    @POST("advint/mobile/major/delete")
    Observable<BaseRsp> deleteMajor(@Field("user_id") String userId,
                                    @Field("id") long id);

    /**
     * 专业-隐藏
     */
    @FormUrlEncoded
    @POST("advint/mobile/major/showNo")
    Observable<BaseRsp> hideMajor(@Field("user_id") String userId,
                                  @Field("id") long id);

    /**
     * 专业-举报
     */
    @FormUrlEncoded
    @POST("advint/mobile/major/accusation")
    Observable<BaseRsp> reportMajor(@Field("user_id") String userId,
                                    @Field("source_id") long id);

    /**
     * 专业-详情
     */
    @GET("advint/mobile/major/loadQTDetail")
    Observable<MajorDetailRsp> getMajorDetail(@Query("user_id") String userId,
                                              @Query("id") long id,
                                              @Query("pageSize") String pageSize);

    /**
     * 专业留言-列表
     */
    @GET("advint/mobile/major/message/listData")
    Observable<MajorMessageListRsp> listMajorMessages(@Query("user_id") String userId,
                                                      @Query("community_id") long communityId,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);

    /**
     * 专业留言-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/major/message/save")
    Observable<BaseRsp> saveMajorMessage(@Field("creater_id") String userId,
                                         @Field("content") String content,
                                         @Field("community_id") long communityId,
                                         @Field("type") int type);

    /**
     * 专业-档案列表
     */
    @GET("advint/mobile/record/listCustomer")
    Observable<CustomerListRsp> listCustomers(@Query("user_id") String userId);

    /**
     * 专业-报告列表
     */
    @FormUrlEncoded
    @POST("advint/mobile/record/listData")
    Observable<ReportListRep> listReports(@Field("user_id") String userId,
                                          @Field("template_type") String type,
                                          @Field("template_name") String name,
                                          @Field("status") String status,
                                          @Field("pageNumber") int pageNumber,
                                          @Field("pageSize") int pageSize);

    /**
     * 专业-报告-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/record/saveRecord")
    Observable<SaveRecordRsp> saveRecord(@Field("id") Long id,
                                         @Field("user_id") String userId,
                                         @Field("template_id") long templateId,
                                         @Field("template_name") String templateName,
                                         @Field("status") int status,
                                         @Field("customer_id") String customerId,
                                         @Field("evaluation_begin_time") String beginTime,
                                         @Field("evaluation_end_time") String endTime,
                                         @Field("evaluation_length") Float evaluatorLength,
                                         @Field("is_share_customer") String isShareCustomer,
                                         @Field("is_share_guardian") String isShareGuardian);

    /**
     * 专业-报告-详情
     */
    @GET("advint/mobile/record/loadQTDetail")
    Observable<RecordDetailRsp> getRecordDetail(@Query("user_id") String userId,
                                                @Query("template_type") String templateType,
                                                @Query("id") long id);

    /**
     * 专业-报告-删除
     */
    @GET("advint/mobile/record/delete")
    Observable<BaseRsp> deleteRecord(@Query("user_id") String userId,
                                     @Query("id") long id,
                                     @Query("template_type") String templateType);

    /**
     * 专业-报告-保存Content
     */
    @FormUrlEncoded
    @POST("advint/mobile/record/saveContent")
    Observable<SaveContentRsp> saveContent(@Field("user_id") String userId,
                                           @Field("id") Long id,
                                           @Field("content_title") String title,
                                           @Field("content_value") String value,
                                           @Field("content_sort") Integer sort,
                                           @Field("record_id") Long recordId,
                                           @Field("record_parent_content_id") Long parentId,
                                           @Field("template_id") long templateId,
                                           @Field("template_content_id") Long templateContentId,
                                           @Field("content_is_display_guardian") String isDisplayGuardian);

    /**
     * 专业-报告-保存图表数据
     */
    @FormUrlEncoded
    @POST("advint/mobile/record/saveContentGrid")
    Observable<SaveContentRsp> saveContentGrid(@Field("user_id") String userId,
                                               @Field("record_parent_content_id") Long parentId,
                                               @Field("template_cell_id") Long cellId,
                                               @Field("cell_value") String value,
                                               @Field("id") Long id);

    /**
     * 专业-报告-保存分析
     */
    @FormUrlEncoded
    @POST("advint/mobile/record/saveContentAnnotation")
    Observable<AnnotationRsp> saveAnnotation(@Field("user_id") String userId,
                                             @Field("id") Long id,
                                             @Field("annotation_value") String value,
                                             @Field("template_type") String templateType,
                                             @Field("record_content_id") Long contentId,
                                             @Field("record_grid_id") Long gridId);

    /**
     * 资料-收藏列表
     */
    @GET("advint/mobile/collection/listData")
    Observable<CollectionListRsp> listCollections(@Query("user_id") String userId,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize);

    /**
     * 资料-收藏添加
     */
    @FormUrlEncoded
    @POST("advint/mobile/collection/save")
    Observable<BaseRsp> saveCollection(@Field("user_id") String userId,
                                       @Field("collection_id") long collectionId,
                                       @Field("collection_title") String title,
                                       @Field("collection_type") String type);

    /**
     * 代金券-列表
     */
    @GET("advint/mobile/voucher/listData")
    Observable<VoucherListRsp> listVouchers(@Query("user_id") String userId,
                                            @Query("pageNumber") int pageNumber,
                                            @Query("pageSize") int pageSize);

    /**
     * 代金券-兑换
     */
    @GET("advint/mobile/voucher/update")
    Observable<VoucherRsp> updateVoucher(@Query("user_id") String userId,
                                         @Query("id") long id,
                                         @Query("voucher_pwd") String voucherPwd);

    /**
     * 预约-列表
     */
    @GET("advint/mobile/reservation/listData")
    Observable<ReservationListRsp> listReservations(@Query("user_id") String userId,
                                                    @Query("pageNumber") int pageNumber,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("begin_time") String beginTime,
                                                    @Query("end_time") String endTime);

    /**
     * 预约-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/reservation/save")
    Observable<BaseRsp> saveReservation(@Field("user_id") String userId,
                                        @Field("evaluator_id") String evaluatorId,
                                        @Field("reservation_name") String name,
                                        @Field("reservation_content") String content,
                                        @Field("reservation_begin_time") String beginTime,
                                        @Field("evaluation_end_time") String endTime);

    /**
     * 预约-删除
     */
    @FormUrlEncoded
    @POST("advint/mobile/reservation/delete")
    Observable<BaseRsp> deleteReservation(@Field("user_id") String userId,
                                          @Field("id") long id);

    /**
     * 付费时长-详情
     */
    @GET("advint/mobile/paylength/loadQTDetail")
    Observable<PaylengthRsp> getPaylength(@Query("user_id") String userId);

    /**
     * 参考信息-类型
     */
    @GET("advint/mobile/login/listEvaluatorWay")
    Observable<LabelRsp> getEvaluatorWays();

    /**
     * 参考信息-领域
     */
    @GET("advint/mobile/login/listEvaluatorField")
    Observable<LabelRsp> getEvaluatorFields();

    /**
     * 参考信息-人员列表
     */
    @GET("advint/mobile/login/listEvaluator")
    Observable<EvaluatorListRsp> listEvaluators(@Query("user_id") String userId,
                                                @Query("evaluator_way") String evaluatorWay,
                                                @Query("evaluator_field") String evaluatorField,
                                                @Query("pageNumber") int pageNumber,
                                                @Query("pageSize") int pageSize);

    /**
     * 一键求助-保存
     */
    @FormUrlEncoded
    @POST("advint/mobile/rescue/save")
    Observable<BaseRsp> saveRescue(@Field("creater_id") String userId,
                                   @Field("fileNames") String fileNames);

    /**
     * 邮箱发送
     */
    @GET("advint/mobile/mail/sendMail")
    Observable<BaseRsp> sendMail(@Query("email") String email);

    /**
     * 文件上传-多文件
     */
    @Multipart
    @POST("advint/mobile/dynamic/uploadFiles")
    Observable<UploadFileListRsp> uploadFileList(@Query("creater_id") String fileDir,
                                                 @Part List<MultipartBody.Part> partList);

    /**
     * 文件上传-单文件
     */
    @Multipart
    @POST
    Observable<UploadFileRsp> uploadFile(@Url String url,
                                         @PartMap Map<String, RequestBody> parts,
                                         @Part MultipartBody.Part file);

}
