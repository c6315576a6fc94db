/*
 * Declares the Retrofit endpoints the app calls: each method maps to a relative path, resolved
 * against the base URL of the Retrofit instance that builds the implementation, and its
 * annotations choose the HTTP verb, path segments, query keys, multipart parts or JSON body. Every
 * method returns a Call that sends nothing until the caller executes or enqueues it, except
 * resetToken, which returns an RxJava Observable that sends the request on subscription. Responses
 * are converted into the declared bean types, or kept as Gson JsonObject or JsonArray where
 * callers read fields by name. Some lookups chain through shared ids, such as car brand, series,
 * displacement, year and sales name.
 */
package com.ralsarex.huijia.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsarex.huijia.bean.AppointmentTimeBean;
import com.ralsarex.huijia.bean.BrandListBean;
import com.ralsarex.huijia.bean.CarDisplacementBean;
import com.ralsarex.huijia.bean.CarInfoBean;
import com.ralsarex.huijia.bean.CarReportBean;
import com.ralsarex.huijia.bean.CarSaleNameBean;
import com.ralsarex.huijia.bean.CarSeriesBean;
import com.ralsarex.huijia.bean.CreditExpiredBean;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.HouseKeeperBean;
import com.ralsarex.huijia.bean.InsuranceBean;
import com.ralsarex.huijia.bean.MaintainRecordsBean;
import com.ralsarex.huijia.bean.MsgCodeVO;
import com.ralsarex.huijia.bean.PageBean;
import com.ralsarex.huijia.bean.ServiceRoot;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.bean.UserAutoCompleteVO;
import com.ralsarex.huijia.bean.UserEvaluateVOPage;
import com.ralsarex.huijia.bean.WashCardRatio;
import com.ralsarex.huijia.bean.WcwCompany;
import com.ralsarex.huijia.bean.WcwRechargeReward;
import com.ralsarex.huijia.bean.YearBean;
import com.ralsarex.huijia.bean.pay.BankNoVO;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.lejia.wxapi.bean.WcwWechatConfigVO;
import com.ralsarex.lejia.wxapi.bean.WechatLoginVO;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.AdvisoryVOPage;
import com.ralsarex.smxc.bean.CancelOrderRequestVO;
import com.ralsarex.smxc.bean.CancelReasonVO;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.CustomServiceGroup;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.DeductionTypeVO;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.EvaluateRespVO;
import com.ralsarex.smxc.bean.EvaluateVO;
import com.ralsarex.smxc.bean.GotoProductVO;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.HotEvaluatePage;
import com.ralsarex.smxc.bean.OpenAreaListVO;
import com.ralsarex.smxc.bean.OrderAppraiseQueryDTO;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.PayCodeVO;
import com.ralsarex.smxc.bean.PaywayVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.ProductVOPage;
import com.ralsarex.smxc.bean.RedListVO;
import com.ralsarex.smxc.bean.RedPacketActivityVO;
import com.ralsarex.smxc.bean.RedPacketInfoVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.RedPacketTplVO;
import com.ralsarex.smxc.bean.RedPacketTplVOPage;
import com.ralsarex.smxc.bean.RedPacketVOPage;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;
import com.ralsarex.smxc.bean.UnionPayReqVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.UserOrderCommentDTO;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.bean.WcwAppRouteVO;
import com.ralsarex.smxc.bean.WcwAppointmentTime;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;
import com.ralsarex.smxc.bean.WcwRechargeAmount;
import com.ralsarex.smxc.bean.WcwShareUrlConfig;
import com.ralsarex.smxc.bean.WeatherReturnVO;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * orderStatus is an int here, so it is always in the query; getOrdersByStatusAndProducts
     * shares this path but takes the status as a String that a null argument removes.
     */
    @GET("v/orders/query")
    Call<SmxcOrderListVoPage> getOrdersByStatus(@Query("orderStatus")int orderStatus,
                                                @Query("page") int page, @Query("size") int size);

    /**
     * The Java argument categoryCodes goes out under the key productIds, e.g.
     * v/orders/query?orderStatus=A&productIds=B&page=0&size=10, and the reply is parsed as a
     * generic PageBean rather than SmxcOrderListVoPage.
     */
    @GET("v/orders/query")
    Call<PageBean<SmxcOrderListVO>> getOrdersByStatusAndProducts(@Query("orderStatus")String orderStatus,
                                                          @Query("productIds") String categoryCodes, @Query("page") int page, @Query("size") int size);

    /**
     * addressId becomes a path segment, e.g. v/user/address/7; deleteAddress builds the same path
     * shape with DELETE.
     */
    @GET("v/user/address/{addressId}")
    Call<AddressVO> getAddress(@Path("addressId") String addressId);

    /**
     * Passes the type as a path segment, while getAddressList sends the same value as a query key
     * on a different path.
     */
    @GET("v/user/addressList/{addressType}")
    Call<ArrayList<AddressVO>> getAddressesByType(@Path("addressType") String addressType);

    /**
     * A null addressType drops the query key, leaving a bare v/user/addressList request.
     */
    @GET("v/user/addressList")
    Call<ArrayList<AddressVO>> getAddressList(@Query("addressType")String addressType);

    @POST("v/user/address/modify")
    Call<Empty> modifyAddress(@Body AddressVO address);

    /**
     * The AddressVO is serialised as the JSON body, as in modifyAddress, but the reply is kept as
     * a JsonObject so callers can read its fields by name.
     */
    @POST("v/user/address")
    Call<JsonObject> addAddress(@Body AddressVO address);

    @DELETE("v/user/address/{addressId}")
    Call<Empty> deleteAddress(@Path("addressId")String addressId);

    /**
     * A PUT with only a query parameter: Retrofit sends an empty request body and the password
     * travels in the URL query.
     */
    @PUT("v/washingCard/activeByPsword")
    Call<Empty> activateWashingCard(@Query("password")String password);

    @GET("v/user/getSpecialByPhone")
    Call<JsonObject> getSpecialByPhone(@Query("phone") String phone);

    /**
     * checkSpecialExists, addSpecial, deleteSpecial and getSpecialDetail all key on the same
     * workerId query value, under different verbs and paths.
     */
    @GET("v/user/existSpecial")
    Call<JsonObject> checkSpecialExists(@Query("workerId") String workerId);

    @POST("v/user/addSpecial")
    Call<Empty> addSpecial(@Query("workerId")String workerId);

    @DELETE("v/user/delSpecial")
    Call<Empty> deleteSpecial(@Query("workerId")String workerId);

    @GET("v/user/specialDetail")
    Call<UserSpecialDetailVO> getSpecialDetail(@Query("workerId")String workerId);

    @GET("v/getPackets")
    Call<JsonObject> getPackets(@Query("tplId") String tplId);

    @GET("v/user/getDiscountMessage")
    Call<CreditExpiredBean> getCreditExpiredInfo();

    /**
     * A null carId or categoryCode is omitted from the query rather than sent empty.
     */
    @GET("v/orders/checkUserAuto")
    Call<MsgCodeVO> checkUserAuto(@Query("categoryCode") String categoryCode,@Query("carId") String carId);

    // 确认订单完成
    @POST("v/orders/finish")
    Call<Empty> finishOrder(@Query("orderId") String orderId);

    // 订单结果，result 为布尔值
    @GET("v/orders/result")
    Call<JsonObject> getOrderResult(@Query("orderId") String orderId);

    // 订单评价
    @GET("v/orders/evaluate")
    Call<EvaluateRespVO> getEvaluate(@Query("orderId") String orderId);

    // 评价分享参数，在 result 中
    @GET("v/orders/evaluate/shareParam")
    Call<JsonObject> getEvaluateShareParam(@Query("orderId") String orderId);

    // 确认计次卡
    @POST("v/cicard/confirm")
    Call<Empty> confirmWashCalcCard(@Query("cardNo") String cardNo, @Query("endPayTime") String endPayTime);

    /**
     * The reply is a JSON array deserialised straight into an ArrayList of flow entries for the
     * one order.
     */
    @GET("v/orders/orderflow")
    Call<ArrayList<OrderFlowVO>> getOrderFlow(@Query("orderId") String orderId);

    @GET("v/getAlmightyManagerList")
    Call<ArrayList<HouseKeeperBean>> getHouseKeepers();

    /**
     * seriesId and displacamentId fill the two path segments in that order, e.g. series 12 and
     * displacement 3 give a/getCarProductiveYearList/12/3; swapping the arguments asks for a
     * different car.
     */
    @GET("a/getCarProductiveYearList/{series_id}/{displacement_id}")
    Call<YearBean> getCarProductionYears(@Path("series_id") String seriesId, @Path("displacement_id") String displacamentId);

    /**
     * Returns a single WcwAppointmentTime for a city, while getAppointmentTimesByCatalog returns a
     * list and getAppointmentTime takes no parameters.
     */
    @GET("a/AppointmentTimeWithCity")
    Call<WcwAppointmentTime> getAppointmentTimesByCity(@Query("cityCode") String cityCode);

    @GET("v/inspection/queryAutoLnspectionList")
    Call<ArrayList<CarReportBean>> getInspectionReports();

    @POST("v/orders/checkFirst")
    Call<JsonObject> checkFirstOrder();

    @GET("v/orders/autoMaintenanceOrder")
    Call<MaintainRecordsBean> getMaintenanceRecords();

    /**
     * The query key is spelled catelogCode, the same key queryRedPackets sends; the server sees
     * that exact spelling.
     */
    @GET("v/redPackets/info")
    Call<RedListVO> getRedPacketInfo(@Query("catelogCode") String catelogCode,@Query("cityCode") String cityCode);

    @GET("v/redPackets/income")
    Call<RedPacketInfoVO> getRedPacketIncome(@Query("linkId") String linkId, @Query("originPlatform") String originPlatform);

    @GET("v/convertPackets")
    Call<JsonObject> convertPackets(@Query("convertCode") String convertCode);

    @POST("v/orders/newEvaluate")
    Call<Empty> submitEvaluate(@Body EvaluateVO evaluateVO);

    @GET("a/getInsList")
    Call<InsuranceBean> getInsuranceList();

    /**
     * categoryCode fills the path, e.g. A gives a/A/products?cityCode=B; a null cityCode leaves
     * the query off.
     */
    @GET("a/{categoryCode}/products")
    Call<ArrayList<ProductVO>> getCategoryProducts(@Path("categoryCode") String categoryCode, @Query("cityCode") String cityCode);

    @GET("a/getFirstHotEvaluate")
    Call<ArrayList<HotEvaluate>> getFirstHotEvaluate(@Query("categoryCode") String categoryCode);

    @GET("a/getCarBrandsList")
    Call<BrandListBean> getCarBrands();

    /**
     * Same shape as getCategoryProducts but on the items path, e.g. a/A/items?cityCode=B.
     */
    @GET("a/{catalogCode}/items")
    Call<ArrayList<CatalogVO>> getCatalogItems(@Path("catalogCode") String catalogCode, @Query("cityCode") String cityCode);

    @GET("v/getDeduction")
    Call<ArrayList<DeductionTypeVO>> getDeductions(@Query("orderId") String orderId);

    /**
     * orderId and pwd are both query parameters of a POST whose body Retrofit leaves empty.
     */
    @POST("v/payByAccountBanlance")
    Call<JsonObject> payByAccountBalance(@Query("orderId") String orderId, @Query("pwd") String pwd);

    @GET("v/cicard/newPayList")
    Call<WashCalcCardPayVO> getNewWashCardPayList(@Query("orderId") String orderId);

    @GET("a/save")
    Call<JsonObject> save();

    @GET("a/productsUnify?sysType=android")
    Call<ArrayList<ProductVO>> getUnifiedProducts(@Query("categoryCode") String categoryCode, @Query("cityCode") String ciyCode);

    /**
     * Shares parameters and result type with getNewWashCardPayList but calls the payList path
     * instead of newPayList.
     */
    @GET("v/cicard/payList")
    Call<WashCalcCardPayVO> getWashCardPayList(@Query("orderId") String orderId);

    @POST("v/payForZero")
    Call<JsonObject> payForZero(@Query("orderId") String orderId);

    /**
     * Takes a single couponId, whereas consumeDeduction on a sibling path also sends a cardId.
     */
    @POST("v/redpacket/consume")
    Call<JsonObject> consumeRedPacket(@Query("orderId") String orderId, @Query("couponId") String couponId);

    /**
     * A POST whose only inputs are the orderId and token query values.
     */
    @POST("a/card/payment")
    Call<Empty> payCard(@Query("orderId") String orderId, @Query("token") String token);

    @GET("acp/getRelatedAccNo")
    Call<ArrayList<BankNoVO>> getRelatedAccounts();

    @DELETE("acp/delAccNoInfo")
    Call<Empty> deleteAccNoInfo(@Query("accNo") String accNo);

    /**
     * The body is the UnionPayReqVO serialised by the registered converter, and the reply is
     * declared as a plain String rather than a bean.
     */
    @POST("acp/openAndConsume")
    Call<String> openAndConsume(@Body UnionPayReqVO unionPayReq);

    /**
     * A GET carrying orderId and companyCode; getValetCompanies returns WcwCompany entries for an
     * order.
     */
    @GET("v/orders/companyPay")
    Call<JsonObject> payByCompany(@Query("orderId") String orderId, @Query("companyCode") String companyCode);

    @GET("a/getHotEvaluatesMaxNumAndPraise")
    Call<EvaluatePreviewBean> getHotEvaluatePreview(@Query("categoryCode") String categoryCode);

    /**
     * The Java argument orderId is sent under the key catalogId, next to productId.
     */
    @GET("a/AppointmentTimeWithCatalog")
    Call<ArrayList<WcwAppointmentTime>> getAppointmentTimesByCatalog(@Query("catalogId") String orderId,
                                                                     @Query("productId") String productId);

    @GET("v/queryMemberOrderInfo")
    Call<WcwMemberOrderVO> getMemberOrderInfo(@Query("orderId") String orderId);

    @GET("v/market/redPackets")
    Call<RedPacketActivityVO> getMarketRedPackets(@Query("orderId") String orderId);

    @GET("v/orders/cancel/reason")
    Call<ArrayList<CancelReasonVO>> getCancelReasons();

    @POST("v/new/orders")
    Call<SmxcCreateOrderResponseVO> createOrder(@Body CreateOrderRequestVO order);

    /**
     * Cancellation sends a JSON CancelOrderRequestVO body, unlike finishOrder, which takes only an
     * orderId query value.
     */
    @POST("v/orders/cancel")
    Call<Empty> cancelOrder(@Body CancelOrderRequestVO cancelOrderRequestVO);

    /**
     * Adding a car posts an AddUserAutoVO, while modifyUserCar posts a UserAutoVO and deleteCar
     * sends only autoId on the same v/user/car path.
     */
    @POST("v/user/car")
    Call<Empty> addUserCar(@Body AddUserAutoVO autoVO);

    /**
     * Posts UserAutoCompleteVO as JSON and keeps the reply as a JsonObject.
     */
    @POST("v/user/car/complete")
    Call<JsonObject> completeUserCar(@Body UserAutoCompleteVO autoCompleteVO);

    /**
     * couponStatus, page and size are ints and always sent; the Java argument categoryCode goes
     * out under the key catelogCode.
     */
    @GET("v/wcwCoupon/query")
    Call<RedPacketVOPage> queryRedPackets(@Query("couponStatus") int couponStatus,
                                          @Query("catelogCode") String categoryCode,
                                          @Query("cityCode") String cityCode,
                                          @Query("page") int page, @Query("size") int size);

    /**
     * 充值到储值卡支付
     */
    @POST("v/newRechargeAccountBalance")
    Call<PaymentVO> rechargeAccountBalance(@Query("amount") int amount,
                                           @Query("payCode") String payCode,
                                           @Query("systemType") int systemType,
                                           @Query("recommender") String recommender);

    /**
     * 获取用户评价页面数据
     */
    @GET("a/orders/userEvaluates")
    Call<UserEvaluateVOPage> getUserEvaluates(@Query("evaLenth") int evaLength, @Query("page") int page, @Query("size") int size);

    /**
     * amount is an int and is always sent, zero included.
     */
    @GET("a/washcardRatio")
    Call<WashCardRatio> getWashCardRatio(@Query("amount") int amount);

    @GET("a/customServiceGroup/queryList")
    Call<ArrayList<CustomServiceGroup>> getCustomServiceGroups();

    /**
     * The two doubles are written with their Java decimal text, e.g. 121.5 becomes
     * longitude=121.5; checkOrderRange takes the same pair in latitude, longitude order.
     */
    @GET("a/user/checkAddress")
    Call<JsonObject> checkAddress(@Query("longitude") double longitude,
                                  @Query("latitude") double latitude);

    /**
     * brandId becomes the path segment; the series ids in this reply's type are what
     * getCarDisplacementBySeries and the later lookups take.
     */
    @GET("a/getCarSeriesListByBrandId/{brand_id}")
    Call<CarSeriesBean> getCarSeriesByBrand(@Path("brand_id") String brandId);

    @GET("a/getCarDisplacementListBySeriesId/{series_id}")
    Call<CarDisplacementBean> getCarDisplacementBySeries(@Path("series_id") String seriesId);

    @GET("v/user/carInfo")
    Call<CarInfoBean> getCarInfo(@Query("autoId") String autoId);

    /**
     * Three path segments in series, displacement, year order, e.g. 12, 3 and 2018 give
     * a/getCarSalesNames/12/3/2018, so every argument must be non-null.
     */
    @GET("a/getCarSalesNameList/{series_id}/{displacement_id}/{year}")
    Call<CarSaleNameBean> getCarSalesNames(@Path("series_id") String seriesId,
                                            @Path("displacement_id") String displacementId,
                                            @Path("year") String year);

    /**
     * A POST with only autoId in the query; the reply is kept as a JsonObject.
     */
    @POST("v/user/car/setDefultCar")
    Call<JsonObject> setDefaultCar(@Query("autoId") String autoId);

    @POST("v/user/car/modify")
    Call<Empty> modifyUserCar(@Body UserAutoVO autoVO);

    @DELETE("v/user/car")
    Call<Empty> deleteCar(@Query("autoId") String autoId);

    @GET("a/rechargeReward")
    Call<ArrayList<WcwRechargeReward>> getRechargeRewards();

    /**
     * The int argument is sent under the key vesion, so the server reads that spelling.
     */
    @GET("v/getNewPayWay")
    Call<ArrayList<PayCodeVO>> getPayWays(@Query("orderId") String orderId,
                                          @Query("vesion") int version);

    @POST("v/user/order/comment")
    Call<Empty> submitOrderComment(@Body UserOrderCommentDTO commentBody);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody as its
     * content; the reply is kept as a raw JsonArray.
     */
    @Multipart
    @POST("v/user/order/comment/uploadImage")
    Call<JsonArray> uploadCommentImages(@PartMap() Map<String, RequestBody> params);

    /**
     * The fixed sysType query precedes the appended ones, e.g.
     * a/rebateProducts?sysType=android&cityCode=A&version=B&page=0&size=10.
     */
    @GET("a/rebateProducts?sysType=android")
    Call<ProductVOPage> getRebateProducts(@Query("cityCode") String cityCode,
                                          @Query("version") String versionName,
                                          @Query("page") int page, @Query("size") int size);

    @GET("v/wcwCoupon/forPay62")
    Call<RedPacketPayVO> getRedPacketForPay(@Query("orderId") String orderId);

    /**
     * latitude comes before longitude in this signature, the reverse of checkAddress, so callers
     * must match argument order; both doubles are always sent.
     */
    @GET("v/orders/checkRange")
    Call<Empty> checkOrderRange(@Query("addressId") String addressId,
                                @Query("cityCode") String cityCode,
                                @Query("areaCode") String areaCode,
                                @Query("latitude") double latitude,
                                @Query("longitude") double longitude);

    @GET("a/queryMemberAdvisory")
    Call<AdvisoryVOPage> getMemberAdvisory(@Query("page") int page, @Query("size") int size);

    @GET("v/packetsBydealer")
    Call<RedPacketTplVOPage> getDealerPackets(@Query("cityCode")String cityCode,
                                              @Query("page")int page, @Query("size") int size);

    /**
     * Unlike getDealerPackets, this one passes userId explicitly as a query value next to the same
     * paging keys.
     */
    @GET("a/packetsBydealerNoLogin")
    Call<RedPacketTplVOPage> getDealerPacketsNoLogin(@Query("cityCode")String cityCode,
                                                     @Query("userId")String userId,
                                                     @Query("page")int page,
                                                     @Query("size") int size);

    /**
     * The catalog argument is sent under the key productCatlog.
     */
    @GET("a/gotoProductsUnify")
    Call<GotoProductVO> getGotoProduct(@Query("productId") String productId, @Query("productCatlog")String catalog);

    /**
     * code and config_id are the same pair that checkNeedBindPhone sends, each to its own path.
     */
    @GET("v/wechat/bindWeixinLogin")
    Call<WechatLoginVO> bindWeixinLogin(@Query("code") String code, @Query("config_id") String configId);

    @GET("a/wechat/getCodeParams")
    Call<WcwWechatConfigVO> getWechatCodeParams(@Query("request_type") String requestType, @Query("app_type") String type);

    @GET("v/user/specials ")
    Call<ArrayList<UserSpecialVO>> getSpecialUsers();

    @GET("a/getUrlByCode")
    Call<WcwShareUrlConfig> getShareUrlConfig(@Query("shareCode") String shareCode);

    @GET("a/AppointmentTime")
    Call<WcwAppointmentTime> getAppointmentTime();

    /**
     * Sends phone and unionid as query values of an otherwise empty POST and parses the reply as
     * WechatLoginVO.
     */
    @POST("a/wechat/bindPhoneAndWeixin")
    Call<WechatLoginVO> bindPhoneAndWeixin(@Query("phone")String phone, @Query("unionid") String unionId);

    /**
     * 退出登陆前调用
     */
    @POST("v/logout/before")
    Call<Empty> prepareLogout(@Query("clientId") String clientId);

    @GET("a/rechargeAmount")
    Call<ArrayList<WcwRechargeAmount>> getRechargeAmounts();

    @GET("v/wechat/unBindWeixinLogin")
    Call<WechatLoginVO> unbindWeixinLogin();

    /**
     * The fixed source=android query is kept and routeUrl is appended after it.
     */
    @GET("a/serviceCategory/getGotoUrl?source=android")
    Call<WcwAppRouteVO> getHuijiaAppRouteUrl(@Query("routeUrl") String routeUrl);

    @GET("a/queryWeather")
    Call<WeatherReturnVO> getWeather(@Query("cityCode") String cityCode);

    /**
     * getOrderDetailSummary calls this same path with the same type, so both produce identical
     * requests for one orderId.
     */
    @GET("v/orders/{orderId}/detail")
    Call<SmxcOrderDetailVO> getOrderDetail(@Path("orderId") String orderId);

    /**
     * The Java argument categoryCode is sent under the key categoryType; each of the four strings
     * is dropped when null.
     */
    @GET("a/serviceCategory/getHuijiaService")
    Call<ArrayList<ServiceRoot>> getHuijiaServices(@Query("categoryType") String categoryCode,
                                                   @Query("cityCode") String cityCode,
                                                   @Query("source") String source,
                                                   @Query("versionCode")String versionCode);

    /**
     * Four optional query values; productCatalog keeps its full key here, unlike useDeduction,
     * which sends pCatalog.
     */
    @GET("v/market/new/cicCardCouponForPay")
    Call<PayCicCardCouponVO> getCicCardCouponForPay(@Query("productId") String productId, @Query("productCatalog") String productCatalog,
                                                    @Query("carId") String carId, @Query("cityCode") String cityCode);

    /**
     * count is an int and always sent; the other six strings are each omitted when null.
     */
    @GET("v/order/useDeduction")
    Call<DeductionResultVO> useDeduction(@Query("productId") String productId, @Query("pCatalog") String productCatalog,
                                         @Query("couponId") String couponId, @Query("cardId") String cardId,
                                         @Query("count") int count, @Query("cityCode") String cityCode,
                                         @Query("carId") String carId);

    /**
     * Returns an RxJava Observable, so the Retrofit instance needs an RxJava 2 call adapter and
     * the request goes out only when something subscribes.
     */
    @GET("v/reset/token")
    Observable<JsonObject> resetToken(@Query("cardId") String cardId);

    @GET("a/services/{productId}")
    Call<ProductVO> getServiceProduct(@Path("productId") String productId);

    /**
     * Same GET path and result type as getOrderDetail.
     */
    @GET("v/orders/{orderId}/detail")
    Call<SmxcOrderDetailVO> getOrderDetailSummary(@Path("orderId") String orderId);

    /**
     * orderId fills the middle path segment, e.g. v/orders/7/delete.
     */
    @DELETE("v/orders/{orderId}/delete")
    Call<Empty> deleteOrder(@Path("orderId") String orderId);

    @GET("a/open/city")
    Call<ArrayList<OpenAreaListVO>> getOpenAreaList(@Query("cityCode") String cityCode);

    /**
     * catalogId, productId and areaCode are each optional query keys.
     */
    @GET("v/queryServiceTimes")
    Call<ArrayList<AppointmentTimeBean>> getServiceTimes(@Query("catalogId") String catalogId,
                                                         @Query("productId") String productId,
                                                         @Query("areaCode") String areaCode);

    /**
     * androidpay is a String, so passing null removes it from the query.
     */
    @GET("v/new/getPayWay")
    Call<ArrayList<PaywayVO>> getNewPayWays(@Query("couponId") String couponId,
                                            @Query("orderId") String orderId,
                                            @Query("androidpay") String androidPay);

    @GET("a/valet")
    Call<ArrayList<WcwCompany>> getValetCompanies(@Query("orderId") String orderId);

    /**
     * Sends couponId and cardId together; consumeRedPacket sends only couponId.
     */
    @POST("v/redpacket/consumeDeduction")
    Call<JsonObject> consumeDeduction(@Query("orderId") String orderId,
                                          @Query("couponId") String couponId,
                                          @Query("cardId") String cardId);

    /**
     * catalogCode here is spelled with an a, unlike the catelogCode key of the red-packet queries.
     */
    @GET("a/packetsByOrder")
    Call<ArrayList<RedPacketTplVO>> getOrderPackets(@Query("catalogCode") String catalogCode,
                                                    @Query("cityCode") String cityCode,
                                                    @Query("userId") String userId);

    /**
     * The orderId is glued directly onto Link with no slash, e.g. 42 yields a/Link42; getOrderLink
     * sends the same id as a query value instead.
     */
    @GET("a/Link{orderId}")
    Call<Empty> getOrderLinkById(@Path("orderId")String orderId);

    @GET("a/Link")
    Call<JsonObject> getOrderLink(@Query("orderId") String orderId);

    /**
     * Each of linkType, channelType and channelVal is omitted from the query when null.
     */
    @GET("a/NewLink ")
    Call<JsonObject> getNewLink(@Query("linkType")String linkType,@Query("channelType")String channelType,@Query("channelVal")String channelVal);

    @GET("a/cities")
    Call<ArrayList<CityBean>> getCities();

    @GET("a/wechat/isNeedBindPhone")
    Call<WechatLoginVO> checkNeedBindPhone(@Query("code")String code, @Query("config_id") String configId);

    /**
     * Returns the same page type as getOrdersByStatus, but on the category path, with the status
     * as a String key that null removes.
     */
    @GET("v/orders/category")
    Call<SmxcOrderListVoPage> getOrdersByStatusAndCategories(@Query("categoryCode") String categoryCode,
                                                             @Query("orderStatus")String status,
                                                             @Query("page") int page, @Query("size") int size);

    @GET("v/user/order/getCommentByOrderId")
    Call<OrderAppraiseQueryDTO> getOrderAppraiseInfo(@Query("orderId")String orderId);

    @GET("v/user/cars")
    Call<ArrayList<UserAutoVO>> getUserCars();

    /**
     * The boolean hasPicture is sent as withAttachment=true or withAttachment=false.
     */
    @GET("a/getHotEvaluates")
    Call<HotEvaluatePage> getHotEvaluatePage(@Query("categoryCode") String categoryCode,
                                             @Query("withAttachment") boolean hasPicture,
                                             @Query("page") int page, @Query("size") int size);

    /**
     * acc is an int and always present; type is dropped when null.
     */
    @GET("v/cicard/list")
    Call<ArrayList<WashCalcCardVO>> getWashingCalcCardVOs(@Query("acc") int acc,
                                                          @Query("type") String type);

    // 微信登录结果
    @GET("v/wechat/loginResult")
    Call<WechatLoginVO> getWechatLoginResult();
}
