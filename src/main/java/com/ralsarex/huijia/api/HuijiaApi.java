/*
 * Declares the Retrofit service for the main app backend: user login, verification codes, oil
 * cards, wash cards, shops and commodities, favorites, cars, orders, messages, rescue services and
 * app menus. Each relative path is resolved against the base URL of the Retrofit instance that
 * creates the implementation. Braced segments are filled from @Path arguments, and every @Query
 * argument is appended to any query string already fixed in the annotation, such as sign and
 * versionNo on the login paths. Responses are converted into bean types, a raw JsonObject whose
 * fields callers read by name, or Empty when only success matters. Most methods return Call, and a
 * few return RxJava Observable.
 */
package com.ralsarex.huijia.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.bean.VehicleViolationPage;
import com.ralsarex.huijia.bean.CrmRoadsideAssistanceVOPage;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AppMenuVersionVO;
import com.ralsarex.huijia.bean.AppMenuVoPage;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.AutoVoPage;
import com.ralsarex.huijia.bean.Brand;
import com.ralsarex.huijia.bean.BrandVO;
import com.ralsarex.huijia.bean.BuoyVO;
import com.ralsarex.huijia.bean.CashbackRecordVOPage;
import com.ralsarex.huijia.bean.CityVO;
import com.ralsarex.huijia.bean.CommodityListVoPage;
import com.ralsarex.huijia.bean.CommodityVO;
import com.ralsarex.huijia.bean.ConsumeRecordVOPage;
import com.ralsarex.huijia.bean.CouponVoList;
import com.ralsarex.huijia.bean.CouponVoPage;
import com.ralsarex.huijia.bean.CreateOrderRequestVO;
import com.ralsarex.huijia.bean.CreateOrderResponseVO;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.ExchangeBean;
import com.ralsarex.huijia.bean.FavoriteCommodityVoPage;
import com.ralsarex.huijia.bean.FlagVO;
import com.ralsarex.huijia.bean.GaodeGeocodeResult;
import com.ralsarex.huijia.bean.HuiCoinLogVoPage;
import com.ralsarex.huijia.bean.MemberCardVO;
import com.ralsarex.huijia.bean.MyOilCardVO;
import com.ralsarex.huijia.bean.OilCardLossDeliveryVO;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVOPage;
import com.ralsarex.huijia.bean.OrderDetailVO;
import com.ralsarex.huijia.bean.OrderInfoWrap;
import com.ralsarex.huijia.bean.OrderListVoPage;
import com.ralsarex.huijia.bean.PushMessageVOPage;
import com.ralsarex.huijia.bean.RescueCardVOPage;
import com.ralsarex.huijia.bean.RescueChargeVO;
import com.ralsarex.huijia.bean.RescueOrderListVOPage;
import com.ralsarex.huijia.bean.RescueOrderVO;
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVoPage;
import com.ralsarex.huijia.bean.ShopListVoPage;
import com.ralsarex.huijia.bean.ShopVO;
import com.ralsarex.huijia.bean.UnReadVO;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.WashCardCalcTimesConsumeInfoPage;
import com.ralsarex.huijia.bean.WashCardConsumeVOPage;
import com.ralsarex.huijia.bean.WashCardCoupons;
import com.ralsarex.huijia.bean.WashCardIncomeVOPage;
import com.ralsarex.huijia.bean.WashCardInfo;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVOs;
import com.ralsarex.huijia.bean.WashingCardActivity;
import com.ralsarex.huijia.bean.WeatherVO;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.bean.pay.ChinaUnicomConfirmPayVO;
import com.ralsarex.huijia.bean.pay.ChinaUnicomPayVO;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.smxc.bean.AppMenuFloorVO;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A Call object runs only once, through execute or enqueue, so a retry needs clone or a fresh
 * method call. The Observable methods rely on an RxJava 2 call adapter registered on the Retrofit
 * instance; with that adapter, they send the request anew on each subscription rather than when
 * the method is invoked.
 */
public interface HuijiaApi {
    // 获取登录用户数据
    @GET("v/users?isajax=true")
    Call<UserVO> getUser();

    // 传递银联支付验证信息
    @PUT("v/pay/unicomConfirmPayNew")
    Call<Empty> confirmUnicomPay(@Body ChinaUnicomConfirmPayVO vo);

    // 获取上次洗车日期
    @GET("v/lastWashCarDay")
    Call<JsonObject> getLastWashCarDay();

    // 银联支付
    @POST("v/pay/unicomPayNew")
    Call<JsonObject> requestUnicomPay(@Body ChinaUnicomPayVO payVO);

    // 重置令牌
    @GET("v/resetToken")
    Observable<JsonObject> resetToken(@Query("cardId") String cardId);

    // 费用减免
    @POST("v/queryCoupon")
    Call<CouponVoList> queryCoupons(@Body OrderInfoWrap wrap);

    // 获取商户详情
    @GET("a/shops/{shopId}")
    Call<ShopVO> getShopDetail(@Path("shopId") String shopId);

    // 登录
    @POST("v/login/after?sign=android&versionNo=33")
    Call<User> loginAgain(@Query("clientId") String clientId);

    /**
     * Sends exactly the same request as loginAgain: the sign and versionNo values fixed in the
     * path, plus the clientId query. Only the return type differs, so this variant can be chained
     * with other Observable steps instead of being executed as a Call.
     */
    @POST("v/login/after?sign=android&versionNo=33")
    Observable<User> loginAfter(@Query("clientId") String clientId);

    // 获取简易版注册状态查询
    @GET("a/phoneisRegistered")
    Call<JsonObject> isPhoneRegistered(@Query("phone") String phone);

    // 验证验证码 简易版
    @POST("a/checkCode/check")
    Call<JsonObject> verifyCheckCode(@Query("phone") String phone,
                                     @Query("checkCode") String checkCode,
                                     @Query("type") String type);

    // 设置登录凭证
    @PUT("v/account/initPassword")
    Call<Empty> initPassword(@Query("password") String password, @Query("checkCode") String checkCode);

    // 重置密码 简易版
    @PUT("v/account/restPassword")
    Call<Empty> resetPassword(@Query("password") String password,
                              @Query("checkCode") String checkCode);

    // 修改密码 简易版
    @PUT("v/account/changePassword")
    Call<Empty> changePassword(@Query("oldPwd") String oldPwd,
                               @Query("newPwd") String newPwd);

    // 获取验证码
    @GET("a/checkCode")
    Call<Empty> getCheckCode(@Query("phone") String phone,
                             @Query("type") String type);

    // 获取图形验证码
    @GET("a/graphCode")
    Call<byte[]> getGraphCode();

    // 验证图形验证码
    @POST("a/graphCode/check")
    Call<Empty> verifyGraphCode(@Query("type") String type,
                                @Query("checkCode") String checkCode);

    // 获取嘉油卡卡号
    @GET("v/oil/getMyOilCardInfo")
    Call<MyOilCardVO> getMyOilCard();

    // 绑定嘉油卡
    @PUT("v/oil/bindOilCard")
    Call<Empty> bindOilCard(@Query("cardNum") String cardNum,
                            @Query("idNum") String idNum,
                            @Query("idName") String idName,
                            @Query("orign") String orign);

    // 充值记录
    @GET("v/oil/getRefuelList")
    Call<ConsumeRecordVOPage> getRefuelList(@Query("page") int page, @Query("size") int size);

    // 当前地区油价
    @GET("a/oilResource/currentOilPrice")
    Call<ArrayList<OilPriceVO>> getCurrentOilPrice(@Query("areaCode") String areaCode);

    // 获取含油站信息附近商户列表
    @GET("a/oilResource/slideOilStationList")
    Call<OilStationDetailVOPage> getSlideOilStations(@Query("currentlnt") double currentlnt,
                                               @Query("currentlat") double currentlat,
                                               @Query("slidelnt") double slidelnt,
                                               @Query("slidelat") double slidelat,
                                               @Query("oilType") String oilType,
                                               @Query("doRecharge") boolean doRecharge,
                                               @Query("doCard") boolean doCard,
                                               @Query("doPoint") boolean doPoint,
                                               @Query("doDiscount") boolean doDiscount,
                                               @Query("radius") String radius,
                                               @Query("brand") String brand,
                                               @Query("page") int page,
                                               @Query("size") int size);

    // 邀请码
    @POST("inviteCode")
    Call<Empty> submitInviteCodeSimple(@Query("code") String inviteCode);

    @POST("inviteCode")
    Call<Empty> submitInviteCode(@Query("needCheck") String needCheck,
                                 @Query("code") String inviteCode);

    // 邀请码校验
    @POST("a/inviteCode/check")
    Call<JsonObject> checkInviteCode(@Query("code") String inviteCode);

    /**
     * Takes no parameters. The answer arrives as an untyped JsonObject, so callers must read its
     * fields by name.
     */
    @GET("inviteCode/isExist")
    Call<JsonObject> checkInviteCodeExist();

    /**
     * Shares the inviteCode path with the two POST methods above. Only the HTTP method tells the
     * server which operation is meant, so changing GET here changes the operation.
     */
    @GET("inviteCode")
    Call<JsonObject> getInviteCodeStatus();

    // 获取汇币log
    @GET("v/huiCoin/query")
    Call<HuiCoinLogVoPage> getHuiCoinLog(@Query("page") int page,
                                         @Query("size") int size);

    // 获取多种会员卡
    @GET("v/users/memberCards")
    Call<ArrayList<MemberCardVO>> getMemberCards();

    // 获取嘉油卡卡面
    @GET("a/queryUrlCardUrl?appVersion=2.3.1")
    Call<JsonObject> getCardUrl(@Query("cardType") String cardType);

    // 获取洗车卡记录
    @GET("v/pay/washCards")
    Call<WashCardIncomeVOPage> getWashCardIncome(@Query("page") int page,
                                                 @Query("size") int size);

    // 获取洗车卡消费
    @GET("v/pay/consumeWashCards")
    Call<WashCardConsumeVOPage> getConsumeWashCards(@Query("page") int page,
                                                    @Query("size") int size);

    // 获取返洗卡次数
    @GET("v/queryWashCalcInfo")
    Call<WashCardInfo> getWashCardInfo();

    /**
     * Sends the same request as getWashCardInfo; only the bean the JSON body is converted into
     * differs. Both WashCardInfo and WashcardCalcTimesInfoVOs must therefore match the one
     * response shape, and fields absent from a bean are silently ignored by the converter.
     */
    @GET("v/queryWashCalcInfo")
    Call<WashcardCalcTimesInfoVOs> getWashCardCalcInfo();

    // 获取洗车卡返洗信息
    @GET("v/queryWashCalcConsumeInfo")
    Call<WashCardCalcTimesConsumeInfoPage> getWashCardConsumeInfo(@Query("cardId") String cardId,
                                                                  @Query("page") int page,
                                                                  @Query("size") int size);

    // 获取洗车券
    @GET("v/getWashcarCoupon")
    Call<WashCardCoupons> getWashCardCoupons();

    // 获取汇币兑换信息
    @GET("a/exchangeMoney?src=5&srcNum=1&target=2")
    Call<ExchangeBean> getExchangeMoney();

    // 获取天气预报
    @GET("a/weather/{areaCode}")
    Call<WeatherVO> getWeather(@Path("areaCode") String areaCode);

    // 获取城市列表
    @GET("a/area/city")
    Call<ArrayList<CityVO>> getCities();

    // 获取返洗卡兑换信息
    @GET("a/washingcard/findallactivity")
    Call<WashingCardActivity> getWashingCardActivities();

    // POI 查询
    @GET("a/gdmap/result")
    Call<PoiResult> searchPois(@Query("location") String location,
                               @Query("keywords") String keywords,
                               @Query("radius") String radius,
                               @Query("offset") String offset);

    // POI 搜索服务
    @GET("a/gdmap/key/result")
    Call<PoiResult> searchPoisByKey(@Query("keywords") String keywords,
                                    @Query("city") String city,
                                    @Query("extensions") String extensions);
    // POI 搜索服务
    @GET("a/gdmap/key/result")
    Observable<PoiResult> searchPoisByKeyAsync(@Query("keywords") String keywords,
                                    @Query("city") String city,
                                    @Query("extensions") String extensions);

    // 根据经纬度获取最近附近位置
    @GET("a/gdmap/regeo/result")
    Call<GaodeGeocodeResult> regeoGeocode(@Query("location") String location,
                                          @Query("extensions") String extensions);

    // 使用洗车券
    @PUT("v/useTicket")
    Call<JsonObject> useTicket(@Query("ticketId") String ticketId,
                               @Query("type") String type,
                               @Query("shopId") String shopId);

    // 创建订单
    @POST("v/orders")
    Call<CreateOrderResponseVO> createOrder(@Body CreateOrderRequestVO requestVO);

    // bannner接口
    @GET("getBuoy?source=2&version=V1.0.0")
    Call<ArrayList<BuoyVO>> getBuoys(@Query("buoyId") String buoyId);

    // 根据分类查询优惠券 简易版
    @GET("v/coupon/query")
    Call<CouponVoPage> getCoupons(@Query("couponType") String couponType,
                                  @Query("page") int page,
                                  @Query("size") int size);

    // 根据分类查询商品
    @GET("a/commodity/query")
    Call<CommodityListVoPage> queryCommodities(@Query("bcIds") String[] bcIds,
                                               @Query("cityCode") String cityCode,
                                               @Query("lng") double lng,
                                               @Query("lat") double lat,
                                               @Query("radius") int radius,
                                               @Query("shopId") String shopId,
                                               @Query("sort") String sort,
                                               @Query("page") int page,
                                               @Query("size") int size);

    // 获取普通商品详情
    @GET("a/commodity/{cId}")
    Call<CommodityVO> getCommodityDetail(@Path("cId") String cId);

    // 查询商品
    @GET("a/commodity/search")
    Call<CommodityListVoPage> searchCommodities(@Query("keyWord") String keyWord,
                                                @Query("cityCode") String cityCode,
                                                @Query("lat") double lat,
                                                @Query("lng") double lng,
                                                @Query("radius") int radius,
                                                @Query("page") int page,
                                                @Query("size") int size);

    // 根据商品收藏情况查询商品 简易版
    @GET("v/favorites/commodity")
    Call<FavoriteCommodityVoPage> getFavoriteCommodities(@Query("page") int page,
                                                         @Query("size") int size);

    // 新增商品收藏
    @POST("v/favorites/commodity/{cId}")
    Call<JsonObject> addFavoriteCommodity(@Path("cId") String cId);

    // 删除商品收藏
    @DELETE("v/favorites/commodity/{cId}")
    Call<JsonObject> removeFavoriteCommodity(@Path("cId") String cId);

    // 查询商户
    @GET("a/shops/search")
    Call<ShopListVoPage> searchShopsByKeyword(@Query("keyWord") String keyWord,
                                              @Query("cityCode") String cityCode,
                                              @Query("lat") double lat,
                                              @Query("lng") double lng,
                                              @Query("radius") int radius,
                                              @Query("page") int page,
                                              @Query("size") int size);

    // 查询商品和商户
    @GET("a/shops/commodityQuery")
    Call<ShopIncludeCommodityListVoPage> getShopsWithCommodities(@Query("serviceAbility") String serviceAbility,
                                                                 @Query("cityCode") String cityCode,
                                                                 @Query("lng") double lng,
                                                                 @Query("lat") double lat,
                                                                 @Query("radius") int radius,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size);

    // 查询商户
    @GET("a/shops/query")
    Call<ShopListVoPage> searchShops(@Query("shopType") String shopType,
                                     @Query("cityCode") String cityCode,
                                     @Query("lng") double lng,
                                     @Query("lat") double lat,
                                     @Query("radius") int radius,
                                     @Query("mallTag") String mallTag,
                                     @Query("sort") String sort,
                                     @Query("page") int page,
                                     @Query("size") int size);

    // 根据收藏情况查询商户 简易版
    @GET("v/favorites/shops")
    Call<ShopListVoPage> getFavoriteShops(@Query("lng") double lng,
                                          @Query("lat") double lat,
                                          @Query("page") int page,
                                          @Query("size") int size);

    // 新增商户收藏
    @POST("v/favorites/shops/{shopId}")
    Call<JsonObject> addFavoriteShop(@Path("shopId") String shopId);

    // 删除商户收藏
    @DELETE("v/favorites/shops/{shopId}")
    Call<JsonObject> removeFavoriteShop(@Path("shopId") String shopId);


    // 查询车辆列表 简易版
    @GET("v/cars")
    Call<AutoVoPage> getCars(@Query("page") int page, @Query("size") int size);

    // 查询无救援车辆列表 简易版
    @GET("v/cars/noRescue")
    Call<AutoVoPage> getNoRescueCars(@Query("page") int page, @Query("size") int size);

    // 查询单个车辆信息 简易版
    @GET("v/cars/{carId}")
    Call<AutoVO> getCar(@Path("carId") String carId);

    // 增加车辆信息 简易版
    @POST("v/car")
    Call<JsonObject> addCar(@Body AutoVO autoVO);

    // 删除车辆信息 简易版
    @DELETE("v/car/{carId}")
    Call<Empty> deleteCar(@Path("carId") String carId);

    // 更新车辆信息 简易版
    @PUT("v/car")
    Call<Empty> updateCar(@Body AutoVO autoVO);

    // 获取默认车辆信息
    @GET("v/cars/default")
    Call<AutoVO> getDefaultCar();

    // 设置默认车辆
    @PUT("v/cars/{carId}/default")
    Call<Empty> setDefaultCar(@Path("carId") String carId);

    // 查询订单列表 简易版
    @GET("v/orders/query")
    Call<OrderListVoPage> getOrders(@Query("orderStatus") int orderStatus,
                                    @Query("commodityType") int commodityType,
                                    @Query("page") int page,
                                    @Query("size") int size);

    // 获取订单详情
    @GET("v/orders/{orderId}/detail")
    Call<OrderDetailVO> getOrderDetail(@Path("orderId") String orderId);

    // 删除订单
    @DELETE("v/orders/{orderId}/delete")
    Call<Empty> deleteOrder(@Path("orderId") String orderId);

    // 查询我的优惠券 简易版
    @GET("v/washCoupon/query")
    Call<CouponVoPage> getWashCoupons(@Query("status") int status,
                                      @Query("page") int page,
                                      @Query("size") int size);

    // 消息列表
    @GET("message?messageStatus=2003")
    Call<PushMessageVOPage> getPushMessages(@Query("page") int page,
                                            @Query("size") int size);

    // 未读消息标识
    @GET("message/unread")
    Call<FlagVO> getUnreadFlag();

    // 清空记录
    @DELETE("message")
    Call<Empty> clearMessages();

    // 未读消息
    @GET("message/unread")
    Call<UnReadVO> getUnreadMessages();

    // 更新消息状态
    @PUT("message/updateStatus?messageStatus=2001")
    Call<Empty> updateMessageStatus(@Query("messageIds") String messageIds);

    // 删除消息
    @DELETE("message/{messageId}")
    Call<Empty> deleteMessage(@Path("messageId") String messageId);

    // 获取返利记录
    @GET("v/oil/getRebateList")
    Call<CashbackRecordVOPage> getRebateList(@Query("page") int page,
                                             @Query("size") int size);

    // 充值卡激活
    @PUT("v/card/active")
    Call<JsonObject> activateCard(@Query("productType") int productType,
                                  @Query("cardNumber") String cardNumber,
                                  @Query("password") String password,
                                  @Query("carId") String carId);

    // 返洗卡激活
    @PUT("v/washingCard/active")
    Call<JsonObject> activateWashingCard(@Query("cardNumber") String cardNumber,
                                         @Query("password") String password);

    // 油/卡挂失成功后填写联系方式及收货地址
    @PUT("v/oil/supplyAddress")
    Call<Empty> updateOilSupplyAddress(@Body OilCardLossDeliveryVO deliveryVO);

    //通用支付
    @POST("v/thirdPayment")
    Call<PaymentVO> requestThirdPartyPay(@Body ThirdPartyPayVO vo);

    // 上传用户图片
    @POST("v/user/pictures")
    @Multipart
    Call<Empty> uploadUserPicture(@Part("file\"; filename=\"image.png") RequestBody body);

    // 品牌信息
    @GET("a/auto/brand")
    Call<ArrayList<BrandVO>> getAutoBrands();

    // 热点品牌
    @GET("a/auto/hotbrand")
    Call<ArrayList<Brand>> getHotAutoBrands();

    // 品牌车系
    @GET("a/auto/brands")
    Call<ArrayList<DesignSerVO>> getAutoBrandSeries(@Query("id") String id);

    //
    // 救援相关接口
    //

    // 创建应急订单
    @POST("v/rescueOrders")
    Call<CreateOrderResponseVO> createRescueOrder(@Query("source") String source,
                                                  @Body RescueOrderVO vo);

    // 获取应急记录页
    @GET("v/orders/resuce/query")
    Call<RescueOrderListVOPage> getRescueOrders(@Query("page") int page,
                                                @Query("size") int size);

    // 获取应急卡
    @GET("v/card/rescue")
    Call<RescueCardVOPage> getRescueCards(@Query("page") int page, @Query("size") int size);

    // 应急规则
    @GET("a/card/rescuecharge")
    Call<ArrayList<RescueChargeVO>> getRescueChargeRules();

    //
    // App菜单相关接口
    //

    // 获取APP菜单版本信息
    @GET("a/menus/versions")
    Call<AppMenuVersionVO> getAppMenuVersion(@Query("source") String source,
                                             @Query("version") String version,
                                             @Query("cityCode") String cityCode);

    // 获取APP菜单
    @GET("a/menus?source=android")
    Call<AppMenuVO> getAppMenus(@Query("version") String version,
                                @Query("location") String location,
                                @Query("cityCode") String cityCode);

    // 获取APP菜单
    @GET("a/menus/withPage?source=android")
    Call<AppMenuVoPage> getAppMenusPage(@Query("version") String version,
                                        @Query("location") String location,
                                        @Query("page") int page,
                                        @Query("size") int size);

    // 获取APP楼层菜单
    @GET("a/new/menus?source=android")
    Call<ArrayList<AppMenuFloorVO>> getAppMenuFloors(@Query("version") String version,
                                                     @Query("cityCode") String cityCode);

    // 车辆违章记录，violationEntrys 为违章列表，wzCount 为违章次数
    @GET("v/violations")
    Call<VehicleViolationPage> getViolations(@Query("carId") long carId,
                                             @Query("engineNo") String engineNo,
                                             @Query("frameNo") String frameNo);

    // 应急救援电话，按救援类型分组
    @GET("a/roadsideAssistance")
    Call<ArrayList<CrmRoadsideAssistanceVOPage>> getRoadsideAssistances();

    // 银行卡所属银行，名称在 result 中
    @GET("v/bankCard/bankName")
    Call<JsonObject> queryBankName(@Query("cardNo") String cardNo);
}
