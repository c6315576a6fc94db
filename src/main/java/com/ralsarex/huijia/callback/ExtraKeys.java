package com.ralsarex.huijia.callback;

/**
 * Intent extra key names. Sender and receiver must use the same constant. Values are
 * case-sensitive, so "autoVO" and "USERAUTOVO" are different keys.
 */
public interface ExtraKeys {

    String searchType = "search_type"; // 搜索类型
    String typeKey = "type"; // 类型
    String frameNumber = "frameNo"; // 车架号
    String amount = "amount"; // 金额
    String rechargeProduct = "recharge_product"; // 充值产品
    String exchange = "exchange"; // 兑换
    String nameKey = "name"; // 名称
    String title = "title"; // 标题
    String catalogMain = "catalog_main"; // 主目录
    String catalogExtra = "catalog_extra"; // 附加目录
    String homeAddress = "home_address"; // 家地址
    String companyAddress = "company_address"; // 公司地址
    String productIds = "productIds"; // 产品ID列表
    String categoryCode = "categoryCode"; // 分类代码
    String intentSource = "intent_source"; // Intent来源
    String brand = "brand"; // 品牌
    String remark = "remark"; // 备注
    String productVo = "product_vo"; // 产品VO对象
    String catalogList = "catalog_list"; // 目录列表
    /**
     * Same string as PreferenceKeys.linkId, but the two are separate constants.
     */
    String linkId = "link_id";
    String workerId = "worker_id"; // 工人ID
    String workerName = "worker_name"; // 工人姓名
    String workerPhone = "worker_phone"; // 工人电话
    String orderId = "order_id"; // 订单ID
    String orderStatus = "order_status"; // 订单状态
    String orderAmount = "order_amount"; // 订单金额
    String hideShareMenu = "hide_share_menu"; // 隐藏分享菜单标记
    String imageList = "image_list"; // 图片列表
    String position = "position"; // 位置
    String recommendMan = "recommend_man"; // 推荐人
    String selectCoupon = "select_coupon"; // 选中优惠券
    String selectCard = "select_card"; // 选中卡
    String cityCode = "city_code"; // 城市编码
    String categoryId = "category_id"; // 分类ID
    String dataCouponCard = "data_coupon_card"; // 优惠券和卡数据
    String orderRequestInfo = "order_request_info"; // 下单请求信息
    String orderDeductionInfo = "order_deduction_info"; // 下单抵扣信息
    String serviceNumber = "service_number"; // 服务编号
    String meterCardStatus = "meter_card_status";
    /**
     * A count limit rather than an extra key, kept in the same interface.
     */
    int MAX_COUNT = 100;
    String userAutoVo = "USERAUTOVO"; // 车辆信息
    String autoId = "AUTO_ID"; // 车辆ID
    String cardId = "card_id"; // 卡ID
    /**
     * carId ("car_id") and autoId ("AUTO_ID") are different keys, so a value put under one is not
     * found under the other.
     */
    String carId = "car_id";//车辆ID
    String areaCode = "area_code"; //地区编码
    String unionId = "union_id";
    String url = "url"; // 链接地址
    String postData = "post_data"; // 提交参数
    String statusKey = "status"; // 状态
    String dataObject = "data_object"; // 数据对象
    String idKey = "id"; // ID
    String smxcOrderDetailVo = "smxc_order_detailvo"; // 订单明细Vo对象
    String couponType = "couponType";
    String recordType = "recordType";
    String recordMoney  = "recordMoney";
    String oilCardType = "oilCardType"; //油卡类型
    String price = "price"; // 价格
    String checkCode = "checkCode"; // 验证码
    String carCheckResultBean = "CarCheckResultBean"; // 车辆检查结果
    String lat = "lat"; // 纬度
    String lng = "lng"; // 经度
    String autoVo = "autoVO"; // 车辆信息Vo
    String nickname = "nickname"; // 昵称
    String oilStationDetail = "oilStationDetail"; //加油站详情
    String phone = "phone"; // 手机号码
    String singleTripDetail = "singleTripDetail"; //单次行程详情
    String typePwd = "typepwd";
    String alarmDetail = "alarmDetail"; //告警详情
    String washCardBalance = "washCardBalance"; //洗车卡余额
    String alarmType = "alarmType"; //告警类型
}
