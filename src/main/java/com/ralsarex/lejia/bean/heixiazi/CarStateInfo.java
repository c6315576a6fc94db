/*
 * Holds one car's status readings in public fields: identity, voltage, temperatures, speeds, load,
 * mileage, run time and averages. Callers may read and write these fields directly or through the
 * accessors, which check nothing. The list constructor fills no field. It only edits the
 * OBDdataBean list passed in, so the object it builds keeps every field at its default.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;

import java.util.List;

public  class CarStateInfo {
    public String carID;
    public String brand;
    public String plateNum;
    public String voltage;
    public double temOfcoolli;
    public String currentSpeed ;
    public int rotateSpeed ;
    public double tempOfwater ;
    public double tempOfoil ;
    public int burthenRate;
    public int mails ;
    public String runtime ;
    public double averageOiltake;
    public double averageSpeed;
    /**
     * The accessors are named OilToDrive and TemofCoolli, which differ in case from oilTodrive and
     * temOfcoolli, so mapping by JavaBeans accessor names and mapping by field names yield
     * different property names.
     */
    public int oilTodrive;
    
    /**
     * Leaves every field at its Java default: null for strings, 0 for ints and 0.0 for doubles.
     */
    public CarStateInfo(){
    	
    }
    
    
    // Drops the acceleration entries from the given OBD data list.
    public CarStateInfo(List<OBDdataBean> listobd){
    	
    	// A null list is skipped, but a null element or a null name would make this throw
    	// NullPointerException.
    	if(listobd!=null){
    		// Walks from the end so that removing index i shifts only entries already checked. For
    		// example, names [A, 加速度1, B, 加速度2] lose index 3 and then index 1, leaving [A, B]. A
    		// forward walk would skip the entry after each removal.
    		for(int i=listobd.size()-1;i>-1;i--){
    			if(listobd.get(i).getName().contains("加速度")){
    				// Removes from the caller's own list, so the caller sees the shorter list once
    				// the constructor returns.
    				listobd.remove(i);
    			}
    		}
    	}
    }
    

	public double getAverageOiltake() {
		return averageOiltake;
	}



	public double getAverageSpeed() {
		return averageSpeed;
	}



	public String getBrand() {
		return brand;
	}



	public int getBurthenRate() {
		return burthenRate;
	}



	public String getCarID() {
		return carID;
	}



	public String getCurrentSpeed() {
		return currentSpeed;
	}


	public int getMails() {
		return mails;
	}



	public int getOilToDrive() {
		return oilTodrive;
	}



	public String getPlateNum() {
		return plateNum;
	}



	public int getRotateSpeed() {
		return rotateSpeed;
	}



	public String getRuntime() {
		return runtime;
	}

	


	public double getTemofCoolli() {
		return temOfcoolli;
	}



	public double getTempOfoil() {
		return tempOfoil;
	}



	public double getTempOfwater() {
		return tempOfwater;
	}



	public String getVoltage() {
		return voltage;
	}



	public void setAverageOiltake(double averageOiltake) {
		this.averageOiltake = averageOiltake;
	}



	public void setAverageSpeed(double averageSpeed) {
		this.averageSpeed = averageSpeed;
	}



	public void setBrand(String brand) {
		this.brand = brand;
	}



	public void setBurthenRate(int burthenRate) {
		this.burthenRate = burthenRate;
	}



	public void setCarID(String carID) {
		this.carID = carID;
	}



	public void setCurrentSpeed(String currentSpeed) {
		this.currentSpeed = currentSpeed;
	}



	public void setMails(int mails) {
		this.mails = mails;
	}



	public void setOilToDrive(int oilTodrive) {
		this.oilTodrive = oilTodrive;
	}



	public void setPlateNum(String plateNum) {
		this.plateNum = plateNum;
	}



	public void setRotateSpeed(int rotateSpeed) {
		this.rotateSpeed = rotateSpeed;
	}



	public void setRuntime(String runtime) {
		this.runtime = runtime;
	}



	public void setTemofCoolli(double temofCoolli) {
		this.temOfcoolli = temofCoolli;
	}



	public void setTempOfoil(double tempOfoil) {
		this.tempOfoil = tempOfoil;
	}



	public void setTempOfwater(double tempOfwater) {
		this.tempOfwater = tempOfwater;
	}



	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}



	@Override
	public String toString() {
		return "CarStateInfo [carID=" + carID + ", brand=" + brand
				+ ", plateNum=" + plateNum + ", voltage=" + voltage
				+ ", temofCoolli=" + temOfcoolli + ", currentSpeed=" + currentSpeed
				+ ", rotateSpeed=" + rotateSpeed + ", tempOfwater="
				+ tempOfwater + ", tempOfoil=" + tempOfoil + ", burthenRate="
				+ burthenRate + ", mails=" + mails + ", runtime=" + runtime
				+ ", averageOiltake=" + averageOiltake + ", averageSpeed="
				+ averageSpeed + ", oilTodrive=" + oilTodrive + "]";
	}

	

	
	
	
}
