/*
 * Describes a rescue type with a name, a resource id and an int rescueWay, all fixed by the
 * constructor.
 */
package com.ralsarex.huijia.bean;

public class RescueTypeBean extends BaseBean{
    private String typeName;
    private int resourceId;
    private int rescueWay;
    /**
     * No setters exist, so these three values cannot change after construction.
     */
    public RescueTypeBean(String typeName,int resourceId,int rescueWay){
        this.typeName=typeName;
        this.resourceId=resourceId;
        this.rescueWay=rescueWay;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getRescueWay() {
        return rescueWay;
    }
}
