package com.ralsarex.lejia.my;

import com.ralsarex.lejia.bean.BaseBean;

class BankListPayActivity$BankBean extends BaseBean
{
    
    private int iconRes;
    
    private String bankName;
    
    private int bankType;
    
    public BankListPayActivity$BankBean(BankListPayActivity activity, int iconRes, String bankName, int bankType)
    {
        super();
        this.outerActivity = activity;
        this.iconRes = iconRes;
        this.bankName = bankName;
        this.bankType = bankType;
    }
    
    public int getIconRes()
    {
        return iconRes;
    }
    
    public String getBankName()
    {
        return bankName;
    }
    
    public int getType()
    {
        return bankType;
    }
    
    final BankListPayActivity outerActivity;
    
}
