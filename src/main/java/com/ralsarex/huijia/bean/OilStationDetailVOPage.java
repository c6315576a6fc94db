/*
 * Fixes PageBean's element type to OilStationDetailVO and adds no members of its own.
 */
package com.ralsarex.huijia.bean;

public class OilStationDetailVOPage extends PageBean<OilStationDetailVO>{


}
