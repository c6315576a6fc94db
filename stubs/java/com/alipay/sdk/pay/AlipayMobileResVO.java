// Stand-in for the Alipay payment helper's AlipayMobileResVO: the server's Alipay order, handed to
// AliPay as it is. Nothing reads its fields.
package com.alipay.sdk.pay;

import java.io.Serializable;

public class AlipayMobileResVO implements Serializable {
}
