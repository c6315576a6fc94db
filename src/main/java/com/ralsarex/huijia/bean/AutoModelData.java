/*
 * Groups nine text attributes for a car model's wear parts and lamps (tyre, oils, wiper, battery,
 * brake and beam lights) as a plain serializable bean, held by AutoVO through its autoModelData
 * field.
 */
package com.ralsarex.huijia.bean;

public class AutoModelData extends BaseBean {

    /**
     * Every field is a String with no initializer, so each getter returns null until its setter
     * runs; no format or validation is applied to the stored text.
     */
    private String tyre;


    private String engineOil;


    private String wiper;


    private String battery;

    private String brakeOil;


    private String gearboxOil;


    /**
     * The three lamp fields are independent, so setting one never changes the others.
     */
    private String brakeLight;


    private String lowBeamLight;


    private String highBeamLight;


    public String getTyre() {
        return tyre;
    }


    public void setTyre(String tyre) {
        this.tyre = tyre;
    }


    public String getEngineOil() {
        return engineOil;
    }


    public void setEngineOil(String engineOil) {
        this.engineOil = engineOil;
    }


    public String getWiper() {
        return wiper;
    }


    public void setWiper(String wiper) {
        this.wiper = wiper;
    }


    public String getBattery() {
        return battery;
    }


    public void setBattery(String battery) {
        this.battery = battery;
    }


    public String getBrakeOil() {
        return brakeOil;
    }


    public void setBrakeOil(String brakeOil) {
        this.brakeOil = brakeOil;
    }


    public String getGearboxOil() {
        return gearboxOil;
    }


    public void setGearboxOil(String gearboxOil) {
        this.gearboxOil = gearboxOil;
    }


    public String getBrakeLight() {
        return brakeLight;
    }


    public void setBrakeLight(String brakeLight) {
        this.brakeLight = brakeLight;
    }


    public String getLowBeamLight() {
        return lowBeamLight;
    }


    public void setLowBeamLight(String lowBeamLight) {
        this.lowBeamLight = lowBeamLight;
    }


    public String getHighBeamLight() {
        return highBeamLight;
    }


    public void setHighBeamLight(String highBeamLight) {
        this.highBeamLight = highBeamLight;
    }
}
