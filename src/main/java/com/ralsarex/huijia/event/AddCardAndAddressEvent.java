package com.ralsarex.huijia.event;

//添加卡和地址
public class AddCardAndAddressEvent {}
