/*
 * Describes one car owned by a user. It holds ID fields, most paired with a display name (brand,
 * factory, type, sales name, displacement), plus dates, photo paths, colour, mileage, maintenance
 * data, emergency details and nested owner and model-part beans. Each field sits behind a
 * pass-through getter and setter with no checks, so values, including the date strings, are kept
 * exactly as given. Because it extends BaseBean, it is Serializable and its toString renders the
 * fields as JSON through Gson.
 */
package com.ralsarex.huijia.bean;

public class AutoVO extends BaseBean {


    /**
     * Kept as text and never parsed here, so any numeric meaning is left to whatever reads it.
     */
    private String rescueDiscount;

    /**
     * createDate, factoryDate, buyDate and firstDriveDate are all plain strings; this class
     * enforces no date format on any of them.
     */
    private String createDate;

    private String autoTag;

    /**
     * 汽车标识
     */
    private String automobileId;

    /**
     * Stored as given; nothing normalizes letter case or spacing.
     */
    private String license;


    /**
     * 品牌id
     */
    private String brandId;

    /**
     * 主型车ID
     */
    private String factoryId;

    /**
     * 车系ID
     */
    private String designSerId;

    /**
     * Paired with salesName, as typeId is with type; the class never checks that an ID and its
     * name agree.
     */
    private String salesNameId;

    /**
     * 车型Id
     */
    private String typeId;

    /**
     * 车型
     */
    private String type;

    /**
     * 车的名称
     */
    private String salesName;


    /**
     * 品牌名
     */
    private String brand;


    /**
     * 主型车
     */
    private String factory;


    /**
     * 生产日期
     */
    private String factoryDate;


    /**
     * 用户购买日期
     */
    private String buyDate;


    /**
     * 主型车的年分
     */
    private String year;


    /**
     * 车的照片路径
     */
    private String photo;

    /**
     * 车架号
     */
    private String frameNo;

    /**
     * 汽车的颜色
     */
    private String autoColor;

    /**
     * 是否是默认的车，如果有多部车
     * */
    private boolean isDefault;

    /**
     * 发动机的型号
     * */
    private String engine;

    /**
     * 排量
     * */
    private String dischargeL;

    /**
     * ID counterpart of dischargeL; like the other ID fields, it is not kept in step with its name
     * field.
     */
    private String dischargeLId;

    /**
     * 汽车id
     */
    private String autoId;

    /**
     * A primitive int, so it reads 0 until set rather than null. It is stored independently of
     * nextMaintaindate and is not derived from it.
     */
    private int nextMaintainDay;

    private String firstDriveDate;

    /**
     * 款型颜色
     */
    private String color;

    /**
     * 里程数
     */
    private int milage;

    /**
     * 用户联系方式信息
     */
    private OwnerData ownerData;

    /**
     * 车辆图片路径
     * */
    private String imagePath;

    /**
     * String counterpart of nextMaintainDay. Note the lower-case d: Gson uses the field name as
     * the JSON key in toString.
     */
    private String nextMaintaindate;

    /**
     * Held as a string, not a number, so no range is checked here.
     */
    private String dataCompletion;

    /**
     * Nested bean of part attributes; it is null until set, and while null Gson omits it from
     * toString.
     */
    private AutoModelData autoModelData;

    /**
     * A string, unlike the boolean isDefault, so any yes/no meaning is carried as text.
     */
    private String isVipCar;

    private String bloodType;//血型

    private String emergencyContact;//紧急联系人

    private String terminalCode;//终端码

    public String getTypeId() {
        return typeId;
    }


    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    public String getRescueDiscount() {
        return rescueDiscount;
    }


    public void setRescueDiscount(String rescueDiscount) {
        this.rescueDiscount = rescueDiscount;
    }


    public String getEngine() {
        return engine;
    }


    public void setEngine(String engine) {
        this.engine = engine;
    }


    public String getCreateDate() {
        return createDate;
    }


    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getTerminalCode() {
        return terminalCode;
    }


    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }


    public String getBrand() {
        return brand;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }


    public String getSalesNameId() {
        return salesNameId;
    }


    public void setSalesNameId(String salesNameId) {
        this.salesNameId = salesNameId;
    }


    public String getSalesName() {
        return salesName;
    }


    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }


    public String getFirstDriveDate() {
        return firstDriveDate;
    }


    public void setFirstDriveDate(String firstDriveDate) {
        this.firstDriveDate = firstDriveDate;
    }


    public int getNextMaintainDay() {
        return nextMaintainDay;
    }


    public void setNextMaintainDay(int nextMaintainDay) {
        this.nextMaintainDay = nextMaintainDay;
    }


    public String getBloodType() {
        return bloodType;
    }


    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }


    public String getEmergencyContact() {
        return emergencyContact;
    }


    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }


    public String getDataCompletion() {
        return dataCompletion;
    }


    public void setDataCompletion(String dataCompletion){
        this.dataCompletion = dataCompletion;
    }

    public AutoModelData getAutoModelData() {
        return autoModelData;
    }


    public void setAutoModelData(AutoModelData autoModelData) {
        this.autoModelData = autoModelData;
    }

    public String getIsVipCar() {
        return isVipCar;
    }


    public void setIsVipCar(String isVipCar){
        this.isVipCar = isVipCar;
    }


    public String getLicense() {
        return license;
    }


    public void setLicense(String license) {
        this.license = license;
    }


    public String getAutoTag() {
        return autoTag;
    }


    public void setAutoTag(String autoTag) {
        this.autoTag = autoTag;
    }


    public String getAutomobileId() {
        return automobileId;
    }


    public void setAutomobileId(String automobileId) {
        this.automobileId = automobileId;
    }


    public String getBrandId() {
        return brandId;
    }


    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }


    public String getFactoryId() {
        return factoryId;
    }


    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }


    public String getDesignSerId() {
        return designSerId;
    }


    public void setDesignSerId(String designSerId) {
        this.designSerId = designSerId;
    }


    public String getNextMaintaindate() {
        return nextMaintaindate;
    }


    public void setNextMaintaindate(String nextMaintaindate) {
        this.nextMaintaindate = nextMaintaindate;
    }

    public String getDischargeLId() {
        return dischargeLId;
    }

    public void setDischargeLId(String dischargeLId) {
        this.dischargeLId = dischargeLId;
    }


    /**
     * Returns 0 when unset, because milage is a primitive int.
     */
    public int getMilage() {
        return milage;
    }


    public void setMilage(int milage) {
        this.milage = milage;
    }


    public String getFactoryDate() {
        return factoryDate;
    }


    public void setFactoryDate(String factoryDate) {
        this.factoryDate = factoryDate;
    }


    public String getBuyDate() {
        return buyDate;
    }


    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }


    public String getPhoto() {
        return photo;
    }


    public void setPhoto(String photo) {
        this.photo = photo;
    }


    public String getFrameNo() {
        return frameNo;
    }


    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }


    public String getAutoColor() {
        return autoColor;
    }


    public void setAutoColor(String autoColor) {
        this.autoColor = autoColor;
    }


    /**
     * The field is also named isDefault, and Gson serializes by field name, so toString emits an
     * isDefault key.
     */
    public boolean isDefault() {
        return isDefault;
    }


    /**
     * One of two setters for the same field: this one and setDefault both assign isDefault and can
     * be used interchangeably.
     */
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }


    public String getDischargeL() {
        return dischargeL;
    }


    public void setDischargeL(String dischargeL) {
        this.dischargeL = dischargeL;
    }


    public String getFactory() {
        return factory;
    }


    public void setFactory(String factory) {
        this.factory = factory;
    }


    public String getType() {
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }


    public String getYear() {
        return year;
    }


    public void setYear(String year) {
        this.year = year;
    }


    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public OwnerData getOwnerData() {
        return ownerData;
    }


    public void setOwnerData(OwnerData ownerData) {
        this.ownerData = ownerData;
    }


    public String getAutoId() {
        return autoId;
    }


    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }


    public String getImagePath() {
        return imagePath;
    }


    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    /**
     * Same effect as setIsDefault; both write isDefault.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }


    public String getColor() {
        return color;
    }


    public void setColor(String color) {
        this.color = color;
    }
}
